/*
 * Shows one match in two pager tabs, an HTML write-up and a list of expert teams, and fills both
 * from a single request keyed by the "matchID" intent extra. onCreate builds the toolbar, the
 * pager and the ads, then posts the request; handling of that request calls bindResponse, which
 * writes straight into views owned by the two tab fragments. The activity holds references to
 * those fragments, and the pager adapter replaces them with whichever instances it actually shows,
 * so bindResponse must run only after those fragments have created their views. The shared
 * interstitial slot in AppUtils is filled here and cleared in onDestroy.
 */
package dream11.guru.tech.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;

import app.zentenix.ZenteNixAdapter;
import app.core.common.listener.InterstitialAdListener2;
import app.core.common.listener.RefreshListener;
import app.request.MatchDetailsRequest;
import app.network.AppUtils;

import dream11.guru.tech.R;
import dream11.guru.tech.fragment.MatchDetailFragment;
import dream11.guru.tech.fragment.ZenteNixFragment;
import dream11.guru.tech.model.CategoryModel;
import dream11.guru.tech.model.RequestModel;
import dream11.guru.tech.model.ResponseModel;
import dream11.guru.tech.util.font.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView actionBarTitle;
    public LinearLayout bannerContainer;

    public ProgressBar progressBar;
    public String matchId = "", team1Name = "", team2Name = "";

    public CustomTabLayout tabLayout;
    public ViewPager viewPager;
    public MatchDetailFragment matchDetailFragment;
    public ZenteNixFragment zenteNixFragment;


    /**
     * Hides the spinner and ends any pull-to-refresh, then fills each tab on its own: a missing
     * matchDetails swaps the web view for "No data found.", and a null or empty team list swaps
     * the list for "To Be Updated!". The refresh listener is attached only at the end of this
     * method, so pull-to-refresh does nothing until the first response has been bound.
     */
    public void bindResponse(ResponseModel response) {
        progressBar.setVisibility(View.GONE);
        if (zenteNixFragment.swipeRefreshLayout != null && zenteNixFragment.swipeRefreshLayout.isRefreshing()) {
            zenteNixFragment.swipeRefreshLayout.setRefreshing(false);
        }
        // The title changes only when both names are non-null; otherwise the title built from the
        // intent extras stays.
        if (response.teamName1 != null && response.teamName2 != null) {
            setActionBarTitle(response.teamName1 + " vs " + response.teamName2);
        }

        if (response.matchDetails != null) {
            matchDetailFragment.webView.setVisibility(View.VISIBLE);
            matchDetailFragment.txtNoData.setVisibility(View.GONE);
            String html = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>"
                    + response.matchDetails.data + "</body></html>";
            matchDetailFragment.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            matchDetailFragment.webView.setVisibility(View.GONE);
            matchDetailFragment.txtNoData.setVisibility(View.VISIBLE);
            matchDetailFragment.txtNoData.setText("No data found.");
        }

        ArrayList<CategoryModel> teamList = response.teamList;
        if (teamList != null && teamList.size() > 0) {
            zenteNixFragment.recyclerView.setVisibility(View.VISIBLE);
            zenteNixFragment.txtNoData.setVisibility(View.GONE);
            // A new layout manager and adapter are built on every response, so a refresh replaces
            // the whole list rather than updating it in place.
            zenteNixFragment.recyclerView.setLayoutManager(new LinearLayoutManager(zenteNixFragment.getActivity(), LinearLayoutManager.VERTICAL, false));
            zenteNixFragment.adapter = new ZenteNixAdapter(zenteNixFragment.getActivity(), response.teamList);
            zenteNixFragment.recyclerView.setAdapter(zenteNixFragment.adapter);
        } else {
            zenteNixFragment.recyclerView.setVisibility(View.GONE);
            zenteNixFragment.txtNoData.setVisibility(View.VISIBLE);
            zenteNixFragment.txtNoData.setText("To Be Updated!");
        }


        if (zenteNixFragment.swipeRefreshLayout != null) {
            // RefreshListener is given this activity, and a new one replaces the old on every
            // bind.
            zenteNixFragment.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(MatchDetailsActivity.this));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);




        // These replace the empty defaults with whatever the intent carries; getStringExtra gives
        // null for an absent extra.
        team2Name = getIntent().getStringExtra("team2Name");
        team1Name = getIntent().getStringExtra("team1Name");
        matchId = getIntent().getStringExtra("matchID");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setActionBarTitle(team1Name + " vs " + team2Name);
        progressBar = findViewById(R.id.probrMain);

        viewPager = findViewById(R.id.viewpager);
        matchDetailFragment = new MatchDetailFragment();
        zenteNixFragment = new ZenteNixFragment();
        // Fragments and titles are added in matching order, because getPageTitle reads titles at
        // the same position as getItem reads fragments.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.fragments.add(matchDetailFragment);
        tabPagerAdapter.titles.add("Match Details");
        tabPagerAdapter.fragments.add(zenteNixFragment);
        tabPagerAdapter.titles.add("Expert Team");
        viewPager.setAdapter(tabPagerAdapter);

        tabLayout = findViewById(R.id.tabs);

        bannerContainer = findViewById(R.id.banner_container);
        AppUtils.loadBannerAd(MatchDetailsActivity.this, bannerContainer);


        // One tab is created per adapter page, labelled by getPageTitle, so the tab order is
        // "Match Details" then "Expert Team".
        tabLayout.setupWithViewPager(viewPager);
        progressBar.setVisibility(View.VISIBLE);
        RequestModel requestModel = new RequestModel();
        requestModel.matchId = matchId;
        // Sent once the pager has laid out its tabs, whose views bindResponse fills.
        viewPager.post(() -> new MatchDetailsRequest(MatchDetailsActivity.this, requestModel));

        // Each new instance of this activity replaces the static ad in AppUtils; the listener
        // receives this activity.
        AppUtils.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fbindstrial));
        AppUtils.interstitialAd.loadAd();
        AppUtils.interstitialAd.setAdListener(new InterstitialAdListener2(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared ad was built with this activity; dropping it lets the activity go.
        AppUtils.interstitialAd = null;
    }


    /**
     * Inflates a fresh custom action bar view on every call and installs it in place of the
     * previous one, so the actionBarTitle field always points at the newest view. The back icon is
     * rewired each time to finish this activity.
     */
    public void setActionBarTitle(String title) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        View actionBar = mInflater.inflate(R.layout.actionbar, null);
        actionBarTitle = actionBar.findViewById(R.id.action_bar_title);
        actionBarTitle.setText(title);
        ImageView navigation = actionBar.findViewById(R.id.imgNavigation);
        navigation.setImageResource(R.drawable.icon_back);
        getSupportActionBar().setCustomView(actionBar);

        navigation.setOnClickListener((v) -> {
            finish();
        });

    }

    /**
     * Serves pages from the two public lists that onCreate fills; getCount follows fragments only,
     * so titles must hold at least as many entries.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        // After the activity is re-created the pager shows the fragments it restored, not the new
        // ones: bindResponse fills the ones shown.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof MatchDetailFragment) {
                matchDetailFragment = (MatchDetailFragment) fragment;
            } else {
                // Any fragment that is not a MatchDetailFragment is cast to ZenteNixFragment, so a
                // third page type would need its own branch here.
                zenteNixFragment = (ZenteNixFragment) fragment;
            }
            return fragment;
        }
    }
}
