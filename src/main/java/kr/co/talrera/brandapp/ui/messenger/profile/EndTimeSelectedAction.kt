/*
 * Handles an end-time pick by logging the time-button event, which StartTimeSelectedAction also
 * sends, and then pushing the picked value into endTimeState.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import kr.co.talrera.brandapp.util.GAFabricAnalytics

internal class EndTimeSelectedAction(private val model: ProfileViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        GAFabricAnalytics.sendEventMessenger("msg_profile_time_btn")
        model.endTimeState.onNext(p1)
    }
}
