/*
 * A one-argument function that ignores its input and always returns null.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

object NotiCenterListItemsDefault5 : Function1<Any?, Nothing?> {
    override fun invoke(unused: Any?) = null
}
