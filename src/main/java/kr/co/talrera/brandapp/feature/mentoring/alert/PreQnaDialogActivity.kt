/*
 * Displays the pre-question text from the content extra, falling back to a default string resource
 * when the extra is null or blank. The close button, the confirm button and the area outside all
 * finish the screen without an exit animation. Like the memo screen, it listens to
 * RxEventBusMentoring, closing on a closed event and otherwise showing the event as an alert. It
 * owns its binding and its disposables itself.
 */
package kr.co.talrera.brandapp.feature.mentoring.alert

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kr.co.talrera.brandapp.feature.mentoring.R
import kr.co.talrera.brandapp.feature.mentoring.databinding.DialogPreQnaBinding
import kr.co.talrera.brandapp.feature.mentoring.reactivex.RxEventBusMentoring
import kr.co.talrera.brandapp.libraries.components.dialog.Alert

/**
 * 사전 질문 화면. AudioRoomActivity 가 extra content(사전 질문), chatIdx 와 함께 띄운다.
 * 메모 화면처럼 대화방의 알림(RxEventBusMentoring)을 대신 보여준다.
 */
class PreQnaDialogActivity : AppCompatActivity() {

    private lateinit var binding: DialogPreQnaBinding
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_pre_qna)

        val content = intent.getStringExtra("content")
        binding.tvQna.text = if (content.isNullOrBlank()) getString(R.string.default_pre_qna_string) else content

        binding.btnClosePreQna.setOnClickListener { close() }
        binding.btnConfirmPreQna.setOnClickListener { close() }
        binding.closeAreaLayer.setOnClickListener { close() }

        // Observed on the main thread because the handler finishes the activity or shows a dialog;
        // closed being null is treated like false.
        compositeDisposable += RxEventBusMentoring.subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (event.closed == true) {
                    close()
                } else {
                    Alert.getCustomAlert(this, event.title, event.message ?: "").show()
                }
            }
    }

    override fun onDestroy() {
        // Clearing here stops bus events from reaching a destroyed activity.
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun close() {
        finish()
        overridePendingTransition(0, 0)
    }
}
