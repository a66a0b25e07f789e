/*
 * Forwards each changed introduce text, unchanged, into the view model's introduceState.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

internal class IntroduceChangedAction(private val model: ProfileViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        model.introduceState.onNext(it)
    }
}
