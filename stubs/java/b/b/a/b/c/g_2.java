// Stand-in for the Play-services "not available" exception (renamed b.b.a.b.c.g_2)
package b.b.a.b.c;

public class g_2 extends Exception {

    public g_2() {
        super("Play services are not available");
    }
}
