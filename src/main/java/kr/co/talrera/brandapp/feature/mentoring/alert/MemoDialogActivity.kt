/*
 * Shows and edits the memo of one audio chat room, chosen by the chatIdx extra. It loads the room
 * through AudioRoomViewModel and fills the editor with the stored memo. Closing sends the edited
 * text to be saved, and the screen finishes only when the save response arrives. A failed save
 * offers a retry, and events from RxEventBusMentoring either close the screen or appear as alerts
 * on top of it.
 */
package kr.co.talrera.brandapp.feature.mentoring.alert

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel
import kr.co.talrera.brandapp.feature.mentoring.R
import kr.co.talrera.brandapp.feature.mentoring.databinding.DialogMemoBinding
import kr.co.talrera.brandapp.feature.mentoring.reactivex.RxEventBusMentoring
import kr.co.talrera.brandapp.libraries.components.dialog.Alert
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig

/**
 * 대화방 메모: 저장된 메모를 불러오고, 닫을 때 저장한다. 대화방의 알림(RxEventBusMentoring)을 대신 보여준다.
 */
@AndroidEntryPoint
class MemoDialogActivity : Hilt_MemoDialogActivity<DialogMemoBinding>() {

    @Inject
    lateinit var appConst: AppConfig

    private val viewModel: AudioRoomViewModel by viewModels()

    override val layoutResID = R.layout.dialog_memo

    private var chatIdx = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside the sandbox configuration, FLAG_SECURE keeps the memo out of screenshots and
        // screen recordings.
        if (!appConst.isSandbox()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Stays -1 when the extra is missing, and that value is then passed to every request
        // below.
        chatIdx = intent.getLongExtra("chatIdx", -1L)

        binding.memoEditText.doAfterTextChanged {
            // Shows the current character count, e.g. 37 typed characters give "37/1000"; setText
            // from the loaded memo also fires this listener.
            binding.tvMemoTextCount.text = "${it?.length ?: 0}/1000"
        }
        binding.btnCloseMemo.setOnClickListener {
            // Only requests the save; the screen closes when the memo response is collected below.
            viewModel.setMemoInfo(chatIdx, binding.memoEditText.text.toString())
        }

        lifecycleScope.launch {
            viewModel.getAudioChatRoomInfoResponseModel().collect {
                it.data?.memo?.let { memo -> binding.memoEditText.setText(memo) }
            }
        }
        lifecycleScope.launch {
            // Any emission of the memo response closes the screen, whatever its content.
            viewModel.getAudioMemoInfoResponseModel().collect { close() }
        }
        lifecycleScope.launch {
            viewModel.errorState.collect { state ->
                if (state is AudioRoomViewModel.ErrorState.SetMemoInfoFailed) {
                    callRetryDialog(state.message) {
                        // Resends the editor's text as it stands when retry is chosen.
                        viewModel.setMemoInfo(chatIdx, binding.memoEditText.text.toString())
                    }
                }
            }
        }

        compositeDisposable += RxEventBusMentoring.subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (event.closed == true) {
                    // event.closed must be exactly true to close; null or false shows the event as
                    // an alert instead, and a null message is replaced with empty text.
                    close()
                } else {
                    Alert.getCustomAlert(this, event.title, event.message ?: "").show()
                }
            }

        viewModel.getAudioChatInfo(chatIdx)
    }

    private fun close() {
        finish()
        overridePendingTransition(0, 0)
    }
}
