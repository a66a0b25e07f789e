/*
 * Singleton callback that does nothing and returns Unit when called.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

@Suppress("EmptyFunctionBlock")
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
