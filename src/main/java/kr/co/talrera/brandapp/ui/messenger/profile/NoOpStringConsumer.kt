/*
 * A String callback that ignores its input, for slots where nothing happens.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {}
}
