package kr.co.talrera.brandapp.ui.cafe.compose

/**
 * Stateless singleton, so every use shares one instance that ignores the call.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
