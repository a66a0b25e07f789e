/*
 * Do-nothing () -> Unit object, usable as a default click handler.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

private object NoOpActionSeven : () -> Unit {

    override fun invoke() = Unit
}
