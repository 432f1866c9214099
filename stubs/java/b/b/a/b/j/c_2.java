// Stand-in for the Play-services task completion listener (renamed b.b.a.b.j.c_2)
package b.b.a.b.j;

public interface c_2<T> {
    void a(g_2<T> task);
}
