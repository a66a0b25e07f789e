/*
 * A no-argument callback whose invocation has no effect and returns Unit.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

@Suppress("EmptyFunctionBlock")
internal object DefaultAction : () -> Unit {
    override fun invoke() = Unit
}
