/*
 * A no-argument callback whose call does nothing, used where one is required.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
