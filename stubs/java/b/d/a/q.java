// Stand-in for the image loader's memory policy (renamed b.d.a.q)
package b.d.a;

public enum q {
    NO_CACHE(1),
    NO_STORE(2);

    public final int a;

    q(int a) {
        this.a = a;
    }
}
