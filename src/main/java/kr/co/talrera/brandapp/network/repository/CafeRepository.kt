/*
 * Wraps each CafeApis call in a Single that runs the request on the RxJava IO scheduler, delivers
 * the result on the Android main thread, and turns any response whose cd is not the string "99"
 * into a CdIsNot99Exception error carrying that response's msg. Every method uses the same
 * subscribeOn, observeOn, doOnSuccess order, so the cd check runs on the main thread after
 * delivery. Nothing is sent until a caller subscribes, and the repository holds no state besides
 * the injected api.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainBannerListResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainCafeListResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainProfileResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainProgramListResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrAppConfigResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrTextResponseModel
import kr.co.talrera.brandapp.network.api.CafeApis

class CafeRepository @Inject constructor(val api: CafeApis) {

    /**
     * Throwing inside doOnSuccess makes RxJava emit onError instead of onSuccess, so subscribers
     * only receive responses that passed the check.
     */
    fun getCafeMainBannerList(): Single<CafeMainBannerListResponseModel> =
        api.getCafeMainBannerList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Exact string match: a cd of "99" passes the model through unchanged, while any
                // other value, such as "00" or "9", raises the exception.
                if (it.cd != "99") {
                    throw CdIsNot99Exception(it.msg)
                }
            }

    fun getCafeMainCafeList(): Single<CafeMainCafeListResponseModel> =
        api.getCafeMainCafeList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                if (it.cd != "99") {
                    throw CdIsNot99Exception(it.msg)
                }
            }

    fun getCafeMainProfile(): Single<CafeMainProfileResponseModel> =
        api.getCafeMainProfile().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                if (it.cd != "99") {
                    throw CdIsNot99Exception(it.msg)
                }
            }

    fun getCafeMainProgramList(): Single<CafeMainProgramListResponseModel> =
        api.getCafeMainProgramList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                if (it.cd != "99") {
                    throw CdIsNot99Exception(it.msg)
                }
            }

    fun getCafeQrConfig(): Single<CafeQrAppConfigResponseModel> =
        api.getCafeQrConfig().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                if (it.cd != "99") {
                    throw CdIsNot99Exception(it.msg)
                }
            }

    /**
     * Each parameter is forwarded by name to the same-named api parameter without change, then
     * gets the same threading and cd check as the getters.
     */
    fun postGetQrText(
        consumerKind: String,
        deviceToken: String,
        deviceId: String,
        deviceVersion: String,
        osType: String,
        appVersion: String
    ): Single<CafeQrTextResponseModel> = api.postGetQrText(
        consumerKind = consumerKind,
        deviceToken = deviceToken,
        deviceId = deviceId,
        deviceVersion = deviceVersion,
        osType = osType,
        appVersion = appVersion
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
            if (it.cd != "99") {
                throw CdIsNot99Exception(it.msg)
            }
        }

    /**
     * Arguments are passed by position, so their order must match api.setNoticePushAgree; by
     * default the key is push_notice_yn and the value is y.
     */
    fun setNoticePushAgree(
        consumerKind: String,
        deviceToken: String,
        deviceId: String,
        deviceVersion: String,
        osType: String,
        appVersion: String,
        key: String = "push_notice_yn",
        value: String = "y"
    ): Single<BaseResponseModel> = api.setNoticePushAgree(
        consumerKind,
        deviceToken,
        deviceId,
        deviceVersion,
        osType,
        appVersion,
        key,
        value
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
            // The plain BaseResponseModel gets the same check.
            if (it.cd != "99") {
                throw CdIsNot99Exception(it.msg)
            }
        }
}
