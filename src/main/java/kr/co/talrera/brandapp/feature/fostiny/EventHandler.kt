/*
 * Dispatches each audio-room event to the activity's timer, popup, snackbar and exit handling.
 * handleEvent maps each event case to one or two activity calls. The network-delay events share
 * the activity's snackbar and receiving timer, showing or hiding the bar while restarting or
 * cancelling the timer.
 */
package kr.co.talrera.brandapp.feature.fostiny

import android.view.View
import kr.co.talrera.brandapp.feature.fostiny.popup.FostinyPopup
import kr.co.talrera.brandapp.feature.fostiny.state.FostinyAudioRoomEvent
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * Click target for the snackbar's confirm action.
 */
private fun dismissSnackbar(
    activity: FostinyAudioRoomActivity,
    it: View,
) {
    activity.snackBar.dismiss()
}

internal suspend fun FostinyAudioRoomActivity.handleEvent(event: FostinyAudioRoomEvent) {
    when (event) {

        is FostinyAudioRoomEvent.CloseHandler -> {
            showExpireTerminationPopup()
        }

        is FostinyAudioRoomEvent.SettingTime -> {
            updateTimerDisplay(event.bundle)
        }

        is FostinyAudioRoomEvent.FinishAndIntro -> {
            finish()
        }

        is FostinyAudioRoomEvent.WaitingTimerEnd -> {
            checkAndRunTimer()
            checkStartMode()
        }

        is FostinyAudioRoomEvent.TimerFinishEnd -> {
            handleTalkTimeout()
        }

        is FostinyAudioRoomEvent.WebRtcIceDisconnect -> {
            // An ICE disconnect and CloseNoFeed both end in the same signal-disconnected handling.
            handleSignalDisconnected()
        }

        is FostinyAudioRoomEvent.NoShowCheckTimer -> {
            checkFiveMinuteWait()
        }

        is FostinyAudioRoomEvent.InitAudioPopup -> {
            // The voice stream is raised to maximum before the popup. The boolean picks the
            // sound-mode variant, and any exception from showing the popup is swallowed.
            audioManager?.setMaxVoiceStream()
            try {
                showSoundModePopup(true)
            } catch (ignored: Exception) {
            }
        }

        is FostinyAudioRoomEvent.InitNoAudioPopup -> {
            audioManager?.setMaxVoiceStream()
            try {
                showSoundModePopup(false)
            } catch (ignored: Exception) {
            }
        }

        is FostinyAudioRoomEvent.WebRtcConnectionError -> {
            fostinyStatusLogger.setStatus("webRTCConnectionError")
        }

        is FostinyAudioRoomEvent.ReceivingSnackbarShow -> {
            DevLog.i("network delay snackbar shown")
            // The action is reattached on every show event, and tapping it only dismisses the bar.
            snackBar.setAction("확인") {
                dismissSnackbar(this, it)
            }

            if (!snackBar.isShown) {
                snackBar.show()
            }

            // Cancelling and then starting restarts the receiving timer on each delay event.
            cancelReceivingTimer()
            startReceivingTimer()
        }

        is FostinyAudioRoomEvent.ReceivingSnackbarHide -> {
            DevLog.i("network delay snackbar hide")
            if (snackBar.isShown) {
                snackBar.dismiss()
            }
            // Hiding also cancels the timer, even if the bar was already gone.
            cancelReceivingTimer()
        }

        is FostinyAudioRoomEvent.ReceivingDelayAlertShow -> {
            fostinyStatusLogger.setStatus("networkDelay10mAlertExit")
            // Timers stop and the mic turns off before the popup appears; the room is left only
            // from the popup's callback.
            cancelAllTimers()
            audioService?.onTurnOffMic()
            FostinyPopup.popupNetworkError(this) {
                leaveAudioRoom()
            }.show()
        }

        is FostinyAudioRoomEvent.NoResponseTimerFinishEnd -> {
            checkNoResponseFromCounselor()
        }

        is FostinyAudioRoomEvent.CloseNoFeed -> {
            handleSignalDisconnected()
        }

        is FostinyAudioRoomEvent.NonPopupClose -> {
            leaveAudioRoom()
        }

        is FostinyAudioRoomEvent.VisibleBtnLeave -> {
            // The leave button is shown only for the teller role; other roles ignore this event.
            if (chatRoomInfo?.selMemRole == FostinyMemRoleType.TELLER.label) {
                binding.layerLeaveButton.visibility = View.VISIBLE
            }
        }
    }
}
