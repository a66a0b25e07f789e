/*
 * A third empty no-argument callback, with no effect and no state.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

internal object NoOpUnitAction3 : () -> Unit {
    override fun invoke() {}
}
