/*
 * Launch screen that records whether it was opened from a notification, subscribes to push topics,
 * and stores the app version and push token in shared preferences before starting the home data
 * request. The request goes out at once when AppUtils already reports a device token, and
 * otherwise after 800 ms, which gives the asynchronous token fetch a chance to finish first.
 */
package dream11.guru.tech.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import app.request.HomeDataRequest;
import app.network.AppUtils;

import dream11.guru.tech.R;

import java.io.IOException;

public class SplashScreenActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);


        try {
            // A non-blank "bundle" extra marks a notification launch: its payload is saved under
            // NDATA in the default preferences and the flag is set to true. commit() writes
            // synchronously, so the payload is stored before the home request starts. A blank or
            // absent extra, or any exception, sets the flag to false.
            if (getIntent().getStringExtra("bundle") != null && getIntent().getStringExtra("bundle").trim().length() > 0) {
                String msg = getIntent().getExtras().getString("bundle");
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString("NDATA", msg);
                editor.commit();
                AppUtils.saveNotificationFlag(SplashScreenActivity.this, true);

            } else {
                AppUtils.saveNotificationFlag(SplashScreenActivity.this, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.saveNotificationFlag(SplashScreenActivity.this, false);
        }


        // Every install joins "global", and the next step adds a topic per app version, for
        // example "globalV2.1" for version 2.1.
        FirebaseMessaging.getInstance().subscribeToTopic("global");

        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            FirebaseMessaging.getInstance().subscribeToTopic("globalV" + versionName);
            SharedPreferences.Editor editor = getSharedPreferences("AppVersion", MODE_PRIVATE).edit();
            editor.putString("AppVersion", versionName);
            editor.apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The listener runs on the main thread; a failed task is only logged and leaves any stored
        // token unchanged, while a null token is stored as "".
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w("AAA", "getInstanceId failed", task.getException());
                    return;
                }
                String token = task.getResult().getToken();
                if (token == null)
                    token = "";
                SharedPreferences.Editor editor = getSharedPreferences("DEVICETOKEN", Context.MODE_PRIVATE).edit();
                editor.putString("FCMregId", token);
                editor.apply();
            }
        });

        // Reads the advertising id in the background; the result is not used.
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] objects) {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(SplashScreenActivity.this.getApplicationContext());
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // When the lookup failed, adInfo is still null here, so getId throws; the
                    // exception is caught and null is returned.
                    return adInfo.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Object id) {
            }
        }.execute();

        // The token check and the delayed branch both create the same request with the "Spls" tag;
        // they differ only in timing.
        if (AppUtils.getDeviceToken(SplashScreenActivity.this).trim().length() > 0) {
            new HomeDataRequest(SplashScreenActivity.this, "Spls");
        } else {
            // The Handler is bound to the main looper, so the delayed request is also created on
            // the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new HomeDataRequest(SplashScreenActivity.this, "Spls");
                }
            }, 800);

        }


    }

}
