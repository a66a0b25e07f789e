/*
 * A (Void?) -> Unit callback that ignores its argument entirely.
 */
package kr.co.talrera.brandapp.ui.main

@Suppress("EmptyFunctionBlock")
internal object NoOpVoidFunctionOne : (Void?) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") v: Void?) {
    }
}
