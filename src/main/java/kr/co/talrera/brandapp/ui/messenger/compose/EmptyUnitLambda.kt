package kr.co.talrera.brandapp.ui.messenger.compose

/**
 * No-op handler, usable as a default for parameterless callbacks.
 */
private object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
        // Default handler: does nothing.
    }
}
