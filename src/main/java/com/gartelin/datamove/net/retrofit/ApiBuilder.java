/*
 * Builds one shared Retrofit RemoteApi on first use and returns that same instance afterwards.
 * Requests pass through the logging interceptor, then the key check, then the network. When a
 * response is 401, OkHttp calls the authenticator. It refreshes tokens through REMOTE_API itself,
 * stores them in Realm and retries with a Bearer header. Because the authenticator reads
 * REMOTE_API directly, createRemoteApi must have run before any refresh can happen.
 */
package com.gartelin.datamove.net.retrofit;

import android.text.TextUtils;

import com.ixtedex.ser.FeatureFlags;
import com.gartelin.datamove.repository.RealmDataAccess;
import com.gartelin.datamove.exception.MissingTokenException;
import com.gartelin.datamove.net.entry.NetResponse;
import com.gartelin.datamove.net.entry.ResponseLogin;

import io.realm.Realm;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p/>
 * restful api 构造器
 */
public class ApiBuilder {
    /**
     * Read only when the client is first built, so changing it after the first createRemoteApi
     * call has no effect on the cached instance.
     */
    public static String BASE_URL = "https://api.server.example";

    /**
     * CLIENT_ID and SECRET are sent with every refresh-token request made by the authenticator
     * below.
     */
    public static final String CLIENT_ID = "your-client-id";
    public static final String SECRET = "your-client-secret";

    /**
     * Null until the first createRemoteApi call; also used by AXBAuthenticator to issue the
     * refresh call.
     */
    private static RemoteApi REMOTE_API;

    public static RemoteApi createRemoteApi() {
        if (REMOTE_API == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // The flag is read only once, at build time; BODY logs full request and response
            // bodies, NONE logs nothing.
            if (FeatureFlags.debugEnabled)
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            else
                logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            // Interceptors run in the order added, so logging sees a request before the key check
            // can reject it.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(new KeyVerifyIntercept())
                .authenticator(new AXBAuthenticator())
                .build();

            REMOTE_API = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RemoteApi.class);
        }
        return REMOTE_API;
    }

    /**
     * 校验 api key 的拦截器
     * <p>
     * 开启校验时 api key 不合法则抛出异常, 否则直接放行请求
     */
    private static class KeyVerifyIntercept implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // With the feature off, the request passes straight through and no Realm is opened.
            if (!FeatureFlags.featureEnabled)
                return chain.proceed(chain.request());
            else {
                // A Realm is opened for each request and closed in finally, even when the check
                // throws.
                Realm realm = Realm.getDefaultInstance();
                try {
                    boolean verified = RealmDataAccess.isApiKeyVerified(realm);
                    // This is an unchecked exception, not an IOException, and the request never
                    // reaches the network.
                    if (!verified)
                        throw new UnsupportedOperationException("api key 不合法");

                } finally {
                    realm.close();
                }
                return chain.proceed(chain.request());
            }
        }
    }

    /**
     * 登录失效统一刷新
     */
    private static class AXBAuthenticator implements Authenticator {

        /**
         * Marks that the current thread is inside the refresh call. The refresh goes through this
         * same client synchronously, so a 401 on it re-enters authenticate on the same thread; the
         * flag makes that nested call throw instead of recursing.
         */
        private static final ThreadLocal<Boolean> REFRESHING = new ThreadLocal<Boolean>();

        @Override
        public Request authenticate(Route route, Response response) throws IOException {

            // Gives up when re-entered or when the response chain already holds three responses.
            // Example: first 401 gives count 1, its retry's 401 gives 2, the next gives 3 and
            // throws, so there are at most two retries.
            if (Boolean.TRUE.equals(REFRESHING.get()) || responseCount(response) >= 3) {
                throw new MissingTokenException();           // 如果已经尝试三次，则放弃
            }

            String access_token;
            Realm realm = Realm.getDefaultInstance();
            try {
                String refresh_token = RealmDataAccess.getServerRefreshToken(realm);

                // A missing or empty stored refresh token ends the attempt with
                // MissingTokenException.
                if (TextUtils.isEmpty(refresh_token)) {
                    throw new MissingTokenException();
                }

                NetResponse<ResponseLogin> body;
                // Set just before the call and removed in finally, so the flag never stays set on
                // this thread after a failure.
                REFRESHING.set(Boolean.TRUE);
                try {
                    // Runs synchronously on the OkHttp thread; Retrofit's body() is null for a
                    // non-2xx response, which is handled just below.
                    body = REMOTE_API.refreshToken(CLIENT_ID, SECRET, refresh_token).execute().body();
                } finally {
                    REFRESHING.remove();
                }

                if (body == null) {
                    throw new MissingTokenException();
                }

                ResponseLogin token = body.getData();

                if (token == null) {
                    throw new MissingTokenException();
                }

                access_token = token.getAccess_token();
                // saveTokens runs inside a write transaction so the new access and refresh tokens
                // are stored together.
                realm.beginTransaction();
                String refreshToken = token.getRefresh_token();
                RealmDataAccess.saveTokens(realm, access_token, refreshToken);
                realm.commitTransaction();
            } finally {
                realm.close();
            }

            // header() replaces any existing Authorization value on the original request rather
            // than adding a second one.
            return response.request().newBuilder().header("Authorization", "Bearer " + access_token).build();
        }
    }

    /**
     * Counts this response plus every earlier one linked through priorResponse. Example: original
     * 401 followed by one retried 401 gives 2.
     */
    private static int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }
}
