/*
 * Submit action for the report screen: it logs a submit event, then branches on the view model's
 * selected option. Depending on that option, it shows an alert through the shared dialog state,
 * opens a web page, or posts the report through the view model. A posted report uses the member
 * index from preferences, the current message's number, the index state and the typed reason. The
 * response to the post is not handled in this class.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import android.content.Intent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.extensions.openWebViewActivity
import kr.co.talrera.brandapp.libraries.framework.extensions.showToastCenter
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.ui.AlertDialogModel
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal class SubmitDeclareAction(
    private val analytics: GAFabricAnalytics,
    private val model: DeclareViewModel,
    private val activity: BaseComposeActivity,
    private val prefDefault: PrefDefault,
    private val intent: Intent,
    private val dialogState: MutableState<DeclareDialogState>,
    private val reasonState: MutableState<String>,
    private val messageState: MutableState<GetMessageResponse.Data.Message>,
    private val indexState: State<Number>
) : () -> Unit {
    override fun invoke() {
        analytics.sendEventMessenger("msg_chat_sue_comp_btn")
        when (model.selectedState) {
            -1 -> {
                // Replacing the dialog state with an Alert shows the prompt; its ResetDialogAction
                // sets the state back to None.
                dialogState.value =
                    DeclareDialogState.Alert(
                        AlertDialogModel(
                            "예시앱",
                            "옵션을 선택해주세요.",
                            "확인",
                            ResetDialogAction(dialogState)
                        )
                    )
            }
            // This option requires a reason typed by the user
            109 -> {
                // isBlank also rejects whitespace-only input such as "  ", which shows a toast and
                // sends nothing.
                if (reasonState.value.isBlank()) {
                    activity.showToastCenter("신고 사유를 입력해주세요.")
                } else {
                    // If memIdx does not parse as a Long, or the message has no chttMsgNo, nothing
                    // is posted and no message is shown.
                    prefDefault.memIdx.toLongOrNull()?.let { memberIndex ->
                        messageState.value.chttMsgNo?.let { messageNumber ->
                            model.postMessageDeclare(
                                memberIndex,
                                messageNumber,
                                indexState.value.toInt(),
                                reasonState.value
                            )
                        }
                    }
                }
            }
            // This option is reported through a web page
            108 -> {
                // A null chttMsgNo skips opening the page silently; otherwise the number goes in
                // as the msg_no query parameter.
                messageState.value.chttMsgNo?.let { messageNumber ->
                    val url = "https://www.jobportal.example/zf_user/help/inquery/illegal-photograph?msg_no=$messageNumber"
                    activity.openWebViewActivity(intent, url)
                }
            }
            else -> {
                // Unlike 109, the reason is sent without a blank check, so it may be empty; the
                // index state is cut to an Int, so 2.7 becomes 2.
                prefDefault.memIdx.toLongOrNull()?.let { memberIndex ->
                    messageState.value.chttMsgNo?.let { messageNumber ->
                        model.postMessageDeclare(
                            memberIndex,
                            messageNumber,
                            indexState.value.toInt(),
                            reasonState.value
                        )
                    }
                }
            }
        }
    }
}
