/*
 * Lazily builds one Retrofit client for BASE_URL, with Gson conversion and callbacks posted to the
 * main thread.
 */
package com.bralalor.fti.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance that every screen shares.
 */
public class RetrofitApi {

    /**
     * The service's address, also the host of the sign-in endpoints. It points at the stand-in
     * on this machine and must be set before the first GetRetrofit call.
     */
    public static String BASE_URL = "https://localhost:8443/";

    private static Retrofit retrofit;

    public static Retrofit GetRetrofit() {
        // Only the first call builds the client, so every later call returns that same instance
        // even if BASE_URL has changed since.
        if (retrofit == null) {
            // Callbacks are delivered on the main thread, where the LiveData setters must run.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
