/*
 * Handles the response to the report request. On success it shows a centered toast and finishes
 * the activity; otherwise it picks a toast message from the response's fail reason.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.extensions.showToastCenter
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.PostMessageDeclareResponse

internal class DeclareResponseConsumer(
    private val activity: BaseComposeActivity
) : Consumer<PostMessageDeclareResponse> {
    override fun accept(t: PostMessageDeclareResponse) {
        // A null data object counts as a failure, so it falls into the else branch.
        if (t.data?.success == true) {
            DevLog.i("DeclareActivity postMessageDeclareResponseState onNext() << success")
            activity.showToastCenter("신고가 완료되었습니다.")
            activity.finish()
        } else {
            DevLog.i("DeclareActivity postMessageDeclareResponseState onNext() << ${t.data?.failReason}")
            // The known reasons are "duplicate" and "maxOver"; a null or any other reason gets the
            // generic failure toast, and the activity stays open.
            when (t.data?.failReason) {
                "duplicate" -> activity.showToastCenter("이미 신고한 메시지입니다.")
                "maxOver" -> activity.showToastCenter("신고 횟수를 초과하였습니다. 대화하고 싶지 않다면 차단해주세요.")
                else -> activity.showToastCenter("신고처리에 실패했습니다.")
            }
        }
    }
}
