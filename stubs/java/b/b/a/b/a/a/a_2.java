// Stand-in for the Play-services advertising id client (renamed b.b.a.b.a.a.a_2)
package b.b.a.b.a.a;

import android.content.Context;

import java.io.IOException;

public class a_2 {

    /** There are no Play services here, so this always throws. */
    public static a_3 a(Context context) throws IOException, b.b.a.b.c.g_2 {
        throw new b.b.a.b.c.g_2();
    }

    /** Advertising id info. */
    public static class a_3 {
        public String a;
    }
}
