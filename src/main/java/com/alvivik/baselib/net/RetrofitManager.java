/*
 * Builds Retrofit instances for the network layer. One process-wide object owns a single
 * OkHttpClient and Gson, and getRetrofit builds a Retrofit around them the first time a base url
 * is asked for. Every Retrofit therefore shares the same timeouts and connection pool.
 */
package com.alvivik.baselib.net;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit管理类：所有请求共用一个OkHttpClient，每个base url一个Retrofit（Gson解析 + RxJava2返回Observable），
 * 建好后按base url缓存。
 */
public class RetrofitManager {

    private static final int CONNECT_TIMEOUT_SECONDS = 15;
    private static final int READ_TIMEOUT_SECONDS = 30;
    private static final int WRITE_TIMEOUT_SECONDS = 30;

    /**
     * volatile makes the fully constructed manager visible to other threads in the double-checked
     * getInstance.
     */
    private static volatile RetrofitManager instance;

    private final OkHttpClient okHttpClient;
    private final Gson gson;
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    private RetrofitManager() {
        // Connecting gives up after 15 seconds, while reads and writes each allow 30.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        gson = new Gson();
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                // Checked again inside the lock, so two threads that both saw null create only one
                // manager.
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * 取base url对应的Retrofit，没有则创建并缓存
     *
     * @param baseUrl 接口根地址（以"/"结尾）
     * @return Retrofit
     */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Cached under the exact url string, so urls that differ only in spelling get separate
            // Retrofit objects.
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
