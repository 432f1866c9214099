/*
 * Saves the application context statically at startup, for code that has no Context to hand.
 */
package dream11.guru.tech;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
