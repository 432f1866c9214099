// Stand-in for the Play-services task type (renamed b.b.a.b.j.g_2)
package b.b.a.b.j;

public abstract class g_2<T> {

    /** Whether the task succeeded. */
    public abstract boolean d();

    /** The failure, or null. */
    public abstract Exception a();

    /** The result. */
    public abstract T b();
}
