/*
 * Static helpers for activities: routing a tapped category to a screen, turning timestamps into
 * milliseconds, reading and writing small SharedPreferences values, adding Facebook banner ads to
 * a layout, and showing three custom dialogs. The dialog helpers share one pattern: inflate a
 * layout, bind text, wire the buttons, size the window to 93% of the screen width, and show it
 * only while the activity is not finishing. The two banner loaders share the static adView field,
 * which each call replaces.
 */
package app.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import dream11.guru.tech.R;
import dream11.guru.tech.activity.MatchDetailsActivity;
import dream11.guru.tech.activity.WebActivity;
import dream11.guru.tech.model.CategoryModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppUtils {

    public static InterstitialAd interstitialAd;
    /**
     * Holds the most recently created banner; every call to either banner loader overwrites it, so
     * only the newest view is reachable here.
     */
    public static AdView adView;

    /**
     * Picks the destination from screenNo: "2" opens match details for matchId, "3" loads url
     * inside WebActivity with title, "4" hands url to whatever external app views it. Any other
     * value, including an unknown number, does nothing.
     */
    public static void handleCategoryClick(Activity activity, CategoryModel model) {

        // A null or empty screenNo is a no-op rather than a switch on null, which would throw.
        if (model.screenNo != null && model.screenNo.length() > 0) {
            switch (model.screenNo) {
                case "2":
                    Intent teaam_pred = new Intent(activity, MatchDetailsActivity.class);
                    teaam_pred.putExtra("matchID", model.matchId);
                    // Team names go out empty, so the details screen receives only the match id
                    // from this path.
                    teaam_pred.putExtra("team1Name", "");
                    teaam_pred.putExtra("team2Name", "");
                    activity.startActivity(teaam_pred);
                    break;
                case "3":
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("title", model.title);
                    intent.putExtra("url", model.url);
                    activity.startActivity(intent);
                    break;
                case "4":
                    Uri uri = Uri.parse(model.url);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the viewer out of the back stack once the user leaves it,
                    // and NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task instead of
                    // inside this one.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // Only the external viewer can be missing, so only this branch catches
                    // ActivityNotFoundException; the failure is logged and the tap is ignored.
                    try {
                        activity.startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    /**
     * Parses date in the fixed "yyyy-MM-dd HH:mm:ss" pattern, read as local time, and returns
     * epoch milliseconds; text in any other shape yields 0.
     */
    public static long parseDateToMillis(String s,String date) {
        // A new formatter per call, because SimpleDateFormat must not be shared across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Stays 0 when parsing throws, so callers get 0 rather than an exception for bad input.
        long millis = 0;
        try {
            millis = format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millis;
    }

    /**
     * Reads the "FCMregId" string from the "DEVICETOKEN" preferences; returns an empty string when
     * ctx is null or nothing is stored.
     */
    public static String getDeviceToken(Context ctx) {
        String devicetoken = "";

        if (ctx != null) {

            SharedPreferences prefs = ctx.getSharedPreferences("DEVICETOKEN", Context.MODE_PRIVATE);
            if (prefs != null) {
                devicetoken = prefs.getString("FCMregId", "");
            }
        }
        return devicetoken;
    }

    /**
     * Shows the container, appends a new 50dp-high banner using the fbBanner placement and
     * requests an ad. Each call adds another view, so calling twice on one container leaves two
     * banners in it.
     */
    public static void loadBannerAd(final Activity activity, LinearLayout adContainer) {
        adContainer.setVisibility(View.VISIBLE);
        // Create a banner's ad view with the placement ID from resources.
        adView = new AdView(activity, activity.getResources().getString(R.string.fbBanner), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to the container
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        adContainer.setBackgroundColor(Color.WHITE);
    }

    /**
     * Shows a title and message with a single OK button. A null activity shows nothing.
     */
    public static void showNotifyDialog(Activity mActivity, String title, String strMessage) {
        if (mActivity != null) {
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Swaps the default window background for a transparent one, so only what the content
            // view draws is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialogue_notify);
            // Back and outside taps cannot close it; the OK button is the only way out.
            dialog.setCancelable(false);
            Button btnok = dialog.findViewById(R.id.btnSubmit);
            TextView txtTitle = dialog.findViewById(R.id.txtTitle);
            txtTitle.setText(title);
            TextView txtMsg = dialog.findViewById(R.id.txtMessage);
            txtMsg.setText(strMessage);

            btnok.setOnClickListener(v -> {
                // Dismissing or showing a dialog on a finishing activity can fail, so both are
                // skipped once it is finishing.
                if (!mActivity.isFinishing()) {
                    dialog.dismiss();
                }
            });

            Display display = mActivity.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Starts from the dialog's current window attributes so that only width and height
            // change.
            lp.copyFrom(dialog.getWindow().getAttributes());
            // Width is 93% of the screen, truncated: 1080 px gives 1080 - 75.6 = 1004.4, cast to
            // 1004.
            lp.width = (int) (width - (width * 0.07));
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            if (!mActivity.isFinishing()) {
                dialog.show();
            }
        }
    }


    /**
     * Offers to open link for an update. isForce "1" makes the prompt mandatory; any other
     * non-null value makes it dismissible. isForce must not be null, since equals is called on it.
     */
    public static void showUpdateDialog(Activity mActivity, String isForce, String link, String strmessage) {

        if (mActivity != null) {
            final Dialog updateAppDialog = new Dialog(mActivity);
            updateAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            updateAppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            updateAppDialog.setContentView(R.layout.dialogue_updateapp);

            Button btnUpdate = updateAppDialog.findViewById(R.id.btnUpdate);
            Button btnClose = updateAppDialog.findViewById(R.id.btnCancel);
            TextView tvTitle = updateAppDialog.findViewById(R.id.txtMessage);
            tvTitle.setText(strmessage);
            View dividerView = updateAppDialog.findViewById(R.id.viewDivider);

            // Forced mode hides the close button and its divider, blocks back and outside taps,
            // and restyles the update button as the dialog's only action.
            if (isForce.equals("1")) {
                updateAppDialog.setCancelable(false);
                btnUpdate.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);
                btnClose.setVisibility(View.GONE);
                btnUpdate.setBackgroundResource(R.drawable.btn_bg_diloage);
            } else {
                updateAppDialog.setCancelable(true);
                btnUpdate.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.VISIBLE);
            }

            btnUpdate.setOnClickListener(v -> {
                if (!mActivity.isFinishing()) {
                    // A forced dialog is left open after the tap, so it still blocks the screen
                    // when the user comes back from the link.
                    if (!isForce.equals("1")) {
                        updateAppDialog.dismiss();
                    }
                }

                // With no app to view the link, a toast tells the user instead of the tap failing
                // silently.
                try {
                    Uri uri = Uri.parse(link);
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(mActivity,
                            "No application can handle this request."
                                    + " Please install a webbrowser", Toast.LENGTH_LONG).show();
                    anfe.printStackTrace();
                }
            });

            btnClose.setOnClickListener(v -> {
                if (!mActivity.isFinishing()) {
                    updateAppDialog.dismiss();
                }
            });
            Display display = mActivity.getWindowManager().getDefaultDisplay();

            int width = display.getWidth();

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(updateAppDialog.getWindow().getAttributes());
            lp.width = (int) (width - (width * 0.07));
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            updateAppDialog.getWindow().setAttributes(lp);
            if (!mActivity.isFinishing()) {
                updateAppDialog.show();
            }
        }
    }

    /**
     * Stores the flag under "IsFromnotification" in preferences of the same name.
     */
    public static void saveNotificationFlag(Activity act, boolean isFromNotification) {
        SharedPreferences settings = act.getSharedPreferences("IsFromnotification", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsFromnotification", isFromNotification);
        // commit writes synchronously, so the value is on disk before this method returns.
        editor.commit();
    }

    /**
     * True for null, for blank text, and for the literal "null" after trimming: "  null " gives
     * true, "nul" gives false.
     */
    public static boolean isNullOrEmpty(String value) {
        return (value == null || value.trim().equals("null") || value.trim().length() <= 0);
    }

    /**
     * Same as loadBannerAd but with the fbBanner2 placement.
     */
    public static void loadSecondBannerAd(final Activity activity, LinearLayout adContainer) {
        adContainer.setVisibility(View.VISIBLE);
        // Create a banner's ad view with the second placement ID from resources.
        adView = new AdView(activity, activity.getResources().getString(R.string.fbBanner2), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to the container
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        adContainer.setBackgroundColor(Color.WHITE);
    }

    /**
     * Same dialog as showNotifyDialog, but OK also closes the calling activity.
     */
    public static void showNotifyDialogAndFinish(Activity mActivity, String title, String strMessage) {
        if (mActivity != null) {
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialogue_notify);
            dialog.setCancelable(false);
            Button btnok = dialog.findViewById(R.id.btnSubmit);
            TextView txtTitle = dialog.findViewById(R.id.txtTitle);
            txtTitle.setText(title);
            TextView txtMsg = dialog.findViewById(R.id.txtMessage);
            txtMsg.setText(strMessage);

            btnok.setOnClickListener(v -> {
                if (!mActivity.isFinishing()) {
                    // The dialog is dismissed first so its window is gone before the activity is
                    // torn down.
                    dialog.dismiss();
                    mActivity.finish();
                }
            });


            Display display = mActivity.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = (int) (width - (width * 0.07));
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            if (!mActivity.isFinishing()) {
                dialog.show();
            }
        }
    }
}
