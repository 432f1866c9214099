// Stand-in for the HTTP-interface client's response object (renamed h.c0)
package h;

public class c0<T> {
    public T b;

    public c0(T body) {
        this.b = body;
    }
}
