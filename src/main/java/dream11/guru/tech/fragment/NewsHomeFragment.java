/*
 * Inflates the news layout, publishes its views through static fields and requests page 1 as soon
 * as the view exists. Later pages come from calling loadNewsPage with a higher number. Each call
 * sends a NewsRequest on MainActivity.instance, so that activity must exist before the first call,
 * and the views must be bound before any page above 1.
 */
package dream11.guru.tech.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.request.NewsRequest;
import app.zentenix.NewsAdapter;

import dream11.guru.tech.R;
import dream11.guru.tech.activity.MainActivity;
import dream11.guru.tech.model.NewsModel;
import dream11.guru.tech.model.RequestModel;

import java.util.ArrayList;

/**
 * Latest News tab. The views and page counters are static because NewsRequest, NewsAdapter and
 * MainActivity.showNewsList reach them without a fragment instance.
 */
public class NewsHomeFragment extends Fragment {

    public static ProgressBar mainProgress;
    public static TextView noDataText;
    public static RecyclerView newsRecyclerView;
    public static ProgressBar loadMoreProgress;
    public static int currentPage, totalItems;

    public ArrayList<NewsModel> newsItems;
    /**
     * Not assigned in this class.
     */
    public NewsAdapter newsAdapter;

    // Later pages show the load-more progress; MainActivity.showNewsList hides it again.
    public static void loadNewsPage(int page) {
        // Page 1 relies on mainProgress instead, so loadMoreProgress is only touched from page 2
        // on and must be bound by then.
        if (page > 1) {
            loadMoreProgress.setVisibility(View.VISIBLE);
        }
        RequestModel requestModel = new RequestModel();
        // The page goes out as a decimal string, e.g. 2 becomes "2".
        requestModel.PAGE_NO = String.valueOf(page);
        new NewsRequest(MainActivity.instance, requestModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainProgress = view.findViewById(R.id.probrMain);
        noDataText = view.findViewById(R.id.txtNoData);
        newsRecyclerView = view.findViewById(R.id.rcList);
        loadMoreProgress = view.findViewById(R.id.probrLoadMore);
        // Each new view starts again from page 1, also when the fragment comes back from the back
        // stack.
        loadNewsPage(1);
    }
}
