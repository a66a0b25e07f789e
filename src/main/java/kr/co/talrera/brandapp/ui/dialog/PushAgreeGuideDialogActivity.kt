/*
 * Shows a full-screen prompt asking whether to receive marketing push alerts, and the user must
 * press yes or no because the back key is ignored. Either button sends a PushAgreeRequestModel
 * built from the stored device token through PushAgreeUseCase and writes hasAgreedPush to
 * preferences. On success the buttons are hidden and the text is replaced with a completion
 * message and processing date. The activity then finishes one second later with a fade-out.
 */
package kr.co.talrera.brandapp.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.databinding.ActivityPushAgreeGuideDialogBinding
import kr.co.talrera.brandapp.domain.usecase.service.push.PushAgreeUseCase
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.request.PushAgreeRequestModel

@AndroidEntryPoint
class PushAgreeGuideDialogActivity : Hilt_PushAgreeGuideDialogActivity() {

    private lateinit var binding: ActivityPushAgreeGuideDialogBinding

    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var pushAgreeUseCase: PushAgreeUseCase

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    private val handler = Handler()

    // 1초 이후 finish
    private fun scheduleFinish() {
        handler.postDelayed({
            finishActivity()
        }, 1000)
    }

    private fun finishActivity() {
        finish()
        // 0 gives no enter animation for the screen underneath, while this one leaves with
        // fade_out.
        overridePendingTransition(0, R.anim.fade_out)
    }

    private fun buildPushAgreeRequest(isAgreed: String): PushAgreeRequestModel {
        val requestModel = PushAgreeRequestModel()
        // consumer_kind is always "brand", and push_all_yn carries "y" or "n" as chosen by
        // sendPushAgree.
        requestModel.consumer_kind = "brand"
        requestModel.device_token = preferences.deviceToken
        requestModel.push_all_yn = isAgreed
        return requestModel
    }

    private fun bindClickListeners() {
        binding.yesButton.setOnClickListener(this::onYesClick)
        binding.noButton.setOnClickListener(this::onNoClick)
    }

    private fun onYesClick(view: View) {
        sendPushAgree(true)
        // The preference is written as soon as the request is started, before its result is known.
        preferences.hasAgreedPush = true
    }

    private fun onNoClick(view: View) {
        sendPushAgree(false)
        preferences.hasAgreedPush = true
    }

    private fun sendPushAgree(isAgreed: Boolean) {
        DevLog.v("PushAgreeGuideDialogActivity setPushOn()")

        // Success moves to the completion view. Errors go to ErrorLogger, which only logs, so the
        // prompt stays open with its buttons.
        val disposable = pushAgreeUseCase(buildPushAgreeRequest(if (isAgreed) "y" else "n"))
                .subscribe(
                        { showAgreeComplete(isAgreed) },
                        ErrorLogger
                )
        compositeDisposable += disposable
    }

    private fun showAgreeComplete(isAgreed: Boolean) {
        try {
            val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            // The date is formatted as year.month.day in the device locale for the processing-time
            // line.
            val date = sdf.format(System.currentTimeMillis())
            DevLog.v("PushAgreeGuideDialogActivity showAgreeCompleteDialog() agree : $isAgreed")

            binding.buttonLayout.visibility = View.INVISIBLE
            binding.agreeTextView.visibility = View.VISIBLE

            if (isAgreed) {
                binding.textView.text = SpannableStringBuilder("예시앱 공지/혜택, 이벤트 알림 수신 동의 처리가 완료되었습니다.").apply {
                    // Indices 4 to 17 (end exclusive) color the notice/benefit and event alert
                    // phrase that follows the app name.
                    setSpan(ForegroundColorSpan(Color.parseColor("#4876ef")), 4, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.agreeTextView.text = "- 처리 항목 : 마케팅 정보 푸시 수신 동의 \n- 처리 일시 : $date"
            } else {
                binding.textView.text = SpannableStringBuilder("예시앱 공지/혜택, 이벤트 알림 수신 거부 처리가 완료되었습니다.").apply {
                    setSpan(ForegroundColorSpan(Color.parseColor("#4876ef")), 4, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.agreeTextView.text = "- 처리 항목 : 마케팅 정보 푸시 수신 동의\n- 처리 일시 : $date"
            }

            scheduleFinish()
        } catch (e: Exception) {
            DevLog.e("PushAgreeGuideDialogActivity showAgreeCompleteDialog() >> " + e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.getInstance().setStatusBarColor(this, Color.TRANSPARENT)

        binding = ActivityPushAgreeGuideDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.textView.text = SpannableStringBuilder("예시앱에서 제공하는 다양한 이벤트와 프로모션 등\n유용한 혜택 정보를 푸시 알림으로 받아보시겠어요?").apply {
            // Indices 38 to 43 color the push-alert words on the second line.
            setSpan(ForegroundColorSpan(Color.parseColor("#4876ef")), 38, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        bindClickListeners()
    }

    override fun onBackPressed() {
        // Do nothing
    }

    /**
     * A single stateless Consumer used as the onError handler, so a failed request is logged
     * rather than left without an error handler.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            DevLog.e("PushAgreeGuideDialogActivity showAgreeCompleteDialog() Error >> ${throwable.message}")
        }
    }
}
