// Stand-in for the connection client's utilities (renamed f.j0.c_2)
package f.j0;

import java.util.concurrent.TimeUnit;

public class c_2 {

    /** A duration in milliseconds; name says which setting it is for. */
    public static int a(String name, long duration, TimeUnit unit) {
        return (int) unit.toMillis(duration);
    }
}
