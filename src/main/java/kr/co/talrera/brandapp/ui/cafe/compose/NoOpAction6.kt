/*
 * A stateless no-argument callback with no effect, returning Unit when invoked.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

private object NoOpAction6 : () -> Unit {
    override fun invoke() = Unit
}
