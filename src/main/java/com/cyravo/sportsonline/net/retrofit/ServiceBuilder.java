/*
 * Builds Retrofit implementations of service interfaces on one Retrofit instance, which is created
 * once when the class loads, shares a single OkHttp client and decodes JSON bodies through Gson.
 */
package com.cyravo.sportsonline.net.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceBuilder {

    /**
     * Retrofit requires the base URL to end with a slash.
     */
    private static final String URL = "http://news-feed.example/";

    private static final OkHttpClient okHttp = new OkHttpClient.Builder().build();

    private static final Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(URL).client(okHttp)
            .addConverterFactory(GsonConverterFactory.create());

    private static final Retrofit retrofit = builder.build();

    public static <S> S buildService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
