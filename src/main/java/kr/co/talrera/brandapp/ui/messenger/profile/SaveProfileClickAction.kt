/*
 * Handles the profile save click as a plain function object. When enabled, it logs an analytics
 * event, then either shows an alert dialog through dialogState or passes the current hours and
 * intro to ProfileViewModel.setProfileInfo. The outcome of that call arrives on the view model's
 * subjects, not here.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileDialogState
import kr.co.talrera.brandapp.models.ui.AlertDialogModel
import kr.co.talrera.brandapp.util.GAFabricAnalytics

class SaveProfileClickAction constructor(
    private val enabled: Boolean,
    private val viewModel: ProfileViewModel,
    private val startTimeValue: State<Int>,
    private val endTimeValue: State<Int>,
    private val dialogState: MutableState<ProfileDialogState>,
    private val introduceValue: State<String>
) : () -> Unit {
    override fun invoke() {
        // When disabled, the click does nothing, not even the analytics event.
        if (enabled) {
            GAFabricAnalytics.sendEventMessenger("msg_profile_modify_btn")
            // The start hour must come before the end hour
            if (getStartTimeValue(startTimeValue) >= getEndTimeValue(endTimeValue)) {
                setDialogState(
                    dialogState,
                    ProfileDialogState.Alert(
                        AlertDialogModel(
                            "예시앱",
                            "시간을 다시 확인해주세요.",
                            "확인",
                            ResetDialogStateAction(dialogState)
                        )
                    )
                )
            } else {
                viewModel.setProfileInfo(
                    getStartTimeValue(startTimeValue),
                    getEndTimeValue(endTimeValue),
                    getIntroduceValue(introduceValue)
                )
            }
        }
    }
}
