/*
 * A stateless no-argument callback that does nothing and returns Unit.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

private object NoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
