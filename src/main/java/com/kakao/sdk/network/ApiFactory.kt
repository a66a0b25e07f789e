/*
 * Builds Retrofit instances for Kakao APIs. A shared, lazily created instance serves the kapi host
 * with agent, app-key and logging interceptors. A helper assembles an instance from any base URL
 * and client builder.
 */
package com.kakao.sdk.network

import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.util.KakaoJson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Built on the first read of rxKapi and reused after that, so KakaoSdk.hosts.kapi is read only
 * once, at that moment.
 */
private val rxKapiDelegate: Retrofit by lazy {
    ApiFactory.withClientAndAdapter(
        "https://${KakaoSdk.hosts.kapi}",
        OkHttpClient.Builder()
            .addInterceptor(KakaoAgentInterceptor())
            .addInterceptor(AppKeyInterceptor())
            .addInterceptor(ApiFactory.loggingInterceptor),
        RxJava2CallAdapterFactory.create()
    )
}

val ApiFactory.rxKapi: Retrofit get() = rxKapiDelegate

/**
 * Retrofit tries converter factories in the order they are added, so KakaoRetrofitConverterFactory
 * is offered each type before Gson.
 */
fun ApiFactory.withClient(url: String, clientBuilder: OkHttpClient.Builder): Retrofit =
    Retrofit.Builder()
        .baseUrl(url)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(KakaoRetrofitConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(KakaoJson.base))
        .client(clientBuilder.build())
        .build()
