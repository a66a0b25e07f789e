/*
 * Wraps each login-related call on LoginAPIs (login, auto-login, logout, persist, account link) in
 * an Observable that runs the request on the IO scheduler and delivers results on the Android main
 * thread. Every method first records a "start" analytics event, then unpacks its request model
 * into the API's positional arguments. Login and auto-login add a retryWhen stage that
 * resubscribes to the API call on failure and records each retry, while the other calls make one
 * attempt. Each chain ends in a private fallback object that re-emits the failure, so the
 * subscriber still sees the original error.
 */
package kr.co.talrera.brandapp.remote.source.service

import com.google.gson.GsonBuilder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.request.AutoLoginRequestModel
import kr.co.talrera.brandapp.models.remote.request.LinkAccountRequestModel
import kr.co.talrera.brandapp.models.remote.request.LoginRequestModel
import kr.co.talrera.brandapp.models.remote.request.LogoutRequestModel
import kr.co.talrera.brandapp.models.remote.request.PersistRequestModel
import kr.co.talrera.brandapp.models.remote.response.AutoLoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.LinkAccountResponseModel
import kr.co.talrera.brandapp.models.remote.response.LoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.PersistResponseModel
import kr.co.talrera.brandapp.remote.api.service.LoginAPIs

import retrofit2.HttpException

class LoginRemoteDataSourceImpl @Inject constructor(
    val apis: LoginAPIs,
    val gaFabricAnalytics: GAFabricAnalytics,
    private val actionLogger: ActionLogger,
) : LoginRemoteDataSource {

    /**
     * Built once per instance and used only by logoutResponse to log its request; HTML escaping is
     * off, so characters such as < or = appear literally in the log.
     */
    private var gson = GsonBuilder().disableHtmlEscaping().create()

    override fun loginResponse(requestModel: LoginRequestModel): Observable<LoginResponseModel> {
        // Sent when the Observable is assembled, not when it is subscribed, so a chain that is
        // never subscribed still records a start.
        gaFabricAnalytics.sendEvent("dev_api", "login", "start")
        // Arguments are positional, so their order has to match the parameter order of
        // LoginAPIs.loginResponse exactly; swapping two fields of the same type would still
        // compile.
        return apis.loginResponse(
            requestModel.device_id,
            requestModel.device_token,
            requestModel.consumer_kind,
            requestModel.uid,
            requestModel.upw,
            requestModel.mem_gb,
            requestModel.auto_login,
            requestModel.os_type,
            requestModel.app_version,
            requestModel.feature_notification,
            requestModel.provider,
            requestModel.access_token,
            requestModel.check_add_info,
            requestModel.ceo_nm,
            requestModel.csn
        ).subscribeOn(Schedulers.io())
            .retryWhen {
                // retries at most twice, one second apart; a 404 is not retried
                it.zipWith(Observable.interval(1, TimeUnit.SECONDS),
                    BiFunction<Throwable, Long, Throwable> { e, l ->
                        if ((e as? HttpException)?.code() == 404){
                            // Throwing inside the zip function ends the zipped stream with this
                            // error, which retryWhen passes to the subscriber instead of
                            // resubscribing.
                            throw e
                        }
                        // Ticks are numbered 0, 1, 2. The first failure pairs with 0 and is
                        // retried as "retry 1", and the second pairs with 1 as "retry 2". The
                        // third pairs with 2 and is thrown, so the request is attempted at most
                        // three times.
                        if (l >= 2) throw e
                        gaFabricAnalytics.sendEvent("dev_api", "login", "retry ${l+1}")
                        // Emitting any item here makes retryWhen resubscribe, which goes back
                        // through subscribeOn, so the repeated request also runs on the IO
                        // scheduler. zip buffers unused ticks, so a failure that arrives when a
                        // tick is already waiting is retried without further delay.
                        e })
            }.observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(LoginErrorFallback)
    }

    override fun autoLoginResponse(
        requestModel: AutoLoginRequestModel,
        onForeground: Boolean
    ): Observable<AutoLoginResponseModel> {
            gaFabricAnalytics.sendEvent("dev_api", "auto_login", "start")
        return apis.autoLoginResponse(
            requestModel.device_id,
            requestModel.device_token,
            requestModel.consumer_kind,
            requestModel.access_token,
            requestModel.app_version
        ).subscribeOn(Schedulers.io())
            .retryWhen {
                // retries at most twice, one second apart; a 404 is not retried
                it.zipWith(
                    Observable.interval(1, TimeUnit.SECONDS),
                    BiFunction<Throwable, Long, Throwable> { e, l -> if (e is HttpException && e.code() == 404) throw e else {
                        // Uses the same tick numbering as loginResponse: failures paired with
                        // ticks 0 and 1 are retried and logged as "auto_login" retries 1 and 2,
                        // and the one paired with 2 is thrown.
                        if (l >= 2) { throw e } else { gaFabricAnalytics.sendEvent("dev_api","auto_login","retry ${l + 1}"); e } } })
            }.observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(AutoLoginErrorFallback)
    }

    override fun logoutResponse(requestModel: LogoutRequestModel): Observable<BaseResponseModel> {
            gaFabricAnalytics.sendEvent("dev_api", "logout", "start")
        // Logs the class name and the whole request serialized to JSON before the call is made.
        actionLogger.log("api_request_param = ${requestModel::class.java.name} ${gson.toJson(requestModel)}")
        return apis.logoutResponse(
            requestModel.device_id,
            requestModel.device_token,
            requestModel.consumer_kind
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(LogoutErrorFallback)
    }

    /**
     * Makes a single attempt; a failure reaches the subscriber on the main thread through
     * PersistErrorFallback.
     */
    override fun persistResponse(requestModel: PersistRequestModel): Observable<PersistResponseModel> {
            gaFabricAnalytics.sendEvent("dev_api", "persist", "start")
        return apis.persistResponse(
            requestModel.device_token,
            requestModel.consumer_kind,
            requestModel.a,
            requestModel.m
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(PersistErrorFallback)
    }

    override fun linkAccountResponse(requestModel: LinkAccountRequestModel): Observable<LinkAccountResponseModel> {
            gaFabricAnalytics.sendEvent("dev_api", "link_account", "start")
        // the request carries an access token, so only its type is logged
        actionLogger.log("api_request_param = ${requestModel::class.java.name}")
        return apis.linkAccountResponse(
            requestModel.consumer_kind,
            requestModel.access_token,
            requestModel.provider,
            requestModel.memGb
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(LinkAccountErrorFallback)
    }

    /**
     * Passes the throwable on unchanged as an error Observable; the four objects below do the same
     * for their own response types.
     */
    private object LoginErrorFallback :
        Function<Throwable, Observable<LoginResponseModel>> {
        override fun apply(t: Throwable): Observable<LoginResponseModel> {
            return Observable.error(t)
        }
    }

    private object AutoLoginErrorFallback :
        Function<Throwable, Observable<AutoLoginResponseModel>> {
        override fun apply(t: Throwable): Observable<AutoLoginResponseModel> {
            return Observable.error(t)
        }
    }

    private object LogoutErrorFallback :
        Function<Throwable, Observable<BaseResponseModel>> {
        override fun apply(t: Throwable): Observable<BaseResponseModel> {
            return Observable.error(t)
        }
    }

    private object PersistErrorFallback :
        Function<Throwable, Observable<PersistResponseModel>> {
        override fun apply(t: Throwable): Observable<PersistResponseModel> {
            return Observable.error(t)
        }
    }

    private object LinkAccountErrorFallback :
        Function<Throwable, Observable<LinkAccountResponseModel>> {
        override fun apply(t: Throwable): Observable<LinkAccountResponseModel> {
            return Observable.error(t)
        }
    }
}
