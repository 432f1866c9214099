/*
 * Walks the news list through its paging. The first load gives 4 items, and scrolling to the end
 * loads more, up to 6. A direct request for page 3 then ends in the "No more news." message with
 * the list hidden. The list, the load-more progress and the no-data text are read as static fields
 * of NewsHomeFragment, while the adapter comes from the home activity's fragment instance.
 */
package dream11.guru.tech;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zentenix.NewsAdapter;
import backend.AppHost;
import dream11.guru.tech.activity.MainActivity;
import dream11.guru.tech.fragment.NewsHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NewsTest {

    @Test
    public void pagesLoadWhileFewerThanTotalThenStatusZeroShowsMessage() throws Exception {
        MainActivity home = AppHost.openHome();
        RecyclerView list = NewsHomeFragment.newsRecyclerView;
        NewsAdapter adapter = home.newsFragment.newsAdapter;
        // The first page gives four items: stories and videos, each with its own holder type.
        assertEquals(4, adapter.getItemCount());
        NewsAdapter.NewsViewHolder story = (NewsAdapter.NewsViewHolder) list.findViewHolderForAdapterPosition(0);
        NewsAdapter.VideoNewsViewHolder video = (NewsAdapter.VideoNewsViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Spinners to rule the first Test", story.titleText.getText().toString());
        // A story row shows a relative time such as "3 hours ago".
        assertTrue(story.timeText.getText().toString().matches("\\d+ \\w+ ago"));
        assertEquals("Nets session highlights", video.titleText.getText().toString());
        // Video rows hide their time text.
        assertEquals(View.GONE, video.timeText.getVisibility());

        assertEquals(View.GONE, NewsHomeFragment.loadMoreProgress.getVisibility());
        // Scrolling to the last loaded item triggers the next page load.
        list.scrollToPosition(3);
        AppHost.runUntil(() -> adapter.getItemCount() == 6);
        assertEquals(6, adapter.getItemCount());
        list.scrollToPosition(5);
        AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(5) != null);
        // While more pages remain, no end message is shown and the progress indicator is hidden
        // again after the load.
        assertEquals(View.GONE, NewsHomeFragment.noDataText.getVisibility());
        assertEquals(View.GONE, NewsHomeFragment.loadMoreProgress.getVisibility());

        // Asking for page 3 directly gives a reply that ends paging. The list is hidden and the
        // message is shown.
        NewsHomeFragment.loadNewsPage(3);
        AppHost.runUntil(() -> NewsHomeFragment.noDataText.getVisibility() == View.VISIBLE);
        assertEquals("No more news.", NewsHomeFragment.noDataText.getText().toString());
        assertEquals(View.GONE, list.getVisibility());
    }
}
