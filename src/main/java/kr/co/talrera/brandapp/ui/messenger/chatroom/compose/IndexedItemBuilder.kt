/*
 * Maps an index to content(index, items[index]); an out-of-range index throws.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

class IndexedItemBuilder(
    private val content: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int) = content(index, items[index])
}
