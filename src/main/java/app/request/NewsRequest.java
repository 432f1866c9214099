/*
 * Requests one page of news for the device and updates the main screen's news list. The
 * constructor sends the Android ID and requestModel.PAGE_NO through the shared Retrofit client,
 * and the callback forwards a body to onSuccess. Status "1" goes to MainActivity.showNewsList.
 * Status "0" writes the server message straight into the static views of NewsHomeFragment, but
 * only when the activity's newsFragment is set.
 */
package app.request;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import app.network.ApiService;
import app.network.AppUtils;
import app.network.RetrofitClient;

import dream11.guru.tech.activity.MainActivity;
import dream11.guru.tech.fragment.NewsHomeFragment;
import dream11.guru.tech.model.RequestModel;
import dream11.guru.tech.model.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class NewsRequest {
    public Activity activity;
    public JSONObject requestBody;

    public NewsRequest(Activity activity, RequestModel requestModel) {
        this.activity = activity;
        try {
            this.requestBody = new JSONObject();
            this.requestBody.put("device_id", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // The page number is copied unchanged from the caller's model. Paging forward means
            // building a new NewsRequest with a higher PAGE_NO.
            this.requestBody.put("PAGE_NO", requestModel.PAGE_NO);
            RetrofitClient.getRetrofit().create(ApiService.class).getNewsList(this.requestBody.toString()).enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                    // A non-success HTTP status gives no body: it fails as a lost connection does.
                    if (response.body() == null) {
                        onFailure(call, new IllegalStateException("No response body"));
                    } else {
                        NewsRequest.this.onSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    // The timeout dialog appears only when the call was not cancelled.
                    if (!call.isCanceled()) {
                        AppUtils.showNotifyDialogAndFinish(NewsRequest.this.activity, "Match Guide", "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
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
                ((MainActivity) this.activity).showNewsList(this.activity, responseModel);
            } else if (responseModel.status.equals("0") && ((MainActivity) this.activity).newsFragment != null) {
                // Both mainProgress and loadMoreProgress are hidden, so the empty message replaces
                // whichever loading indicator was showing for this page.
                NewsHomeFragment.mainProgress.setVisibility(View.GONE);
                NewsHomeFragment.noDataText.setVisibility(View.VISIBLE);
                NewsHomeFragment.noDataText.setText(responseModel.message);
                NewsHomeFragment.newsRecyclerView.setVisibility(View.GONE);
                NewsHomeFragment.loadMoreProgress.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
