/*
 * Handles a start-time pick by logging the time-button analytics event, then pushing the chosen
 * value into the view model's start-time stream.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

class StartTimeSelectedAction(
    private val analytics: GAFabricAnalytics,
    private val model: ProfileViewModel
) : (Int) -> Unit {
    override fun invoke(selected: Int) {
        analytics.sendEventMessenger("msg_profile_time_btn")

        model.startTimeState.onNext(selected)
    }
}
