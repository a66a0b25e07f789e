/*
 * Stateless no-argument callback object whose invoke does nothing when called.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
