/*
 * Maps every index to null after reading the list element at that index, so an index outside the
 * list throws.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

class IndexedKeyLambda(private val list: List<Any?>) : Function1<Int, Any?> {

  override fun invoke(n: Int): Any? {
    list.get(n)
    return null
  }
}
