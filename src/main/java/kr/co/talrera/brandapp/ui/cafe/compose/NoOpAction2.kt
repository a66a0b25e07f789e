/*
 * A stateless no-argument callback whose invocation does nothing at all.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

private object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
