// Stand-in for the push service's instance id result (renamed b.b.b.l.a_2)
package b.b.b.l;

public class a_2 {
    public String token;

    public a_2(String token) {
        this.token = token;
    }

    /** The push token. */
    public String a() {
        return token;
    }
}
