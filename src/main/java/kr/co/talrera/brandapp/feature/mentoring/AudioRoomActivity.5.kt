package kr.co.talrera.brandapp.feature.mentoring

import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBinding

/**
 * AudioRoomActivity
 * <pre>
 *     javaName   : AudioRoomActivity
 * </pre>
 */
@AndroidEntryPoint
class AudioRoomActivity :
    Hilt_AudioRoomActivity<ActivityAudioroomBinding>() {

    /**
     * Nullable so it can be absent; callers must check before showing or dismissing it.
     */
    private var snackbar: Snackbar? = null

    private var audioService: AudioService? = null

    /**
     * Starts one coroutine per view-model stream so a slow or suspended collector on one stream
     * never delays the others. All are tied to lifecycleScope, so they are cancelled when the
     * activity is destroyed, but they keep collecting while it is stopped in the background.
     */
    private fun observeFlows() {

        // Each launch must be separate: collect on a hot stream does not return, so a second
        // collect in the same coroutine would never start.
        this.lifecycleScope.launch {
            audioRoomViewModel.errorState.collect(errorStateCollector)
        }

        this.lifecycleScope.launch {
            audioRoomViewModel.progress.collect(progressCollector)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.audioChatRoomInfoResponseModel.collect(roomInfoCollector)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.audioBreakAwayResponseModel.collect(breakAwayTimerCollector)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.audioEntranceResponseModel.collect(chatInfoRefreshCollector)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.audioStartResponseModel.collect(chatInfoRefreshOnBreakCollector)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.audioOutEndResponseModel.collect(noOpBreakAwayCollector)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.audioExitResponseModel.collect(breakAwayLeaveCollector)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.audioMemoInfoResponseModel.collect(noOpBreakAwayCollectorSecond)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.audioTimeUpdateResponseModel.collect(beakAwayCollector)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.leaveCheckStatusAndActionResponseModel.collect(chatRoomStatusCollector)

        }

    }


}
