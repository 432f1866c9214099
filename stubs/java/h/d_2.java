// Stand-in for the HTTP-interface client's callback (renamed h.d_2)
package h;

public interface d_2<T> {
    void a(b_2<T> call, c0<T> response);

    void a(b_2<T> call, Throwable t);
}
