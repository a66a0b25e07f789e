/*
 * Holds two flags for whether a scrollable view is at its top or bottom.
 */
package kr.co.talrera.brandapp.libraries.components.compose

data class ScrollContext(val isTop: Boolean, val isBottom: Boolean)
