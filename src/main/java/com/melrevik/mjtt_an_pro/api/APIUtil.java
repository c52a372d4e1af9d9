/*
 * Builds Retrofit clients for RetrofitAPI against the main backend, a partner host and a maps
 * host, plus a generic service that reports progress. Host choice goes through baseUrl and url,
 * both driven by the api.base system property, so one setting moves the backend hosts to another
 * server. The getClient variants supply OkHttp clients whose interceptor stamps a JSON
 * Content-Type and, for a non-empty token, token auth headers on each request. Each factory call
 * builds a new Retrofit instance; shared state is limited to RESPONSE_EXECUTOR and the client from
 * OkHttpUtils.
 */
package com.melrevik.mjtt_an_pro.api;

import android.content.Context;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.download.ProgressListener;
import com.melrevik.mjtt_an_pro.downloadnew.HttpClientHelper;
import com.melrevik.mjtt_an_pro.util.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.common.util.LogUtil;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIUtil {
    public static final String TAG = "hyh_Apiutil";
    /**
     * Cached pool: threads are created on demand and idle ones are reused; it is static, so every
     * response service shares it.
     */
    private static final ExecutorService RESPONSE_EXECUTOR = Executors.newCachedThreadPool();
    /** Backend base URL; the system property api.base points the app at another server. */
    public static String baseUrl() { return System.getProperty("api.base", "https://api.travelguide.example/"); }

    /** A URL on one of the backend's hosts (*.example) moved to the api.base server, path kept; unchanged when api.base is not set. */
    public static String url(String url) {
        String base = System.getProperty("api.base");
        // The pattern matches the scheme, a host ending in .example and an optional port at the
        // start of the URL. Trailing slashes are trimmed from base so the kept path keeps a single
        // leading slash, and quoteReplacement makes any $ or backslash in base literal.
        return base == null || url == null ? url : url.replaceFirst("^https?://[a-z0-9.-]+\\.example(:\\d+)?", java.util.regex.Matcher.quoteReplacement(base.replaceAll("/+$", "")));
    }

    public static RetrofitAPI getApi(){
        // The File factory is registered before Gson because Retrofit uses the first factory that
        // returns a converter, and Gson's factory accepts any type.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(getClient(null)).addConverterFactory(new FileRequestBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(RetrofitAPI.class);
    }

    public static RetrofitAPI getMyApi(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url("https://api.partnerspace.example/"))
                .client(getClient(null)).addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(new FileRequestBodyConverterFactory())
                .build();
        return retrofit.create(RetrofitAPI.class);
    }

    /**
     * Same host as getApi(), but each request carries the token through getClient(token).
     */
    public static RetrofitAPI getApi(String token){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(getClient(token)).addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(new FileRequestBodyConverterFactory())
                .build();
        return retrofit.create(RetrofitAPI.class);
    }

    /**
     * Uses the standalone client from getClient(context, token), which also sends the token as a
     * cookie.
     */
    public static RetrofitAPI getApi(Context context,String token){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(getClient(context,token)).addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(new FileRequestBodyConverterFactory())
                .build();
        return retrofit.create(RetrofitAPI.class);
    }

    public static RetrofitAPI getGoogleApi(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com/")
                .client(getClient(null)).addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(new FileRequestBodyConverterFactory())
                .build();
        return retrofit.create(RetrofitAPI.class);
    }

    /**
     * Callbacks for this service run on a shared pool of worker threads rather than on the main thread.
     */
    public static <T> T createResponseService(final Class<T> service, ProgressListener listener) {
        ExecutorService executor = RESPONSE_EXECUTOR;

        // Only the Gson converter is registered, and the client comes from HttpClientHelper for
        // the given listener rather than from getClient.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(HttpClientHelper.addProgressResponseListener(listener))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(executor)
                .build();
        return retrofit.create(service);
    }


    public static OkHttpClient getClient(final String token) {
        // newBuilder keeps the shared client's settings, connection pool and dispatcher, and adds
        // the interceptor only to this copy.
        OkHttpClient client = OkHttpUtils.getInstance()
                .getOkHttpClient()
                .newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder()
                                .addHeader("Content-Type","application/json; charset=UTF-8");
                        // A null or empty token sends no Authorization header, so the same client
                        // serves anonymous calls.
                        if (token == null||"".equals(token)) {
                            request = builder
                                    .build();
                        } else {
                            request = builder
                                    .addHeader("Authorization","Token "+token)
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                }).build();
        return client;
    }


    public static RequestBody getCustomRequestBody(Object object) {
        // A new Gson with default settings is made on each call; a null object becomes the JSON
        // text null.
        Gson gson = new Gson();
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), gson.toJson(object));
    }

    public static OkHttpClient getClient(final Context context, final String token) {
        // Built from scratch rather than from the OkHttpUtils client, so it shares none of that
        // client's settings or pool.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder()
                                .addHeader("Content-Type","application/json; charset=UTF-8");
                        if (token == null || "".equals(token)) {
                            request = builder
                                    .build();
                        } else {
                            LogUtil.e("token present");
                            // With a token, it goes both in the Authorization header as Token
                            // followed by the token and in a csrftoken cookie.
                            request = builder
                                    .addHeader("Authorization","Token "+token)
                                    .addHeader("Cookie","csrftoken="+token)
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();

        return client;

    }

    /**
     * Returns the File converter only for File bodies, so other body types fall through to the
     * Gson factory.
     */
    static class FileRequestBodyConverterFactory extends Converter.Factory {

        @Override
        public Converter<File, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            // Exact class match: File subclasses also get null, and null tells Retrofit to ask the
            // next factory.
            if (type != File.class) {
                return null;
            }
            return new FileRequestBodyConverter();
        }

    }

    static class FileRequestBodyConverter implements Converter<File, RequestBody> {

        @Override
        public RequestBody convert(File file) throws IOException {

            // The body is backed by the file itself, so its bytes are read when the request is
            // written, not here.
            return RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        }

    }

}
