/*
 * Declares four Retrofit POST endpoints; each sends one form-encoded "details" string and returns
 * a Call that yields a ResponseModel once executed or enqueued.
 */
package app.network;

import dream11.guru.tech.model.ResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("GetMatchDetails")
    Call<ResponseModel> getMatchDetails(@Field("details") String details);

    @FormUrlEncoded
    @POST("FantasyAppList")
    Call<ResponseModel> getFantasyAppList(@Field("details") String details);

    @FormUrlEncoded
    @POST("HomeData")
    Call<ResponseModel> getHomeData(@Field("details") String details);

    @FormUrlEncoded
    @POST("getNewsList")
    Call<ResponseModel> getNewsList(@Field("details") String details);
}
