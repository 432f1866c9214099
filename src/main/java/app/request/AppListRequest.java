/*
 * Fetches the fantasy app list for this device and hands the result to the screen that asked for
 * it. Constructing the object is enough: the constructor builds a JSON body with the Android ID,
 * queues the call on the shared Retrofit client and returns before any answer arrives. The
 * callback sends a body to onSuccess, which either asks the activity to show the list or switches
 * its views to an empty-state message.
 */
package app.request;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import app.network.ApiService;
import app.network.AppUtils;
import app.network.RetrofitClient;

import dream11.guru.tech.activity.FantacyApplistActivity;
import dream11.guru.tech.model.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class AppListRequest {
    public Activity activity;
    public JSONObject requestBody;

    public AppListRequest(Activity activity) {
        this.activity = activity;
        try {
            this.requestBody = new JSONObject();
            // A JSONException from put, or a null activity, lands in the catch at the end of the
            // constructor, and then no request is sent at all.
            this.requestBody.put("device_id", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            RetrofitClient.getRetrofit().create(ApiService.class).getFantasyAppList(this.requestBody.toString()).enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                    // A non-success HTTP status gives no body: it fails as a lost connection does.
                    if (response.body() == null) {
                        onFailure(call, new IllegalStateException("No response body"));
                    } else {
                        AppListRequest.this.onSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    // The timeout dialog appears only when the call was not cancelled, and it uses
                    // showNotifyDialogAndFinish.
                    if (!call.isCanceled()) {
                        AppUtils.showNotifyDialogAndFinish(AppListRequest.this.activity, "Match Guide", "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Status "1" shows the list and "0" shows the empty state. Any other status does nothing. A
     * null status, or an activity that is not a FantacyApplistActivity, throws; the catch only
     * prints the exception.
     */
    private void onSuccess(ResponseModel responseModel) {
        try {
            if (responseModel.status.equals("1")) {
                ((FantacyApplistActivity) this.activity).showAppList(this.activity, responseModel);
            } else if (responseModel.status.equals("0")) {
                // The four view changes replace the progress bar and the list with the message
                // text, so the screen does not stay in its loading state.
                FantacyApplistActivity applistActivity = (FantacyApplistActivity) this.activity;
                applistActivity.progressBar.setVisibility(View.GONE);
                applistActivity.noDataText.setVisibility(View.VISIBLE);
                applistActivity.recyclerView.setVisibility(View.GONE);
                applistActivity.noDataText.setText(responseModel.message);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
