/*
 * Vertical seek bar built on a horizontal one: specs and sizes are swapped going into and out of
 * the base class, the canvas is rotated before the base draws, and touches are mapped to progress
 * here. Each constructor sets progress to 100 and installs a pre-rotated thumb and a rounded red
 * track. Drags are averaged, sent to a listener held here, and each progress change re-runs
 * onSizeChanged.
 */
package com.obleria.sdk.ads

import android.app.ActionBar
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.obleria.sdk.R
import java.util.LinkedList

class VerticalSeekBar : AppCompatSeekBar {
    private val smoothingWindow = 5
    /**
     * Raw drag samples, oldest first; they are not cleared between gestures.
     */
    private val recentValues: LinkedList<Int> = LinkedList()

    /**
     * The base class never gets this listener, so only the calls below reach it.
     */
    private var seekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null

    constructor(context: Context?) : super(context!!) {
        setDefaultProgress()
        applyThumbImage()
        applyProgressStyle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        setDefaultProgress()
        applyThumbImage()
        applyProgressStyle()
    }

    constructor(context: Context?, width: Int, height: Int) : super(context!!) {
        setDefaultProgress()
        applyThumbImage()
        applyProgressStyle()
        val params = ActionBar.LayoutParams(width, height)
        layoutParams = params
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setDefaultProgress()
        applyThumbImage()
        applyProgressStyle()
    }

    private fun setDefaultProgress() {
        // With the default max of 100, the thumb starts at the top.
        progress = 100
    }

    private fun applyProgressStyle() {
        val shape = GradientDrawable()
        shape.cornerRadius = 200f
        shape.setColor(Color.parseColor("#da3238"))

        val layerDrawable = LayerDrawable(arrayOf<Drawable>(shape))
        // The 15 px insets above and below, in the base's unrotated frame, thin the track by 30
        // px.
        layerDrawable.setLayerInset(0, 0, 15, 0, 15)

        progressDrawable = layerDrawable
    }

    private fun applyThumbImage() {
        val drawable = ContextCompat.getDrawable(context, R.drawable.obleria_bar_controller)
        if (drawable != null) {
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            val matrix = Matrix()
            matrix.postRotate(90f) // Rotate 90 clockwise
            // Turning the image 90 degrees cancels the -90 degree canvas rotation in onDraw.
            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val resizedBitmap = Bitmap.createScaledBitmap(rotatedBitmap, 60, 60, true)
            // Cuts 7 px off each side and 8 px off top and bottom of the 60 by 60 image, leaving
            // 46 by 44.
            val finalBitMap = Bitmap.createBitmap(resizedBitmap, 7, 8, resizedBitmap.width - 14, resizedBitmap.height - 16)
            val drawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, finalBitMap)
            setThumb(drawable)
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // Base point (x, y) lands at screen (y, height - x), so zero progress draws at the bottom
        // and max at the top.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base measures a horizontal bar whose length comes from the height spec; the result
        // is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onStartTrackingTouch()
                // Stops scrolling parents taking the gesture; a press alone leaves progress as it
                // is.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // With max 100 and height 400, y = 100 gives 100 - 25 = 75; touches outside the
                // view give values beyond 0..max.
                val progress = max - (max * event.y / height).toInt()
                recentValues.add(progress)
                if (recentValues.size > smoothingWindow) {
                    recentValues.removeFirst()
                }
                val progressSum = recentValues.sum()
                // The integer mean truncates: 70, 71, 72, 73, 74 sum to 360 and set 72.
                this.progress = progressSum.div(recentValues.size)
                onSizeChanged(width, height, 0, 0)
                onProgressChanged(this.progress, true)
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                onStopTrackingTouch()
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Consuming every event keeps the rest of the gesture coming here.
        return true
    }

    private fun onStartTrackingTouch() {
        if (seekBarChangeListener != null) {
            seekBarChangeListener!!.onStartTrackingTouch(this)
        }
    }

    private fun onProgressChanged(progress: Int, fromUser: Boolean) {
        if (seekBarChangeListener != null) {
            seekBarChangeListener!!.onProgressChanged(this, progress, fromUser)
        }
    }

    private fun onStopTrackingTouch() {
        if (seekBarChangeListener != null) {
            seekBarChangeListener!!.onStopTrackingTouch(this)
        }
    }

    override fun setOnSeekBarChangeListener(
        onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener?
    ) {
        seekBarChangeListener = onSeekBarChangeListener
    }

    @Synchronized override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }
}
