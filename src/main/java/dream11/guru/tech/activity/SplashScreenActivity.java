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

import b.b.a.b.j.c0;
import b.b.a.b.j.c_2;
import b.b.a.b.j.g_2;
import b.b.a.b.j.i;
import b.b.b.l.a_2;

import com.google.firebase.iid.FirebaseInstanceId;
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


        FirebaseMessaging.a().a("global");

        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            FirebaseMessaging.a().a("globalV" + versionName);
            SharedPreferences.Editor editor = getSharedPreferences("AppVersion", MODE_PRIVATE).edit();
            editor.putString("AppVersion", versionName);
            editor.apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        c0<a_2> instanceIdTask = (c0<a_2>) FirebaseInstanceId.i().b();
        instanceIdTask.a(i.a, new c_2<a_2>() {
            @Override
            public void a(@NonNull g_2<a_2> task) {
                if (!task.d()) {
                    Log.w("AAA", "getInstanceId failed", task.a());
                    return;
                }
                String token = task.b().a();
                if (token == null)
                    token = "";
                android.content.SharedPreferences.Editor editor = getSharedPreferences("DEVICETOKEN", Context.MODE_PRIVATE).edit();
                editor.putString("FCMregId", token);
                editor.apply();
            }
        });

        // Reads the advertising id in the background; the result is not used.
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] objects) {
                b.b.a.b.a.a.a_2.a_3 adInfo = null;
                try {
                    adInfo = b.b.a.b.a.a.a_2.a(SplashScreenActivity.this.getApplicationContext());
                } catch (b.b.a.b.c.g_2 e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    return adInfo.a;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Object id) {
            }
        }.execute();

        if (AppUtils.getDeviceToken(SplashScreenActivity.this).trim().length() > 0) {
            HomeDataRequest homeDataRequest = new HomeDataRequest(SplashScreenActivity.this, "Spls");
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HomeDataRequest homeDataRequest = new HomeDataRequest(SplashScreenActivity.this, "Spls");
                }
            }, 800);

        }


    }

}
