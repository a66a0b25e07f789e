/*
 * Click handler for saving the messenger profile. In editing mode it logs an analytics event and
 * checks the chosen hours. It then either shows an alert dialog or asks ProfileViewModel to save.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.ui.AlertDialogModel

class SaveProfileAction(
  private val isEditing: Boolean,
  private val analytics: GAFabricAnalytics,
  private val viewModel: ProfileViewModel,
  private val startTime: State<Number>,
  private val endTime: State<Number>,
  private val dialogState: MutableState<ProfileDialogState>,
  private val introduce: State<String>
) : () -> Unit {
  override fun invoke() {
    // Outside editing mode the action does nothing at all.
    if (isEditing) {
      analytics.sendEventMessenger("msg_profile_modify_btn")
      // Hours are truncated with toInt and must be strictly increasing, so 18 to 9 and 10 to 10
      // both show the alert instead of saving.
      if (startTime.value.toInt() >= endTime.value.toInt()) {
        dialogState.value =
          ProfileDialogState.Alert(
            model = AlertDialogModel(
              title = "누리잡",
              text = "시간을 다시 확인해주세요.",
              dismissText = "확인",
              onDismiss = ClearDialogStateAlertAction(dialogState)
            )
          )
      } else {
        viewModel.setProfileInfo(
          startTime.value.toInt(),
          endTime.value.toInt(),
          introduce.value
        )
      }
    }
  }
}
