/*
 * Builds one shared TwApi on first use and returns the cached instance afterwards. The client has
 * the same timeouts and debug-dependent logging as ApiBuilder, but no key check or authenticator.
 * A 401 therefore comes back as an ordinary response instead of triggering a token refresh.
 */
package com.gartelin.datamove.net.retrofit.tw;

import com.ixtedex.ser.FeatureFlags;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TwApiBuilder {
    /**
     * Read only on the first createApi call; later changes don't affect the cached instance.
     */
    public static String BASE_URL = "https://www.ota.com.tw";

    private static TwApi REMOTE_API;

    public static TwApi createApi() {
        if (REMOTE_API == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            // BODY in debug builds logs full payloads, including the form fields; otherwise
            // nothing is logged.
            if (FeatureFlags.debugEnabled)
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            else
                logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

            REMOTE_API = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(TwApi.class);
        }
        return REMOTE_API;
    }
}
