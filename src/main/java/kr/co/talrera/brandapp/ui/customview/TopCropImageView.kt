/*
 * An image view that scales its drawable to fill the whole view, cropping whatever overflows, and
 * pins the result to the top-left or top-right corner instead of centering it. The constructors
 * force the MATRIX scale type and read the pivot from XML. onMeasure then recomputes the image
 * matrix from the measured size and the drawable's intrinsic size on every measure pass.
 */
package kr.co.talrera.brandapp.ui.customview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kr.co.talrera.brandapp.R

class TopCropImageView : AppCompatImageView {

    constructor(context: Context) : super(context) { applyAttributes(context, null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { applyAttributes(context, attrs) }

    /**
     * Stays StartTop when the view is built in code. When it is inflated with attributes,
     * applyAttributes overwrites it, and any value other than "startTop" resolves to EndTop.
     * Changing it later takes effect only on the next measure pass, because only onMeasure builds
     * the matrix.
     */
    var cropPivot = CropPivot.StartTop

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // ImageView applies imageMatrix only under the MATRIX scale type, so without this line the
        // matrix set in onMeasure would have no effect.
        scaleType = ImageView.ScaleType.MATRIX

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TopCropImageView)
            cropPivot = when (a.getString(0)) {
                "startTop" -> CropPivot.StartTop
                "endTop" -> CropPivot.EndTop
                else -> CropPivot.EndTop
            }
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val matrix = Matrix()
        val measuredHeight = this.measuredHeight
        val measuredWidth = this.measuredWidth
        // With no drawable, the method returns before assigning imageMatrix, so any earlier matrix
        // stays in place.
        val drawable = this.drawable ?: return

        val imageWidth = drawable.intrinsicWidth
        val imageHeight = drawable.intrinsicHeight

        val scaleX = measuredWidth / imageWidth.toFloat()
        val scaleY = measuredHeight / imageHeight.toFloat()
        // Taking the larger ratio makes the image cover both dimensions. Example: a 300x300 view
        // with a 600x400 image gives scaleX 0.5 and scaleY 0.75. The scale is then 0.75, which
        // makes a 450x300 image whose extra 150px of width gets cropped.
        val scale = scaleX.coerceAtLeast(scaleY)

        matrix.reset()
        matrix.postScale(scale, scale)

        if (cropPivot == CropPivot.StartTop) {
            val dy = 0F
            val dx = 0F

            matrix.postTranslate(dx, dy)
        } else if (cropPivot == CropPivot.EndTop) {
            // The horizontal offset is zero or negative, so the image's right and top edges line up with
            // the view's. In the 300x600-on-300x300 case, dy and dx are both 0.
            val dy = 0F
            // For the 600x400 image in a 300x300 view, dx is 300 - 450 = -150, which shifts the
            // image left by 150px.
            val dx = measuredWidth - imageWidth * scale

            matrix.postTranslate(dx, dy)
        }

        this.imageMatrix = matrix
    }

    enum class CropPivot {
        StartTop, EndTop
    }
}
