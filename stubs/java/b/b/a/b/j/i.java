// Stand-in for the Play-services task executors (renamed b.b.a.b.j.i)
package b.b.a.b.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class i {
    /** Runs on the main thread. */
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
