/*
 * A stateless no-argument callback that returns Unit without any side effect.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

private object NoOpAction9 : () -> Unit {
    override fun invoke() = Unit
}
