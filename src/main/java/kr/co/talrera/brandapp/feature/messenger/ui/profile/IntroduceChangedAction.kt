/*
 * Forwards each edited introduction text, unchanged, into the view model's introduce stream.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

class IntroduceChangedAction(private val model: ProfileViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        model.introduceState.onNext(value)
    }
}
