/*
 * Maps a position to minus twice its value, so index 3 gives -6.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

internal object NegateDoubleIndex : (Int) -> Int {
    override fun invoke(index: Int): Int = -index * 2
}
