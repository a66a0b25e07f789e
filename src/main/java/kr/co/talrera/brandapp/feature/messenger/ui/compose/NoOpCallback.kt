/*
 * A singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

private object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
