// Stand-in for the HTTP-interface client's null-check helper (renamed h.h0)
package h;

public class h0 {

    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
