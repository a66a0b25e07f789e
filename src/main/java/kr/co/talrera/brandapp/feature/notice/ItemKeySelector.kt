/*
 * Maps a lazy-list index to an item key by applying selector to items[p1].
 */
package kr.co.talrera.brandapp.feature.notice

private class ItemKeySelector(
    private val selector: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = this.selector(this.items[p1])
}
