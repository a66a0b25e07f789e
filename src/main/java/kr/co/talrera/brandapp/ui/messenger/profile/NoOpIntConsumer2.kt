/*
 * A second Int callback that discards its value and has no effect.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

internal object NoOpIntConsumer2 : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
