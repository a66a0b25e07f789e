/*
 * Selector that ignores its argument and always returns null.
 */
package kr.co.talrera.brandapp.feature.notice

private object NullItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
