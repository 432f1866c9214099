// Stand-in for the HTTP-interface client's platform (renamed h.z)
package h;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class z {
    public static z a = new z();

    /** Runs callbacks on the main thread. */
    public Executor a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    /** The platform's call adapter factories: none. */
    public List<Object> a(Executor callbackExecutor) {
        return new ArrayList<>();
    }

    /** The platform's extra converter factories: none. */
    public List<h.a_2> b() {
        return new ArrayList<>();
    }

    public int c() {
        return b().size();
    }
}
