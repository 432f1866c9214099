/*
 * Shows a vertical list of apps under a custom toolbar whose back arrow closes the screen, with a
 * banner ad and an interstitial ad. onCreate builds the views with the spinner shown and the list
 * hidden, then creates an AppListRequest with this activity. showAppList takes a ResponseModel and
 * swaps the spinner for either the list or the response's message.
 */
package dream11.guru.tech.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import app.common.core.listener.InterstitialAdListener;
import app.zentenix.AppListAdapter;
import app.request.AppListRequest;
import app.network.AppUtils;

import dream11.guru.tech.R;
import dream11.guru.tech.model.ResponseModel;
import dream11.guru.tech.util.font.MediumTextView;

public class FantacyApplistActivity extends AppCompatActivity  {

    public Toolbar toolbar;
    public MediumTextView noDataText;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public AppListAdapter appListAdapter;
    public LinearLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fantacy_applist);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar ran just above;
        // the built-in title is hidden so that the inflated custom view supplies the title and the
        // arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LayoutInflater inflator = LayoutInflater.from(this);
        // Inflated with a null parent, so the view gets its layout params only when setCustomView
        // attaches it to the action bar.
        View v = inflator.inflate(R.layout.actionbar, null);
        TextView title = v.findViewById(R.id.action_bar_title);
        title.setText("Top Fantasy Apps");
        ImageView imgNavigation = v.findViewById(R.id.imgNavigation);
        imgNavigation.setImageResource(R.drawable.icon_back);

        getSupportActionBar().setCustomView(v);

        imgNavigation.setOnClickListener(v1 -> finish());

        progressBar = findViewById(R.id.probrMain);
        noDataText = findViewById(R.id.txtNoData);
        recyclerView = findViewById(R.id.rcList);

        bannerContainer = findViewById(R.id.banner_container);
        AppUtils.loadSecondBannerAd(this, bannerContainer);

        // Loading state until showAppList runs: spinner visible, list hidden.
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        new AppListRequest(FantacyApplistActivity.this);

        // The interstitial goes into the static AppUtils.interstitialAd, so whichever screen
        // created one last holds that shared field.
        AppUtils.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fbindstrial));
        AppUtils.interstitialAd.loadAd();
        AppUtils.interstitialAd.setAdListener(new InterstitialAdListener(this));
    }


    /**
     * Always hides the spinner first. A list with at least one entry gets a new
     * LinearLayoutManager and adapter on every call. A null or empty list shows appData.message in
     * the no-data text instead. appData itself must be non-null, and mActivity is the context used
     * for the manager and the adapter.
     */
    public void showAppList(Activity mActivity, ResponseModel appData){
        progressBar.setVisibility(View.GONE);
        if(appData.appList != null && appData.appList.size() > 0){

            recyclerView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            appListAdapter = new AppListAdapter(mActivity, appData.appList);
            recyclerView.setAdapter(appListAdapter);

        }else{
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);

            noDataText.setText(appData.message);
        }

    }
}
