/*
 * Handles a start-time pick by logging the time-button event, which EndTimeSelectedAction also
 * sends, and then pushing the value into startTimeState.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import kr.co.talrera.brandapp.util.GAFabricAnalytics

internal class StartTimeSelectedAction(private val model: ProfileViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        GAFabricAnalytics.sendEventMessenger("msg_profile_time_btn")
        model.startTimeState.onNext(p1)
    }
}
