/*
 * Loads cafe QR data and turns it into UI states for a screen. getQrData requests the QR text and
 * the QR app config together and waits for both. It checks that app notifications are enabled,
 * then draws the QR bitmap on a computation thread and publishes the outcome through qrDataState.
 * Known server error messages map to dedicated QrState values. Other failures go through
 * _errorState, which initViewModel turns into a retry dialog on errorDialogState, so initViewModel
 * must run before any load or those errors are dropped.
 */
package kr.co.talrera.brandapp.ui.cafe

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.zipWith
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.models.response.BaseResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeQrAppConfigResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeQrTextResponseModel
import kr.co.talrera.brandapp.network.repository.CafeRepository
import kr.co.talrera.brandapp.ui.BaseViewModel
import kr.co.talrera.brandapp.ui.compose.ErrorDialogModel
import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.util.OsUtil

@HiltViewModel
class QrViewModel @Inject constructor(
        val repository: CafeRepository
) : BaseViewModel() {

    //noticePush 동의 Single
    private var noticePushAgreeSingle: Single<BaseResponseModel>? = null

    /**
     * Becomes true after the first getQrData result, whether it succeeded or failed, and is never
     * reset here.
     */
    var isQrDataLoaded = false

    /**
     * A BehaviorSubject replays the latest state to each new subscriber, so an observer that
     * subscribes late still gets the current screen state; it starts as StateNone.
     */
    val qrDataState: BehaviorSubject<QrState> = BehaviorSubject.createDefault(QrState.StateNone)

    sealed class QrState {
        object StateNone: QrState()
        object TimeExpired : QrState()
        object UncertifiedOffline: QrState()   //미인증 오프라인
        object NotOpenHour: QrState()          //운영시간이 아닌 경우
        object OnlyPerson : QrState()    //개인 결제만 가능한 매장
        class ExceedPeriod(val name: String) : QrState()        //기간 초과 오류 메세지
        // qrBitmap stays null when the response had no QR text or the bitmap could not be drawn.
        class Success(val qrText: CafeQrTextResponseModel.Data, val qrAppConfig: CafeQrAppConfigResponseModel.Data, val qrBitmap: Bitmap? = null) : QrState()
        class SuccessNoticePushAgree(val message: String?) : QrState()
        object IsNeededNotificationSettings : QrState()   //푸시 알림 수신에 동의하지 않은 상태
    }

    sealed class PermissionState {
        object None: PermissionState()
        object IsNeededAppNotificationSettings: PermissionState()   //앱 설정 진입 필요
    }

    sealed class ErrorState {
        /**
         * Keeps the requested pixel size so the retry dialog can call getQrData again with the
         * same dimensions.
         */
        class GetQrData(val t: Throwable, val qrWidthPx: Int, val qrHeightPx: Int) : ErrorState()
    }

    /**
     * A PublishSubject reaches only the subscribers present when it emits, which here means the
     * one added in initViewModel.
     */
    private val _errorState: PublishSubject<ErrorState> = PublishSubject.create()

    val errorDialogState: PublishSubject<ErrorDialogState> = PublishSubject.create()

    /**
     *QR코드 이미지 생성
     */
    private fun createQrBitmap(width: Int, height: Int, text: String): Bitmap? {
            val color_black = 0xFF000000.toInt()
            val color_white = 0xFFFFFFFF.toInt()

            var bitmap: Bitmap? = null
            try {
                //텍스트, 이미지 사이즈
                val bitmatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height,
                        mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M))
                val h = bitmatrix.height
                val w = bitmatrix.width
                // bitmap is still null at this point, so a new RGB_565 bitmap is created on every
                // call.
                val pixels = bitmap ?: Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
                bitmap = pixels
                // Copies the matrix one pixel at a time: set modules become black and clear ones
                // white; a 200 by 200 matrix means 40,000 setPixel calls.
                for (x in 0 until w) {
                    for (y in 0 until h) {
                        bitmap.setPixel(x, y, if (bitmatrix.get(x, y)) color_black else color_white)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                bitmap = null
            }

            return bitmap
    }

    /**
     * QR 텍스트로 이미지를 만들어 성공 상태를 전달 (이미지가 없으면 이미지 없이 전달)
     */
    private fun encodeImage2(qrWidthPx: Int, qrHeightPx: Int, qrText: CafeQrTextResponseModel.Data, qrAppConfig: CafeQrAppConfigResponseModel.Data) {
        DevLog.i("QrViewModel encodeImage()")

        // Maybe signals success when a bitmap was drawn and completion when there is no text or no
        // bitmap, so both paths emit Success and only an error thrown inside reaches _errorState.
        compositeDisposable += Maybe.create<Bitmap> { emitter ->
            qrText.qrText?.let {
                val bitmap = createQrBitmap(qrWidthPx, qrHeightPx, it)
                if (bitmap != null) {
                    emitter.onSuccess(bitmap)
                } else {
                    emitter.onComplete()
                }
            } ?: run {
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ bitmap ->
            DevLog.i("QrViewModel encodeImage() onSuccess()")
            val state = QrState.Success(qrText, qrAppConfig, bitmap)
            qrDataState.onNext(state)
        }, { throwable ->
            DevLog.i("QrViewModel encodeImage() onError()")
            DevLog.printStackTrace(throwable)

            _errorState.onNext(ErrorState.GetQrData(throwable, qrWidthPx, qrHeightPx))

        }, {
            DevLog.i("QrViewModel encodeImage() onComplete()")
            val state = QrState.Success(qrText, qrAppConfig)
            qrDataState.onNext(state)
        })
    }

    fun getQrData(qrWidthPx: Int, qrHeightPx: Int) {
        DevLog.i("QrViewModel getQrData()")

        val qrTextSingle = repository.postGetQrText("brand", Preferences.deviceToken,
                Preferences.deviceID, OsUtil.getOsVersion(), "android", OsUtil.getVersionNoDot())

        val qrAppConfigSingle = repository.getCafeQrConfig()

        // The zip emits only after both requests succeed, as a Pair with the text response first;
        // if either request fails, the error branch runs.
        val zip = qrTextSingle.zipWith(qrAppConfigSingle)

        compositeDisposable += zip
                .subscribeDefault({ result ->
                        DevLog.i("aveeno QrViewModel getQrData() onSuccess() << $result")
                        isQrDataLoaded = true

                        // This check runs before the data is looked at, so with notifications off
                        // nothing is drawn, even when both responses arrived.
                        if (!App.areNotificationsEnabled()) {
                                showNotificationSettings()
                                return@subscribeDefault
                        }

                        val qrTextData = result.first.data
                        val qrAppConfigData = result.second.data

                        if (qrTextData != null && qrAppConfigData != null) {
                            //QR 이미지 생성
                            encodeImage2(qrWidthPx, qrHeightPx, qrTextData, qrAppConfigData)
                        } else {
                            // If either response has no data, the screen shows the generic retry
                            // dialog instead of a partial QR.
                            _errorState.onNext(ErrorState.GetQrData(RuntimeException("QR 데이터가 없음. $qrTextData, $qrAppConfigData"), qrWidthPx, qrHeightPx))
                        }
                }, { error ->
                        DevLog.i("aveeeno QrViewModel getQrData() onError()")
                        DevLog.printStackTrace(error)
                        isQrDataLoaded = true

                        // 미인증 오프라인인 경우에는 미인증 UI가 나와야 함
                        when (error.message) {
                            "ERROR_UNCERTIFIED_OFFLINE", "ERROR_NOT_EXISTS_APPLY_CAFE" -> qrDataState.onNext(QrState.UncertifiedOffline)
                            "ERROR_UNSUBSCRIBE_PUSH_NOTICE" -> qrDataState.onNext(QrState.IsNeededNotificationSettings)
                            "ERROR_EXCEED_PERIOD" -> qrDataState.onNext(QrState.ExceedPeriod(Preferences.userName))
                            "ERROR_NOT_OPEN_HOUR" -> qrDataState.onNext(QrState.NotOpenHour)
                            "ERROR_ONLY_PERSON" -> qrDataState.onNext(QrState.OnlyPerson)
                            else -> _errorState.onNext(ErrorState.GetQrData(error, qrWidthPx, qrHeightPx))
                        }

                }, needProgressDialog = false)
    }

    fun initViewModel() {
        DevLog.i("QrViewModel initViewModel()")

        // This subscription must exist before getQrData can fail, because _errorState does not
        // replay earlier errors.
        compositeDisposable += _errorState.subscribe { state ->
            DevLog.i("QrViewModel _errorState onNext << ${state::class.java.simpleName}")

            when (state) {
                is ErrorState.GetQrData -> {
                    errorDialogState.onNext(ErrorDialogState.Error(ErrorDialogModel(
                        msg = "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                        positiveBlock = {
                                getQrData(state.qrWidthPx, state.qrHeightPx)
                                errorDialogState.onNext(ErrorDialogState.None)
                        },
                        negativeBlock = {
                                errorDialogState.onNext(ErrorDialogState.None)
                        })))
                }
            }
        }
    }

    fun onDestroy() {
        DevLog.i("QrViewModel onDestroy()")

        // Disposes every subscription collected in compositeDisposable, which stops pending loads
        // and bitmap encoding and stops error-dialog handling.
        compositeDisposable.dispose()
    }

    /**
     * 공지 푸시 수신 동의 요청 (요청이 진행 중이면 다시 보내지 않음)
     */
    fun setNoticePushAgree() {

        // Returns while an earlier request is still pending, so repeated taps send only one
        // request.
        if (noticePushAgreeSingle != null) {
            return
        }

        noticePushAgreeSingle = repository.setNoticePushAgree("brand", Preferences.deviceToken,
                Preferences.deviceID, OsUtil.getOsVersion(), "android",
                OsUtil.getVersionNoDot(), "push_notice_yn", "y")

        // On success it emits the server message, then runs the app's push-agree follow-up, then
        // clears the guard; on failure it only clears the guard, so a later call can try again.
        noticePushAgreeSingle?.let { single ->
            single.subscribeDefault({ result ->
                qrDataState.onNext(QrState.SuccessNoticePushAgree(result.msg))
                App.instance.getPushAgreeResponseAndInitBraze()
                noticePushAgreeSingle = null
            }, { throwable ->
                noticePushAgreeSingle = null
                DevLog.printStackTrace(throwable)
            }, needProgressDialog = false)
        }
    }

    /**
     * Emits the same state as the server's ERROR_UNSUBSCRIBE_PUSH_NOTICE, so the screen handles a
     * local check and a server check the same way.
     */
    private fun showNotificationSettings() {
        qrDataState.onNext(QrState.IsNeededNotificationSettings)
    }
}
