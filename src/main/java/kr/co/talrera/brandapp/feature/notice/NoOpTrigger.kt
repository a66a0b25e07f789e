/*
 * Private callback with no parameters that does nothing when invoked.
 */
package kr.co.talrera.brandapp.feature.notice

private object NoOpTrigger : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
