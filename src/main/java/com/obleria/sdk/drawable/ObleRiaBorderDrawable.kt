/*
 * Paints a rounded rectangle with its own radius for each corner, filled with one color and
 * outlined with another. One path, rebuilt on each draw from the current bounds, serves both
 * paints. Alpha and color-filter changes apply to both paints and trigger a redraw.
 */
package com.obleria.sdk.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable

/**
 * Needed for the getOpacity override below.
 */
@Suppress("DEPRECATION")
class ObleRiaBorderDrawable(
    private val backgroundColor: Int = 0,
    private val borderColor: Int = 0,
    private val borderWidth: Int = 1,
    private val topRightRadius: Float = 0f,
    private val topLeftRadius: Float = 0f,
    private val bottomRightRadius: Float = 0f,
    private val bottomLeftRadius: Float = 0f
) : Drawable() {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
        style = Paint.Style.FILL
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderWidth.toFloat()
    }

    /**
     * Reused between draws to avoid building a new Path each time.
     */
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val rect = bounds
        // A stroke is centered on its path, so insetting by half its width keeps it inside the
        // bounds. For example, a width of 4 gives an inset of 2.
        val inset = borderWidth / 2f

        // Without the reset, each draw would append another rectangle to the reused path.
        path.reset()

        // Create rounded rectangle path
        val left = rect.left + inset
        val top = rect.top + inset
        val right = rect.right - inset
        val bottom = rect.bottom - inset

        // addRoundRect expects x and y radius pairs clockwise from top-left, which differs from
        // the constructor's parameter order.
        val radii = floatArrayOf(
            topLeftRadius, topLeftRadius,       // top-left
            topRightRadius, topRightRadius,     // top-right
            bottomRightRadius, bottomRightRadius,   // bottom-right
            bottomLeftRadius, bottomLeftRadius  // bottom-left
        )

        // The fill is drawn first so the border paints over its edge.
        path.addRoundRect(left, top, right, bottom, radii, Path.Direction.CW)

        // Draw background
        canvas.drawPath(path, backgroundPaint)

        // Draw border
        canvas.drawPath(path, borderPaint)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        borderPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT

    /**
     * Returning -1 means there is no intrinsic size, so the drawable takes whatever bounds it is
     * given.
     */
    override fun getIntrinsicWidth(): Int = -1
    override fun getIntrinsicHeight(): Int = -1
}
