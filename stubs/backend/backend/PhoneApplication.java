// Stand-in for the phone's start of the app: a phone creates the manifest's content providers
// (Picasso's among them) as the app starts, Robolectric only when one is first asked for. This
// application, named in robolectric.properties, creates them first, then runs the app's own.
package backend;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import dream11.guru.tech.MyApplication;

import org.robolectric.Robolectric;

public class PhoneApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
