/*
 * A one-argument function that ignores its input and always returns null.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

object NullItemKeyLookup : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
