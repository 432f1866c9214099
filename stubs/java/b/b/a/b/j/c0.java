// Stand-in for the Play-services concrete task (renamed b.b.a.b.j.c0)
package b.b.a.b.j;

import java.util.concurrent.Executor;

/** A task that is complete from the start, with its result. */
public class c0<T> extends g_2<T> {
    public T result;

    public c0(T result) {
        this.result = result;
    }

    /** Runs listener on executor (the task is already complete). */
    public void a(Executor executor, final c_2<T> listener) {
        executor.execute(() -> listener.a(this));
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public Exception a() {
        return null;
    }

    @Override
    public T b() {
        return result;
    }
}
