/*
 * Turns an index-and-item block into a one-argument function by looking up the list element for
 * each index and returning whatever the block returns.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

class IndexedItemLambda(
  private val block: (Int, Any?) -> Any,
  private val list: List<Any?>
) : Function1<Int, Any> {

  override fun invoke(n: Int): Any {
    // An index outside the list throws IndexOutOfBoundsException before the block runs.
    return block.invoke(n, list.get(n))
  }
}
