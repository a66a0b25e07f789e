/*
 * Wires the app's networking into Hilt's application-wide component. It builds two Retrofit
 * instances, told apart by the @Named qualifiers "Normal" and "Mentoring", each over its own
 * OkHttpClient, and turns them into API service proxies and remote data sources. A call on the
 * Normal client passes first through an inline interceptor that stamps headers and reacts to
 * failures, then through the cookie-adding and cookie-receiving interceptors, then OkHttp's cache,
 * then the network-level logger. The Mentoring client has the same kind of inline interceptor but
 * no cookie interceptors, and its base URL comes from PrefDefault instead of AppConfig. Every
 * Retrofit and service proxy here is a singleton; most data sources are created anew for each
 * injection.
 */
package kr.co.talrera.brandapp.remote.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.network.ServiceChecker
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.remote.AddCookiesInterceptor
import kr.co.talrera.brandapp.remote.CookieController
import kr.co.talrera.brandapp.remote.NullOnEmptyConverterFactory
import kr.co.talrera.brandapp.remote.ReceivedCookiesInterceptor
import kr.co.talrera.brandapp.remote.api.cafe.CafeApis
import kr.co.talrera.brandapp.remote.api.fostiny.FostinyCommonAPIs
import kr.co.talrera.brandapp.remote.api.fostiny.FostinyServiceAPIs
import kr.co.talrera.brandapp.remote.api.mentoring.JanusAPIs
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringCommonAPIs
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringServiceAPIs
import kr.co.talrera.brandapp.remote.api.messenger.ChatRoomApis
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs
import kr.co.talrera.brandapp.remote.api.messenger.DeclareApis
import kr.co.talrera.brandapp.remote.api.messenger.MessengerAPIs
import kr.co.talrera.brandapp.remote.api.messenger.ProfileAPIs
import kr.co.talrera.brandapp.remote.api.service.AddTestDeviceTokenAPIs
import kr.co.talrera.brandapp.remote.api.service.AppInitializeAPIs
import kr.co.talrera.brandapp.remote.api.service.LoginAPIs
import kr.co.talrera.brandapp.remote.api.service.MultiConstValueAPIs
import kr.co.talrera.brandapp.remote.api.service.NotiCenterApis
import kr.co.talrera.brandapp.remote.api.service.PostSlackAPIs
import kr.co.talrera.brandapp.remote.api.service.PushAPIs
import kr.co.talrera.brandapp.remote.api.service.PushScrapAPIs
import kr.co.talrera.brandapp.remote.api.service.SendLogAPIs
import kr.co.talrera.brandapp.remote.api.service.ServiceCheckAPIs
import kr.co.talrera.brandapp.remote.api.service.TpasLogAPIs
import kr.co.talrera.brandapp.remote.api.service.UpDownloadAPIs
import kr.co.talrera.brandapp.remote.api.service.UpdateAPIs
import kr.co.talrera.brandapp.remote.api.service.WidgetAPIs
import kr.co.talrera.brandapp.remote.source.service.AddTestDeviceTokenRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.AddTestDeviceTokenRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.AppInitializeRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.AppInitializeRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.LoginRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.LoginRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.MultiConstValueRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.MultiConstValueRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.PostSlackRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.PostSlackRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.PushRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.PushRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.PushScrapRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.PushScrapRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.SendLogRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.SendLogRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.ServiceCheckRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.ServiceCheckRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.TpasLogRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.TpasLogRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.UpDownloadRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.UpDownloadRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.UpdateRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.UpdateRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.service.WidgetRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.WidgetRemoteDataSourceImpl

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Provider methods keep no state in the class, so the only order among them comes from their
 * parameters: provideRetrofit needs the Normal OkHttpClient from provideCall, which needs both
 * cookie interceptors, which both need the single CookieController.
 */
@Module
@InstallIn(SingletonComponent::class)
class RemoteModule {

    /**
     * The "Normal" Retrofit shares one cookie-aware OkHttpClient. Scalars is added before Gson, which
     * accepts every type, so String and primitive results are read as plain text.
     */
    @Provides
    @Singleton
    @Named("Normal")
    fun provideRetrofit(
        appConfig: AppConfig,
        @Named("Normal") okHttpClient: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl(appConfig.baseUrl())
        .addConverterFactory(ScalarsConverterFactory.create())       // png 등 response 의 body 가 string 일때
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(okHttpClient)
        .build()

    /**
     * Builds the client behind the "Normal" Retrofit. Application interceptors run in the order
     * they are added, so the anonymous interceptor is outermost. It sees the request before the
     * cookie interceptors touch it, and it sees the final response after they have handled it and
     * after OkHttp has followed any redirects.
     */
    @Provides
    @Singleton
    @Named("Normal")
    fun provideCall(
        context: Context,
        appConfig: AppConfig,
        actionLogger: ActionLogger,
        serviceChecker: ServiceChecker,
        addCookiesInterceptor: AddCookiesInterceptor,
        receivedCookiesInterceptor: ReceivedCookiesInterceptor
    ): OkHttpClient {

        // 10 × 1024 × 1024 = 10,485,760 bytes, the most the disk cache may hold before OkHttp
        // evicts entries.
        val cacheSize = 10L * 1024L * 1024L      // 10M
        val cacheDirectory = appConfig.remoteCacheFile(context)
        // If building the Cache throws, the stack trace goes to DevLog and cache becomes null.
        // Passing null to .cache() below yields a client with no HTTP caching, so the injection
        // itself does not fail.
        val cache = try {
            Cache(cacheDirectory, cacheSize)
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
            null
        }

        // Logs full request and response bodies only when appConfig.isDev() is true. Because it is
        // added as a network interceptor, it logs what is actually sent, including headers added
        // by the application interceptors, and it stays silent for responses served from the
        // cache.
        val interceptorLogging: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
            if (appConfig.isDev()) {
                level = HttpLoggingInterceptor.Level.BODY
            } else {
                level = HttpLoggingInterceptor.Level.NONE
            }
        }

        return OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                // Runs once per call, not per redirect or per network attempt, because application
                // interceptors sit outside OkHttp's redirect handling.
                override fun intercept(chain: Interceptor.Chain): Response {

                    // header() replaces any value the API method already set for Content-Type and
                    // Cookie2. addHeader() appends, so a User-Agent set by an API method would be
                    // sent alongside this one rather than replaced. The User-Agent string joins
                    // the OS version from appConfig.osVersion() and the app's version name with
                    // "/".
                    val request: Request = chain.request().newBuilder()
                        .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                        .header("Cookie2", "\$Version=1")
                        .addHeader(
                            "User-Agent", "retrofit2 okhttp3 || " +
                                "Android" + "/" + appConfig.osVersion() + "/" + "brand" + "/" + appConfig.getVersionName(
                                context
                            )
                        )
                        .build()

                    // Hands the rewritten request to the next interceptor, AddCookiesInterceptor.
                    // The checks below run only after the whole inner chain has produced a
                    // response; an IOException from the chain propagates out of this method
                    // uncaught.
                    val response = chain.proceed(request)

                    // isSuccessful covers codes 200 to 299, so any other final status, such as
                    // 401, 404 or 500, writes the URL to the ActionLogger.
                    if(!response.isSuccessful) {
                        // chain.request() is the request before the headers were added, but only
                        // its URL is logged, and the rewrite left the URL unchanged.
                        actionLogger.log("api_fail = " + chain.request().url)
                    }

                    // Only a 404 can trigger a service check, and only when the encoded path
                    // matches none of the listed paths exactly. For example, a 404 on
                    // "/code/consts" does nothing more, while a 404 on "/code/list" calls
                    // requestServiceCheck(). The comparison is exact, so "/service-check" without
                    // the trailing slash is not excluded.
                    if (response.code == 404) {         // 404 에러일때만 서비스 체크 코드 가져온다
                        // 제외대상 API 들은 서비스 체크를 요청하지 않는다
                        if (
                            request.url.encodedPath != "/service-check/"             // 본인 제외
                            && request.url.encodedPath != "/data/quick-link"
                            && request.url.encodedPath != "/data/recommend-list"
                            && request.url.encodedPath != "/mentoring/room/set-pre-room"
                            && request.url.encodedPath != "/code/const"
                            && request.url.encodedPath != "/code/consts"
                        ) {
                            // Called synchronously on the thread running this call, before the
                            // response is returned to Retrofit.
                            serviceChecker.requestServiceCheck()
                        }

                    }
                    response.cacheResponse
                    // The response is returned unchanged with its body unread, so Retrofit's
                    // converters still consume it.
                    return response
                }
            })
            .addNetworkInterceptor(interceptorLogging)
            .addInterceptor(addCookiesInterceptor)
            .addInterceptor(receivedCookiesInterceptor)
            .followRedirects(true) // default
            .followSslRedirects(true) // default
            .retryOnConnectionFailure(false)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .cache(cache)
            .build()
    }

    @Provides
    @Singleton
    fun providesLoginAPIs(@Named("Normal") retrofit: Retrofit): LoginAPIs = retrofit.create(LoginAPIs::class.java)

    @Provides
    @Singleton
    fun providesPostSlackBotAPIs(@Named("Normal") retrofit: Retrofit): PostSlackAPIs = retrofit.create(PostSlackAPIs::class.java)

    @Provides
    @Singleton
    fun providesAppInitializeAPIs(@Named("Normal") retrofit: Retrofit): AppInitializeAPIs = retrofit.create(AppInitializeAPIs::class.java)

    @Provides
    @Singleton
    fun providesMultiConstValueAPIs(@Named("Normal") retrofit: Retrofit): MultiConstValueAPIs = retrofit.create(MultiConstValueAPIs::class.java)

    @Provides
    @Singleton
    fun providesAddTestDeviceTokenAPIs(@Named("Normal") retrofit: Retrofit): AddTestDeviceTokenAPIs = retrofit.create(AddTestDeviceTokenAPIs::class.java)

    @Provides
    @Singleton
    fun providesPushAPIs(@Named("Normal") retrofit: Retrofit): PushAPIs = retrofit.create(PushAPIs::class.java)

    @Provides
    @Singleton
    fun providesPushScrapAPIs(@Named("Normal") retrofit: Retrofit): PushScrapAPIs = retrofit.create(PushScrapAPIs::class.java)

    @Provides
    @Singleton
    fun providesWidgetQuickLinkInfoAPIs(@Named("Normal") retrofit: Retrofit): WidgetAPIs = retrofit.create(WidgetAPIs::class.java)

    @Provides
    @Singleton
    fun providesTpasLogAPIs(@Named("Normal") retrofit: Retrofit): TpasLogAPIs = retrofit.create(TpasLogAPIs::class.java)

    @Provides
    @Singleton
    fun providesServiceCheckAPIs(@Named("Normal") retrofit: Retrofit): ServiceCheckAPIs = retrofit.create(ServiceCheckAPIs::class.java)

    @Provides
    @Singleton
    fun providesSendLogAPIs(@Named("Normal") retrofit: Retrofit): SendLogAPIs = retrofit.create(SendLogAPIs::class.java)

    @Provides
    @Singleton
    fun providesUpDownloadAPIs(@Named("Normal") retrofit: Retrofit): UpDownloadAPIs = retrofit.create(UpDownloadAPIs::class.java)

    @Provides
    @Singleton
    fun provideUpdateAPIs(@Named("Normal") retrofit: Retrofit): UpdateAPIs = retrofit.create(UpdateAPIs::class.java)

    /**
     * Builds the "Mentoring" Retrofit and keeps its OkHttpClient local rather than exposing it for
     * injection. Unlike the Normal client, this one has no cookie interceptors, so calls made
     * through it neither add nor store cookies.
     */
    @Provides
    @Singleton
    @Named("Mentoring")
    fun provideRetrofitMentoring(
        context: Context,
        appConfig: AppConfig,
        actionLogger: ActionLogger,
        serviceChecker: ServiceChecker,
        prefDefault: PrefDefault
    ): Retrofit {

        // Same 10,485,760-byte size and the same appConfig.remoteCacheFile(context) directory call
        // as the Normal client's cache.
        val cacheSize = 10L * 1024L * 1024L      // 10M
        val cacheDirectory = appConfig.remoteCacheFile(context)
        // As in provideCall, a failure here leaves this client running without a cache instead of
        // failing the injection.
        val cache = try {
            Cache(cacheDirectory, cacheSize)
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
            null
        }

        // Logging level follows appConfig.isDev() exactly as on the Normal client: BODY in
        // development, NONE otherwise.
        val interceptorLogging: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
            if (appConfig.isDev()) {
                level = HttpLoggingInterceptor.Level.BODY
            } else {
                level = HttpLoggingInterceptor.Level.NONE
            }
        }

        val callMentoring: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {

                    // The OS version for the User-Agent comes from OsUtil.getOsVersion() here,
                    // while the Normal client uses appConfig.osVersion(). The two agents match
                    // only if both return the same value.
                    val request: Request = chain.request().newBuilder()
                        .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                        .header("Cookie2", "\$Version=1")
                        .addHeader(
                            "User-Agent", "retrofit2 okhttp3 || " +
                                "Android" + "/" + OsUtil.getOsVersion() + "/" + "brand" + "/" + appConfig.getVersionName(
                                context
                            )
                        )
                        .build()

                    // With no cookie interceptors added, this proceeds straight to OkHttp's own
                    // interceptors and then the network logger.
                    val response = chain.proceed(request)

                    // The failure logging for non-2xx responses matches the Normal client's.
                    if(!response.isSuccessful) {
                        actionLogger.log("api_fail = " + chain.request().url)
                    }

                    // This exclusion list omits "/mentoring/room/set-pre-room", which the Normal
                    // client excludes. A 404 on that path triggers requestServiceCheck() when the
                    // call goes through this client, but not through the Normal one.
                    if (response.code == 404) {         // 404 에러일때만 서비스 체크 코드 가져온다
                        // 제외대상 API 들은 서비스 체크를 요청하지 않는다
                        if (
                            request.url.encodedPath != "/service-check/"             // 본인 제외
                            && request.url.encodedPath != "/data/quick-link"
                            && request.url.encodedPath != "/data/recommend-list"
                            && request.url.encodedPath != "/code/const"
                            && request.url.encodedPath != "/code/consts"
                        ) {
                            // Runs synchronously on the calling thread before the response is
                            // returned.
                            serviceChecker.requestServiceCheck()
                        }

                    }
                    response.cacheResponse
                    return response
                }
            })
            .addNetworkInterceptor(interceptorLogging)
            .followRedirects(true) // default
            .followSslRedirects(true) // default
            .retryOnConnectionFailure(false)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .cache(cache)
            .build()

        // The base URL is read from prefDefault once, when this singleton is created; a later
        // change to mentoringBaseServer does not reach this Retrofit until the process restarts.
        // NullOnEmptyConverterFactory is added first so it is asked first. Retrofit uses the first
        // factory that accepts a type, so Scalars, before Gson (which accepts every type), reads
        // String and primitive results. createSynchronous() makes calls run on the subscribing thread, unlike
        // the "Normal" Retrofit's create().
        return Retrofit.Builder()
            .baseUrl(prefDefault.mentoringBaseServer)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())       // png 등 response 의 body 가 string 일때
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .client(callMentoring)
            .build()

    }

    /**
     * The messenger, notification centre, chat room and declare interfaces below all come from the
     * Normal Retrofit, so they carry cookies and use the AppConfig base URL.
     */
    @Provides
    @Singleton
    fun provideMessengerApis(@Named("Normal") retrofit: Retrofit): MessengerAPIs = retrofit.create(MessengerAPIs::class.java)

    @Provides
    @Singleton
    fun provideCommonApis(@Named("Normal") retrofit: Retrofit): CommonAPIs = retrofit.create(CommonAPIs::class.java)

    @Provides
    @Singleton
    fun provideProfileApis(@Named("Normal") retrofit: Retrofit): ProfileAPIs = retrofit.create(ProfileAPIs::class.java)

    @Provides
    @Singleton
    fun provideNotiCenterApis(@Named("Normal") retrofit: Retrofit): NotiCenterApis = retrofit.create(NotiCenterApis::class.java)

    @Provides
    @Singleton
    fun provideChatRoomApis(@Named("Normal") retrofit: Retrofit): ChatRoomApis = retrofit.create(ChatRoomApis::class.java)

    @Provides
    @Singleton
    fun provideDeclareApis(@Named("Normal") retrofit: Retrofit): DeclareApis = retrofit.create(DeclareApis::class.java)

    /**
     * JanusAPIs is the only interface in this module built from the "Mentoring" Retrofit, so only
     * its calls use the PrefDefault base URL and skip the cookie interceptors.
     */
    @Provides
    @Singleton
    fun provideIntroApis(@Named("Mentoring") retrofit: Retrofit): JanusAPIs = retrofit.create(JanusAPIs::class.java)

    /**
     * Despite their names, MentoringCommonAPIs and MentoringServiceAPIs, like the Fostiny and Cafe
     * interfaces after them, use the Normal Retrofit and its AppConfig base URL.
     */
    @Provides
    @Singleton
    fun provideMentoringCommonApis(@Named("Normal") retrofit: Retrofit): MentoringCommonAPIs = retrofit.create(MentoringCommonAPIs::class.java)

    @Provides
    @Singleton
    fun provideMentoringServiceApis(@Named("Normal") retrofit: Retrofit): MentoringServiceAPIs = retrofit.create(MentoringServiceAPIs::class.java)

    @Provides
    @Singleton
    fun provideFostinyCommonApis(@Named("Normal") retrofit: Retrofit): FostinyCommonAPIs = retrofit.create(FostinyCommonAPIs::class.java)

    @Provides
    @Singleton
    fun provideFostinyServiceApis(@Named("Normal") retrofit: Retrofit): FostinyServiceAPIs = retrofit.create(FostinyServiceAPIs::class.java)

    @Provides
    @Singleton
    fun provideCafeApis(@Named("Normal") retrofit: Retrofit): CafeApis = retrofit.create(CafeApis::class.java)

    /**
     * One CookieController is built from the application Context and shared by both cookie
     * interceptors, so cookies stored by ReceivedCookiesInterceptor and cookies read by
     * AddCookiesInterceptor go through the same instance.
     */
    @Provides
    @Singleton
    fun provideCookieController(
        @ApplicationContext context: Context
    ) = CookieController(context)

    /**
     * A singleton, so the Normal OkHttpClient holds the same instance for the life of the process.
     */
    @Provides
    @Singleton
    fun provideAddCookiesInterceptor(
        appConfig: AppConfig,
        prefDefault: PrefDefault,
        cookieController: CookieController,
        actionLogger: ActionLogger
    ) = AddCookiesInterceptor(appConfig, cookieController, prefDefault, actionLogger)

    /**
     * Added after AddCookiesInterceptor, so it is nearer the network. It sees the response before
     * AddCookiesInterceptor and the outer header interceptor do.
     */
    @Provides
    @Singleton
    fun provideReceivedCookiesInterceptor(
        prefDefault: PrefDefault,
        cookieController: CookieController,
        actionLogger: ActionLogger
    ) = ReceivedCookiesInterceptor(prefDefault, cookieController, actionLogger)

    @Provides
    fun provideLoginRemoteDataSource(
        apis: LoginAPIs,
        gaFabricAnalytics: GAFabricAnalytics,
        actionLogger: ActionLogger
    ): LoginRemoteDataSource = LoginRemoteDataSourceImpl(apis, gaFabricAnalytics, actionLogger)

    /**
     * Receives PrefDefault as well as its API proxy, so this data source can read stored
     * preferences while building its calls.
     */
    @Provides
    fun providePostSlackBotRemoteDataSource(
        prefDefault: PrefDefault,
        apis: PostSlackAPIs
    ): PostSlackRemoteDataSource = PostSlackRemoteDataSourceImpl(prefDefault, apis)

    /**
     * Gets GAFabricAnalytics, as most data sources below do, but no ActionLogger, unlike the login
     * data source.
     */
    @Provides
    fun provideAppInitializeRemoteDataSource(
        apis: AppInitializeAPIs,
        gaFabricAnalytics: GAFabricAnalytics
    ): AppInitializeRemoteDataSource = AppInitializeRemoteDataSourceImpl(apis, gaFabricAnalytics)

    /**
     * Needs only its API proxy; no analytics or logger is passed in.
     */
    @Provides
    fun provideMultiConstValueRemoteDataSource(
        apis: MultiConstValueAPIs
    ): MultiConstValueRemoteDataSource = MultiConstValueRemoteDataSourceImpl(apis)

    @Provides
    fun provideAddTestDeviceTokenRemoteDataSource(
        apis: AddTestDeviceTokenAPIs
    ): AddTestDeviceTokenRemoteDataSource = AddTestDeviceTokenRemoteDataSourceImpl(apis)

    // PUSH 전송
    @Provides
    fun providePushRemoteDataSource(
        apis: PushAPIs,
        prefDefault: PrefDefault,
        gaFabricAnalytics: GAFabricAnalytics,
        actionLogger: ActionLogger
    ): PushRemoteDataSource = PushRemoteDataSourceImpl(apis, prefDefault, gaFabricAnalytics, actionLogger)

    @Provides
    @Singleton
    fun providesSendLogRemoteDataSource(
        apis: SendLogAPIs,
        gaFabricAnalytics: GAFabricAnalytics
    ): SendLogRemoteDataSource = SendLogRemoteDataSourceImpl(apis, gaFabricAnalytics)

    @Provides
    fun providePushScrapRemoteDataSource(
        apis: PushScrapAPIs,
        gaFabricAnalytics: GAFabricAnalytics
    ): PushScrapRemoteDataSource = PushScrapRemoteDataSourceImpl(apis, gaFabricAnalytics)

    @Provides
    fun provideWidgetQuickLinkInfoRemoteDataSource(
        apis: WidgetAPIs,
        gaFabricAnalytics: GAFabricAnalytics
    ): WidgetRemoteDataSource = WidgetRemoteDataSourceImpl(apis, gaFabricAnalytics)

    @Provides
    fun provideTpasLogRemoteDataSource(
        apis: TpasLogAPIs,
        gaFabricAnalytics: GAFabricAnalytics
    ): TpasLogRemoteDataSource = TpasLogRemoteDataSourceImpl(apis, gaFabricAnalytics)

    /**
     * Also a singleton, so all injectors share one UpDownloadRemoteDataSourceImpl and its state.
     */
    @Provides
    @Singleton
    fun providesUpDownloadRemoteDataSource(
        apis: UpDownloadAPIs,
        gaFabricAnalytics: GAFabricAnalytics
    ): UpDownloadRemoteDataSource = UpDownloadRemoteDataSourceImpl(apis, gaFabricAnalytics)

    /**
     * Unscoped, so each injection gets a new UpdateRemoteDataSourceImpl around the shared
     * UpdateAPIs proxy.
     */
    @Provides
    fun provideUpdateRemoteDataSource(
        apis: UpdateAPIs,
        gaFabricAnalytics: GAFabricAnalytics
    ): UpdateRemoteDataSource = UpdateRemoteDataSourceImpl(apis, gaFabricAnalytics)


    /**
     * A singleton built on ServiceCheckAPIs from the Normal Retrofit. Its calls therefore pass
     * through the same 404 check, which skips a 404 only when the path is exactly
     * "/service-check/".
     */
    @Provides
    @Singleton
    fun providesServiceCheckRemoteDataSource(
        apis: ServiceCheckAPIs,
        gaFabricAnalytics: GAFabricAnalytics
    ): ServiceCheckRemoteDataSource = ServiceCheckRemoteDataSourceImpl(apis, gaFabricAnalytics)
}
