/*
 * An Int callback that ignores its argument, for slots needing no action.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

internal object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
