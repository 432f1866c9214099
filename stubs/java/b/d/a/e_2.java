// Stand-in for the image loader's callback (renamed b.d.a.e_2)
package b.d.a;

public interface e_2 {
    /** The image is shown. */
    void a();

    /** The image could not be loaded. */
    void a(Exception e);
}
