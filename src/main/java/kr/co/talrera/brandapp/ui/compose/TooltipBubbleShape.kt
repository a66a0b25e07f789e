/*
 * Builds a rounded speech-bubble outline with a downward arrow near its bottom-left edge. The body
 * fills the top size.height - arrowHeight pixels, and the arrow fills the strip below. The Dp
 * inputs become pixels through the given density, and then one path traces the edge clockwise.
 */
package kr.co.talrera.brandapp.ui.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class TooltipBubbleShape(
    val arrowPadding: Dp,
    val arrowWidth: Dp,
    val arrowHeight: Dp,
    val radius: Dp
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        val radiusPx: Float
        val arrowPaddingPx: Float
        val arrowWidthPx: Float
        val arrowHeightPx: Float

        with(density) {
            radiusPx = radius.toPx()
            arrowPaddingPx = arrowPadding.toPx()
            arrowWidthPx = arrowWidth.toPx()
            arrowHeightPx = arrowHeight.toPx()
        }

        val path = Path().apply {
            moveTo(radiusPx, 0f) // top-left
            lineTo(size.width - radiusPx, 0f) // top-right
            // Each corner is a quadratic curve whose control point is the sharp rectangle corner,
            // which rounds it by radius pixels.
            quadraticBezierTo(
                size.width,
                0f,
                size.width,
                radiusPx
            ) // end of bubble top-right corner
            lineTo(
                size.width,
                size.height - arrowHeightPx - radiusPx
            ) // start of bubble bottom-right corner
            quadraticBezierTo(
                size.width,
                size.height - arrowHeightPx,
                size.width - radiusPx,
                size.height - arrowHeightPx
            ) // end of bubble bottom-right corner
            // With a 100x50 px size, radius 8, arrowPadding 12, arrowWidth 16 and arrowHeight 10,
            // the body bottom is at y=40, the arrow base runs from x=28 back to x=12, and the tip
            // is at (20, 50).
            lineTo(arrowPaddingPx + arrowWidthPx, size.height - arrowHeightPx)
            lineTo(arrowWidthPx / 2 + arrowPaddingPx, size.height) // arrow tip
            lineTo(arrowPaddingPx, size.height - arrowHeightPx)
            // The arrow sits on the straight bottom edge only while arrowPadding is at least
            // radius and arrowPadding + arrowWidth stays within size.width - radius.
            lineTo(radiusPx, size.height - arrowHeightPx) // start of bubble bottom-left corner
            quadraticBezierTo(
                0f,
                size.height - arrowHeightPx,
                0f,
                size.height - arrowHeightPx - radiusPx
            ) // end of bubble bottom-left corner
            lineTo(0f, radiusPx) // start of bubble top-left corner
            quadraticBezierTo(0f, 0f, radiusPx, 0f)
        }
        return Outline.Generic(path)
    }
}
