/*
 * Loads the home screen data, stores it, and then either opens the main screen or refreshes it.
 * The constructor sends the device's Android ID and push token through the shared Retrofit client.
 * A returned body goes to onSuccess; an empty body or a network error goes to the failure dialog.
 * On status "1" the whole response is saved as JSON in private preferences. After that, type
 * decides between starting MainActivity from another screen and calling setupHome on a running
 * one.
 */
package app.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.gson.Gson;

import app.network.ApiService;
import app.network.AppUtils;
import app.network.RetrofitClient;

import dream11.guru.tech.activity.MainActivity;
import dream11.guru.tech.model.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class HomeDataRequest {
    public Activity activity;
    public JSONObject requestBody;
    /**
     * Only the value "Spls" is tested, and it starts a new MainActivity. Any other value requires
     * the caller itself to be a MainActivity, because the activity is then cast to it. A null type
     * throws after the data has already been saved.
     */
    public String type;

    public HomeDataRequest(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
        try {
            this.requestBody = new JSONObject();
            this.requestBody.put("device_id", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            this.requestBody.put("FCMID", AppUtils.getDeviceToken(activity));
            RetrofitClient.getRetrofit().
                    create(ApiService.class).getHomeData(this.requestBody.toString()).enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                    // A non-success HTTP status gives no body: it fails as a lost connection does.
                    if (response.body() == null) {
                        onFailure(call, new IllegalStateException("No response body"));
                    } else {
                        HomeDataRequest.this.onSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    if (!call.isCanceled()) {
                        AppUtils.showNotifyDialogAndFinish(HomeDataRequest.this.activity, "Match Guide", "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void onSuccess(ResponseModel responseModel) {
        try {
            if (responseModel.status.equals("1")) {
                // The response is serialized with Gson and stored under "HomeData" before branching.
                // It is therefore saved even if the navigation or the cast below fails.
                String homeJson = new Gson().toJson(responseModel);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later read in this process already sees the new HomeData.
                SharedPreferences.Editor editor = this.activity.getSharedPreferences("HomeData", Context.MODE_PRIVATE).edit();
                editor.putString("HomeData", homeJson);
                editor.apply();
                if (this.type.equals("Spls")) {
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity. Back from the new MainActivity therefore does not return to
                    // the launching screen.
                    this.activity.finishAffinity();
                } else {
                    ((MainActivity) this.activity).setupHome(this.activity, responseModel);
                }
            } else if (responseModel.status.equals("0")) {
                // Status "0" shows the server's message through showNotifyDialog, not the
                // dialog-and-finish helper used for network failures. Any other status is ignored.
                AppUtils.showNotifyDialog(this.activity, "Match Guide", responseModel.message);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
