/*
 * Checks two display rules of the app's list rows under Robolectric. The first is the countdown
 * text that MatchCountdownTimer writes into a MatchAdapter row; the second is the "time ago" text
 * that NewsAdapter shows for a story's entry date. Each test builds a bare activity only to
 * inflate real row views, feeds the code chosen inputs, and compares the row's TextView text with
 * the expected string.
 */
package dream11.guru.tech;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.FrameLayout;

import app.zentenix.MatchAdapter;
import app.zentenix.MatchCountdownTimer;
import app.zentenix.NewsAdapter;
import dream11.guru.tech.fragment.NewsHomeFragment;
import dream11.guru.tech.model.NewsModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void countdownText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MatchAdapter adapter = new MatchAdapter(activity, new ArrayList<>());
        MatchAdapter.MatchViewHolder row = (MatchAdapter.MatchViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // onTick and onFinish are called directly below, so the test never waits for a real
        // countdown to run.
        MatchCountdownTimer timer = new MatchCountdownTimer(adapter, 1000, 1000, row);
        // Worked values: 90,061,000 ms is 1 day, 1 h, 1 min and 1 s, and it is expected to show
        // only the day count. 3,725,000 ms is 1 h, 2 min and 5 s, shown as 01:02:05. Zero and a
        // negative remainder both give the end text.
        long[] left = {90_061_000L, 3_725_000L, 0, -5000};
        String[] shown = {"01 days left", "01:02:05", "Time's up!!", "Time's up!!"};
        for (int i = 0; i < left.length; i++) {
            timer.onTick(left[i]);
            assertEquals(shown[i], row.dateText.getText().toString());
        }
        // The text is blanked first, so the assertion after onFinish proves that onFinish wrote
        // the end text itself rather than leaving the last tick's text in place.
        row.dateText.setText("");
        timer.onFinish();
        assertEquals("Time's up!!", row.dateText.getText().toString());
    }

    @Test
    public void newsTimeAgoBands() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long s = 1000, m = 60 * s, h = 60 * m, d = 24 * h;
        // The bands include the exact edges: 60 s is expected as "1 minute" and 60 min as "1
        // hour". The expected 200 days as 7 months and 1000 days as 3 years show that these larger
        // bands are not plain truncation by 30 or 365 days.
        long[] ago = {10 * s, 60 * s, 10 * m, 60 * m, 5 * h, 30 * h, 5 * d, 35 * d, 200 * d, 400 * d, 1000 * d};
        String[] shown = {"10 seconds ago", "1 minute ago", "10 minutes ago", "1 hour ago", "5 hours ago", "1 day ago",
                "5 days ago", "1 month ago", "7 months ago", "1 year ago", "3 years ago"};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        List<NewsModel> news = new ArrayList<>();
        NewsAdapter adapter = new NewsAdapter(activity, news);
        // This static count lives on between tests in the same process, so it is set to a known
        // value before any row is bound.
        NewsHomeFragment.totalItems = 0;
        for (int i = 0; i < ago.length; i++) {
            // The row is created with view type 1, the same value the model gets as newsType
            // below.
            NewsAdapter.NewsViewHolder row = (NewsAdapter.NewsViewHolder) adapter.createViewHolder(new FrameLayout(activity), 1);
            // Without this wait, the truncated date could lie almost a second further back, for
            // example 10.7 s instead of 10 s, and the first row might show another number of
            // seconds.
            if (i == 0) Thread.sleep(1000 - new Date().getTime() % 1000); // start of a second: entryDate has whole seconds
            NewsModel model = new NewsModel();
            model.newsType = "1";
            model.entryDate = format.format(new Date(new Date().getTime() - ago[i]));
            news.add(model);
            adapter.bindViewHolder(row, i);
            assertEquals(shown[i], row.timeText.getText().toString());
        }
    }
}
