/*
 * Home screen built around a navigation drawer of menu rows, an optional image slider and a tab
 * pager with a matches tab and a news tab. onCreate parses the cached home JSON into the static
 * homeData, then hands it to setupHome, which builds the slider, checks the app version, handles a
 * pending notification and binds the share row. After that, onCreate builds the tabs. showNewsList
 * receives news pages and writes them into NewsHomeFragment's static views and counters. Sharing
 * goes through shareContent, which shares a stored image file, hands a missing one to
 * ShareImageTask, or shares text alone.
 */
package dream11.guru.tech.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import lib.json.parser.JsonHelper;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.common.core.listener.AboutUsDelayTask;
import app.common.core.listener.ContactUsDelayTask;
import app.common.core.listener.AppListDelayTask;
import app.common.core.listener.PrivacyPolicyDelayTask;
import app.common.core.listener.RateUsDelayTask;
import app.common.core.listener.ShareDelayTask;
import app.zentenix.NewsAdapter;
import app.request.ShareImageTask;
import app.network.AppUtils;
import app.common.core.util.slider.SpacingDecoration;
import app.common.core.util.slider.SliderAdapter;
import app.common.core.util.slider.SliderItem;
import app.common.core.util.slider.SliderTimerTask;
import app.common.core.util.slider.SliderScrollListener;

import dream11.guru.tech.MyApplication;
import dream11.guru.tech.R;
import dream11.guru.tech.fragment.CricketHomeFragment;
import dream11.guru.tech.fragment.NewsHomeFragment;
import dream11.guru.tech.model.CategoryModel;
import dream11.guru.tech.model.NewsModel;
import dream11.guru.tech.model.ResponseModel;
import dream11.guru.tech.util.font.CustomTabLayout;
import dream11.guru.tech.util.font.RegularTextView;
import dream11.guru.tech.util.recyclerviewpager.RecyclerViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MainActivity extends AppCompatActivity {


    /**
     * Static so other code can read the home response. It is set in onCreate from the cached
     * string and read by setupHome, the tab setup and the share click handler.
     */
    public static ResponseModel homeData;

    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public LinearLayout shareAppMenu,rateUsMenu,contactUsMenu,privacyPolicyMenu,aboutUsMenu;
    public ViewPager viewPager;
    public CustomTabLayout tabLayout;
    /**
     * True for two seconds after a first back press; a second press within that window leaves the
     * screen.
     */
    public boolean exitPending = false;

    public NewsHomeFragment newsFragment;
    public CricketHomeFragment cricketFragment;

    public LinearLayout bannerContainer;
    public RegularTextView versionText;
    public LinearLayout sliderLayout;

    /**
     * Reassigned to the current activity on every onCreate.
     */
    public static MainActivity instance;

    // Fills the news tab; page 1 replaces the list, later pages are appended.
    public void showNewsList(Activity activity, ResponseModel newsData) {
        // Nothing happens if the news fragment is not yet created or the response is null. A null
        // or empty list also leaves the views untouched, so whatever spinner is showing stays.
        NewsHomeFragment fragment = newsFragment;
        if (fragment != null && newsData != null) {
            ArrayList<NewsModel> newsList = newsData.newsList;
            if (newsList != null && newsList.size() > 0) {
                NewsHomeFragment.mainProgress.setVisibility(View.GONE);
                NewsHomeFragment.noDataText.setVisibility(View.GONE);
                NewsHomeFragment.newsRecyclerView.setVisibility(View.VISIBLE);
                NewsHomeFragment.loadMoreProgress.setVisibility(View.GONE);
                // Both counters arrive as strings. Integer.parseInt throws NumberFormatException
                // if either is null or not numeric. The values are stored in static fields of
                // NewsHomeFragment.
                NewsHomeFragment.currentPage = Integer.parseInt(newsData.currentPage);
                NewsHomeFragment.totalItems = Integer.parseInt(newsData.totalIteam);
                // Page 1 rebuilds the list, the layout manager and the adapter. Later pages append
                // and refresh: page 1 with 10 items, then page 2 with 10 items, gives 20 rows in
                // one adapter. The append branch needs an earlier page 1 to have created newsItems
                // and newsAdapter.
                if (NewsHomeFragment.currentPage == 1) {
                    fragment.newsItems = new ArrayList<>();
                    fragment.newsItems.addAll(newsData.newsList);
                    NewsHomeFragment.newsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    fragment.newsAdapter = new NewsAdapter(activity, fragment.newsItems);
                    NewsHomeFragment.newsRecyclerView.setAdapter(fragment.newsAdapter);
                } else {
                    fragment.newsItems.addAll(newsData.newsList);
                    fragment.newsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        instance = MainActivity.this;

        drawerLayout = findViewById(R.id.drawer_layout);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        String titleStr = getResources().getString(R.string.app_name);

        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_home, null);
        TextView title = v.findViewById(R.id.action_bar_title);
        title.setText(titleStr);
        ImageView imgNavigation = v.findViewById(R.id.imgNavigation);
        imgNavigation.setImageResource(R.drawable.icon_menu);

        getSupportActionBar().setCustomView(v);

        // openDrawer throws IllegalArgumentException when the layout has no drawer at that
        // gravity; the try turns that into a printed stack trace.
        imgNavigation.setOnClickListener(v12 -> {
            try {
                drawerLayout.openDrawer(Gravity.LEFT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        LinearLayout maincontent = findViewById(R.id.loutMian);
        sliderLayout = findViewById(R.id.loutSlider);

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        tabLayout.setupWithViewPager(viewPager);

        bannerContainer = findViewById(R.id.banner_container);

        NavigationView navigationView = findViewById(R.id.nav_view);

        shareAppMenu = findViewById(R.id.MenuShareApp);
        aboutUsMenu = findViewById(R.id.MenuAboutUs);
        contactUsMenu = findViewById(R.id.menuContactUs);
        privacyPolicyMenu = findViewById(R.id.menuPrivacyPolicy);
        LinearLayout appListMenu = findViewById(R.id.MenuAppList);
        rateUsMenu = findViewById(R.id.menuRateUs);
        LinearLayout footerContainer = findViewById(R.id.txtMenuFooter);
        versionText = findViewById(R.id.txtAppVersion);

        AppUtils.loadBannerAd(this, bannerContainer);

        // Each menu row starts its screen, then posts its delay task to run one second later on
        // the main thread with this activity.
        aboutUsMenu.setOnClickListener(v1 -> {
            Intent aboutusIntent = new Intent(MainActivity.this, WebActivity.class);
            aboutusIntent.putExtra("title", "About Us");
            aboutusIntent.putExtra("url", "https://www.site.example/aboutus.html");
            startActivity(aboutusIntent);
            new Handler().postDelayed(new AboutUsDelayTask(MainActivity.this), 1000);
        });

        // Only an ActivityNotFoundException from starting the chooser becomes a toast. The delay
        // task is posted either way.
        contactUsMenu.setOnClickListener(v12 -> {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.setPackage("com.google.android.gm");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            try {
                startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(MainActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
            new Handler().postDelayed(new ContactUsDelayTask(MainActivity.this), 1000);
        });

        appListMenu.setOnClickListener(view -> {
            Intent applistIntent = new Intent(MainActivity.this, FantacyApplistActivity.class);
            startActivity(applistIntent);
            new Handler().postDelayed(new AppListDelayTask(MainActivity.this), 1000);
        });


        privacyPolicyMenu.setOnClickListener(view -> {
            Intent privacyPolicyIntent = new Intent(MainActivity.this, WebActivity.class);
            privacyPolicyIntent.putExtra("title", "Privacy Policy");
            privacyPolicyIntent.putExtra("url", "https://www.site.example/privacy-policy.html");
            startActivity(privacyPolicyIntent);
            new Handler().postDelayed(new PrivacyPolicyDelayTask(MainActivity.this), 1000);
        });

        // RateUsDelayTask acts directly as the click listener, unlike the other rows, which post
        // their task after a delay.
        rateUsMenu.setOnClickListener(new RateUsDelayTask(MainActivity.this));

        JsonHelper jsonHelper = new JsonHelper();
        // Reads the cached home JSON stored under the key HomeData in a private preferences file
        // of the same name.
        SharedPreferences preferences = getSharedPreferences("HomeData", Context.MODE_PRIVATE);
        String homeStr = preferences != null ? preferences.getString("HomeData", "") : "";

        // The parse result is dereferenced right away in setupHome and in the isCricket check, so
        // it must be non-null.
        homeData =  jsonHelper.fromJson(homeStr, ResponseModel.class);

        setupHome(this, homeData);


        cricketFragment = new CricketHomeFragment();
        newsFragment = new NewsHomeFragment();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        // Tab order follows the flag. With isCricket equal to "1", tab 0 is Matches and tab 1 is
        // Latest News; otherwise Latest News is the only tab.
        if(homeData.isCricket != null && homeData.isCricket.equals("1")){
            pagerAdapter.fragments.add(cricketFragment);
            pagerAdapter.titles.add("Matches");
        }

        pagerAdapter.fragments.add(newsFragment);
        pagerAdapter.titles.add("Latest News");
        viewPager.setAdapter(pagerAdapter);

        // Runs after setAdapter so that the tab views exist. The tab strip's first child holds one
        // view per tab, and each TextView directly inside a tab gets the Medium font from assets,
        // loaded again for each view.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "font/Medium.ttf"));
                }
            }
        }


    }

    /**
     * Fills the screen from a home response. It uses the activity's own fields and this activity
     * for the version check and notification handling; the activity parameter is not read. Because
     * it binds the share listener, the share row works only after this method has run.
     */
    public void setupHome(Activity activity, ResponseModel homeData){

        // The slider is built only when homeSlider has at least one entry. removeAllViews comes
        // first, so a second call replaces the slider instead of stacking another one.
        if(homeData.homeSlider != null && homeData.homeSlider.size() > 0) {
            sliderLayout.setVisibility(View.VISIBLE);
            sliderLayout.removeAllViews();

            LayoutInflater layoutInflater = (LayoutInflater) MyApplication.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View sliderView = layoutInflater.inflate(R.layout.row_inflate_slider, null);

            RecyclerViewPager sliderPager = sliderView.findViewById(R.id.pager);

            ArrayList<CategoryModel> imageList = homeData.homeSlider;

            // Only each entry's image is used, paired with an empty second SliderItem argument.
            for(int i = 0; i < imageList.size(); i++){
                CategoryModel catModel = imageList.get(i);
                String image = catModel.image;
                SliderItem item = new SliderItem(image,"");
                sliderPager.sliderItems.add(item);
            }

            sliderPager.setAdapter(sliderPager.sliderAdapter = new SliderAdapter(sliderPager.getContext(), sliderPager.sliderItems));
            // auto scroll the slider at a fixed interval when enabled
            if (sliderPager.autoScroll) {
                // An existing timer is reused. The task first runs after one scrollInterval and
                // then repeats at that same interval.
                if (sliderPager.timer == null) {
                    sliderPager.timer = new Timer();
                }
                sliderPager.timer.schedule(new SliderTimerTask(sliderPager), sliderPager.scrollInterval, sliderPager.scrollInterval);
            } else {
                sliderPager.timer = null;
            }
            sliderPager.addItemDecoration(new SpacingDecoration(sliderPager.spaceHorizontal, sliderPager.spaceVertical));
            sliderPager.addOnScrollListener(new SliderScrollListener(sliderPager));

            sliderPager.setOnItemClickListener(new SliderAdapter.ItemClickListener() {
            });

            sliderLayout.addView(sliderView);
        }else{
            sliderLayout.setVisibility(View.GONE);
        }


        /*check application version*/
        if(homeData.appVersion != null){
            // Any difference at all triggers the update dialog, because the check is a plain
            // string comparison. "1.2" against "1.3" counts in either direction, and so does "1.2"
            // against "1.2.0".
            PackageInfo pinfo = null;
            try {
                pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                String versionNumber = pinfo.versionName;

                versionText.setText("Version: "+versionNumber);

                if(!homeData.appVersion.equals(versionNumber)){
                    AppUtils.showUpdateDialog(this, homeData.isForupdate, homeData.appUrl, homeData.updateMessage);
                }
            }catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        /*check whether the app was opened from a notification*/
        try {
            // The flag is cleared through AppUtils before the notification is handled, so one set
            // flag is acted on once. If parsing the stored NDATA string fails, catModel stays null
            // and is still passed to handleCategoryClick. The outer try keeps any failure here
            // from skipping the share binding below.
            SharedPreferences preferences1 = getSharedPreferences("IsFromnotification", Context.MODE_PRIVATE);
            boolean isFromNotification = preferences1 != null && preferences1.getBoolean("IsFromnotification", false);

            if (isFromNotification) {
                AppUtils.saveNotificationFlag(this, false);

                CategoryModel catModel = null;
                try {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    String notificationStr = preferences.getString("NDATA", "");

                    JsonHelper jsonHelper = new JsonHelper();
                    catModel = jsonHelper.fromJson(notificationStr, CategoryModel.class);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                AppUtils.handleCategoryClick(this, catModel);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // With a share image URL, API 23 and later must hold write permission first. The request
        // code 74 comes back to onRequestPermissionsResult, which clicks this row again. Without a
        // URL, an empty image URL gives a text-only share. The delay task is posted on every
        // click, even when the click only requested permission.
        shareAppMenu.setOnClickListener(v12 -> {
            if (homeData.shareUrl != null && !homeData.shareUrl.isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 74);
                    } else {
                        MainActivity.this.shareContent(MainActivity.this, homeData.shareUrl, homeData.shareMessage);
                    }
                } else {
                    MainActivity.this.shareContent(MainActivity.this, homeData.shareUrl, homeData.shareMessage);
                }
            } else {
                MainActivity.this.shareContent(MainActivity.this, "", homeData.shareMessage);
            }
            new Handler().postDelayed(new ShareDelayTask(MainActivity.this), 1000);
        });

    }


    /**
     * The page count, fragments and titles come from two parallel lists filled in onCreate. Both
     * must be added to together so that each index pairs a fragment with its title.
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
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
    }


    @Override
    public void onBackPressed() {

        // First press closes an open drawer. If no drawer is open, the first press arms
        // exitPending and shows a toast. A press while armed performs the normal back action.
        if (exitPending) {
            super.onBackPressed();
        } else {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                exitPending = true;
                Toast.makeText(MainActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // The reset runs on the main thread after 2000 ms, ending the double-press window.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000L);
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, because one permission was requested. On a grant,
        // clicking the share row again now passes the permission check and shares.
        if (requestCode == 74) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareAppMenu.performClick();
            } else {
                Toast.makeText(MainActivity.this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * A non-blank imgUrl maps to a file in the MatchPicks folder on external storage. If that file
     * exists, it is shared with the message. If it does not exist and the device is online,
     * ShareImageTask is handed the file, URL and message, and this method returns. Offline, it
     * returns without sharing or telling the user. A blank imgUrl gives a text/plain share. Each
     * branch wraps its intent in a chooser.
     */
    public void shareContent(Activity mActivity, String imgUrl, String shareMsg) {
        Intent whatsappIntent;
        if(imgUrl.trim().length() > 0) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MatchPicks/";
            File destFile = new File(path);
            if (!destFile.exists()) {
                destFile.mkdirs();
            }

            String ext = "";
            // The file name is the last path segment. For "a/b/team.jpg" the name is "team.jpg"
            // and ext is ".jpg". For "a/b/team" ext stays "" and the file becomes "team.png".
            String fileName = imgUrl.trim().split("/")[imgUrl.trim().split("/").length-1];
            if (fileName.contains(".")) {
                ext = fileName.substring(fileName.lastIndexOf("."));
            }

            // append .png only when the name has no known image extension
            String suffix = "";
            // ext keeps its dot and is compared case-sensitively, so "x.JPG" is looked up as
            // "x.JPG.png".
            if (!ext.equals(".png") && !ext.equals(".jpg") && !ext.equals(".gif")) {
                suffix = ".png";
            }

            File myFile = new File(destFile, fileName+suffix);
            if (myFile.exists()) {
                try {
                    whatsappIntent = new Intent(Intent.ACTION_SEND);
                    Uri uri;
                    // From API 24, file URIs passed to other apps throw FileUriExposedException. A
                    // FileProvider content URI with the package name as authority is used instead,
                    // with a read grant. A provider with that authority must be declared, or
                    // getUriForFile throws and the catch returns.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        uri = FileProvider.getUriForFile(mActivity.getApplicationContext(), mActivity.getPackageName(), myFile);
                    } else {
                        uri = Uri.fromFile(myFile);
                    }

                    whatsappIntent.setType("image/*");

                    String type = "image/*";
                    // Matches ".gif" anywhere in the URL, not only as the extension.
                    if(imgUrl.contains(".gif")){
                        type = "image/gif";
                    }
                    whatsappIntent.setType(type);



                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Match Picks");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                    whatsappIntent = Intent.createChooser(whatsappIntent, "Share");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            } else if (mActivity != null) {
                ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean isConnected = cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
                if (isConnected) {
                    new ShareImageTask(mActivity, myFile, imgUrl, "", shareMsg).execute();
                }
                return;
            } else {
                return;
            }
        } else {
            try {
                whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                whatsappIntent.setType("text/plain");
                whatsappIntent = Intent.createChooser(whatsappIntent, "Share");
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        try {
            // A failure to start the chooser is printed only; the user sees nothing.
            mActivity.startActivity(whatsappIntent);
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

}
