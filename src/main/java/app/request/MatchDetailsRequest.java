/*
 * Requests one match's details by ID and passes the result to the details screen that created the
 * request. The constructor builds a body with the Android ID and requestModel.matchId, queues it
 * on the shared Retrofit client and returns. The callback forwards any body to onSuccess; a
 * missing body or a network error ends in the closing dialog. The caller must be a
 * MatchDetailsActivity, which receives the model through bindResponse.
 */
package app.request;

import android.app.Activity;
import android.provider.Settings;

import app.network.ApiService;
import app.network.AppUtils;
import app.network.RetrofitClient;

import dream11.guru.tech.activity.MatchDetailsActivity;
import dream11.guru.tech.model.RequestModel;
import dream11.guru.tech.model.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class MatchDetailsRequest {
    public Activity activity;
    public JSONObject requestBody;

    public MatchDetailsRequest(Activity activity, RequestModel requestModel) {
        this.activity = activity;
        try {
            this.requestBody = new JSONObject();
            this.requestBody.put("device_id", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // requestModel must not be null. A null one throws here, the catch prints the
            // exception, and no request is sent.
            this.requestBody.put("matchId", requestModel.matchId);
            RetrofitClient.getRetrofit().create(ApiService.class).getMatchDetails(this.requestBody.toString()).enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                    // A non-success HTTP status gives no body: it fails as a lost connection does.
                    if (response.body() == null) {
                        onFailure(call, new IllegalStateException("No response body"));
                    } else {
                        MatchDetailsRequest.this.onSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    // The timeout dialog appears only when the call was not cancelled.
                    if (!call.isCanceled()) {
                        AppUtils.showNotifyDialogAndFinish(MatchDetailsRequest.this.activity, "Match Guide", "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Status "1" hands the whole model to bindResponse. Status "0" shows the server message
     * through the same dialog-and-finish helper that network failures use. Other statuses leave
     * the screen unchanged. A caller of another activity type causes a ClassCastException, which
     * the catch only prints.
     */
    private void onSuccess(ResponseModel responseModel) {
        try {
            if (responseModel.status.equals("1")) {
                ((MatchDetailsActivity) this.activity).bindResponse(responseModel);
            } else if (responseModel.status.equals("0")) {
                AppUtils.showNotifyDialogAndFinish(this.activity, "Match Guide", responseModel.message);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
