// Stand-in for the HTTP-interface client's built-in converter factory (renamed h.a_2)
package h;

import java.lang.reflect.Type;

public class a_2 {

    /**
     * Turns an answer's text into an object of the given type, or gives null when this factory
     * does not handle the type. The built-in one handles none.
     */
    public Object a(Type type, String body) throws Exception {
        return null;
    }
}
