/*
 * Maps a list position to a key by applying keyOf to the model at that index.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

class NotiCenterListItemsDefault6(
    private val keyOf: (Any) -> Any,
    private val models: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = keyOf(models[index])
}
