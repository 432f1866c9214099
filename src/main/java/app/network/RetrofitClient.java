package app.network;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static Retrofit retrofit;
    public static OkHttpClient okHttpClient;

    public static Retrofit getRetrofit() {
        // Built once and reused by every later call; the connect, read and write timeouts are 3, 3
        // and 1 minutes.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .build();
        }

        // Also built once; later calls return the same instance with the same client and base URL.
        if (null == retrofit) {
            // The system property "api.base.url" points the app at another server, such as a local one.
            String baseUrl = System.getProperty("api.base.url", "https://backend.example/api/api101/");
            // Fails fast unless the base URL ends in "/": ".../api101/" passes and ".../api101"
            // would throw. Callbacks run on the main thread.
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    //Add a factory for JSON
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .baseUrl(baseUrl)
                    .build();
        }
        return retrofit;
    }
}
