// Stand-in for the image loader (renamed b.d.a.u)
package b.d.a;

public class u {
    private static final u instance = new u();

    public static u a() {
        return instance;
    }

    /** A request for the image at url. */
    public y a(String url) {
        return new y(url);
    }
}
