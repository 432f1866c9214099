// The start: stands in for the phone. It runs the app under Robolectric against the local ApiServer,
// launches the manifest's launcher activity, follows it to the screen it opens and prints what that
// screen shows. It is not a test and asserts nothing.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream11.guru.tech.R;
import dream11.guru.tech.activity.MainActivity;
import dream11.guru.tech.activity.SplashScreenActivity;
import dream11.guru.tech.fragment.NewsHomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppHost {

    @Test
    public void start() throws Exception {
        MainActivity home = openHome();
        System.out.println("API server: " + System.getProperty("api.base.url"));
        if (home == null) {
            System.out.println("The splash screen opened nothing.");
            return;
        }
        // The pictures arrive after the rows: wait until the first story's spinner has gone.
        runUntil(() -> NewsHomeFragment.newsRecyclerView.getChildAt(0).findViewById(R.id.probrBanner).getVisibility() != View.VISIBLE);
        View bar = home.getSupportActionBar().getCustomView();
        System.out.println("Toolbar: " + ((TextView) bar.findViewById(R.id.action_bar_title)).getText());
        System.out.println(home.versionText.getText());
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + home.tabLayout.getTabAt(i).getText());
        }
        if (home.cricketFragment.recyclerView != null) {
            print("Matches", home.cricketFragment.recyclerView, home.cricketFragment.txtEmpty);
        }
        print("Latest News", NewsHomeFragment.newsRecyclerView, NewsHomeFragment.noDataText);
    }

    /** Points the app at the local server, starts the splash screen and opens the screen it opens. */
    public static MainActivity openHome() throws Exception {
        System.setProperty("api.base.url", ApiServer.start());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local, so the started intent is kept in a one-slot array.
        runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        if (next[0] == null) {
            return null;
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        runUntil(() -> home.newsFragment.newsAdapter != null && NewsHomeFragment.newsRecyclerView.getChildCount() > 0
                && (home.cricketFragment.getView() == null || home.cricketFragment.recyclerView.getChildCount() > 0
                || home.cricketFragment.txtEmpty.getVisibility() == View.VISIBLE));
        return home;
    }

    /**
     * Unlike a phone, the main looper only moves when idled here: each pass advances it 100 ms, so
     * at most 300 passes give about 30 s of app time, after which it returns whether or not done
     * holds.
     */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void print(String tab, RecyclerView list, TextView empty) {
        System.out.println("== " + tab + " ==");
        if (empty.getVisibility() == View.VISIBLE) {
            System.out.println(empty.getText());
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            System.out.println("- " + String.join(" | ", texts));
        }
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
