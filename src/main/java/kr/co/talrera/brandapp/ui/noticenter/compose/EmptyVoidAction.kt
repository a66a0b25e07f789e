/*
 * Another stateless no-argument callback whose invoke returns immediately without any effect.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

internal object EmptyVoidAction : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
