/*
 * Maps a list position to keyOf of the model at that index; the result may be null.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

class NotiCenterListItemsDefault7(
    private val keyOf: (Any) -> Any?,
    private val models: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = keyOf(models[index])
}
