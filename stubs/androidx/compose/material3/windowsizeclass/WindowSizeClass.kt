// Stand-in for androidx.compose.material3:material3-window-size-class (not served): the width class
// MessengerApp switches on and calculateWindowSizeClass(activity), from the width in dp (600 / 840 bounds).
package androidx.compose.material3.windowsizeclass

import android.app.Activity

enum class WindowWidthSizeClass { Compact, Medium, Expanded }

/**
 * Width only, unlike the library, which also gives a height class.
 */
class WindowSizeClass(val widthSizeClass: WindowWidthSizeClass)

fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    val widthDp = activity.resources.configuration.screenWidthDp
    return WindowSizeClass(
        when {
            widthDp < 600 -> WindowWidthSizeClass.Compact
            widthDp < 840 -> WindowWidthSizeClass.Medium
            else -> WindowWidthSizeClass.Expanded
        }
    )
}
