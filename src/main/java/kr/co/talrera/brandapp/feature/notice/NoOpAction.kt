/*
 * Internal callback with no parameters that does nothing when invoked.
 */
package kr.co.talrera.brandapp.feature.notice

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
