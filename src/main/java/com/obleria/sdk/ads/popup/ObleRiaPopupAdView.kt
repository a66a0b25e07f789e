/*
 * Shows an image ad as a popup dialog. validateAd admits only responses that draw can render. draw
 * then builds the whole view tree and the Dialog ahead of time, and stores them with the
 * creative's impression URLs, so show() only displays the dialog and reports impressions. Calling
 * show() before draw has stored a dialog gets onFailedToShow instead. Button taps go to
 * popupAdListener; image taps send the click logs and open the landing page.
 */
package com.obleria.sdk.ads.popup

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.obleria.sdk.ads.ObleRiaAdSize
import com.obleria.sdk.ads.ObleRiaBaseAdView
import com.obleria.sdk.drawable.ObleRiaBorderDrawable
import com.obleria.sdk.enums.popup.ButtonPosition
import com.obleria.sdk.enums.popup.CornerStyle
import com.obleria.sdk.enums.popup.PopupPosition
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.utils.ImageLoader

/**
 * The popup ad: loads like the other ad views, then show() puts the ad's image in a dialog with a
 * left and a right button. Texts, fonts and colours come from [options]; a text left unset there
 * takes the one the ad's layout carries, which also places the popup, its buttons and its corners.
 */
class ObleRiaPopupAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    ObleRiaBaseAdView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Receives the left and right button taps and onFailedToShow; while null, these events are
     * dropped.
     */
    var popupAdListener: ObleRiaPopupAdListener? = null
    /**
     * Read only when draw runs, so changes made after an ad has drawn don't reach the dialog
     * already built.
     */
    var options: ObleRiaPopupAdViewOptions = ObleRiaPopupAdViewOptions()

    /**
     * Built by draw once an ad has loaded; until then show() reports onFailedToShow.
     */
    private var dialog: Dialog? = null
    /**
     * Copied from the drawn creative and sent on every show; null until draw has run.
     */
    private var impressionUrls: List<String>? = null

    /**
     * Only POPUP responses whose first creative has images pass; others report INVALID_REQUEST.
     */
    override suspend fun validateAd(response: ObleRiaResponse): Boolean {
        // A null creatives list, a null or empty image list on the first creative, or any type
        // other than POPUP fails the check.
        if (response.type == "POPUP" && !response.creatives?.firstOrNull()?.images.isNullOrEmpty()) return true

        // The failure goes to adListener, not to popupAdListener.
        adListener?.onAdFailedToLoad(ObleRiaAdError(AdErrorCode.INVALID_REQUEST.code, AdErrorCode.INVALID_REQUEST.message))
        return false
    }

    override suspend fun draw(response: ObleRiaResponse) {
        // These !! hold for any response validateAd accepts, since its first creative has at least
        // one image; only the first creative and first image are used.
        val creative = response.creatives!![0]
        val image = creative.images!![0]
        val layout = creative.layout
        // An adSize set on the view wins; otherwise the size is built from the image.
        val size = adSize ?: ObleRiaAdSize(context, image)
        // Only ROUNDED gives corners, 12 dp on all four corners of the content background; any
        // other style, or no layout, gives square corners.
        val radius = if (layout?.cornerStyle == CornerStyle.ROUNDED) dpToPx(12).toFloat() else 0f

        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageDrawable(ImageLoader.loadDrawableFromUrl(context, image.resourceUrl))
            background = ObleRiaBorderDrawable(borderColor = Color.parseColor(options.imageBorderColor), borderWidth = dpToPx(1))
            // The image box is exactly the ad size in pixels, and FIT_CENTER keeps the image's
            // aspect ratio inside it.
            layoutParams = LinearLayout.LayoutParams(size.getWidthInPixels(context), size.getHeightInPixels(context))
            setOnClickListener {
                // The click URLs are sent before the landing page opens.
                sendClickLogs(image.clickUrls)
                // With no landingUrl the click logs are still sent, but no page opens.
                image.landingUrl?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
        }
        val buttons = LinearLayout(context).apply {
            // A button text set in options wins over the layout's; the font, colours and border
            // come only from options.
            addView(button(options.leftButtonText ?: layout?.leftButtonText, options.leftButtonFontName, options.leftButtonFontColor,
                options.leftButtonColor, options.leftButtonBorderColor) { popupAdListener?.onLeftButtonClicked() })
            addView(button(options.rightButtonText ?: layout?.rightButtonText, options.rightButtonFontName, options.rightButtonFontColor,
                options.rightButtonColor, options.rightButtonBorderColor) { popupAdListener?.onRightButtonClicked() })
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = ObleRiaBorderDrawable(
                backgroundColor = Color.parseColor(options.backgroundColor ?: "#FFFFFF"),
                topRightRadius = radius, topLeftRadius = radius, bottomRightRadius = radius, bottomLeftRadius = radius
            )
            // Buttons go above the image only for IMAGE_TOP; any other position, or no layout,
            // puts them below, so exactly one of these two lines adds them.
            if (layout?.buttonPosition == ButtonPosition.IMAGE_TOP) addView(buttons)
            addView(imageView)
            if (layout?.buttonPosition != ButtonPosition.IMAGE_TOP) addView(buttons)
        }
        // Each draw replaces the stored dialog with a newly built one.
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            // The transparent window background lets the content's own background and corners show
            // instead of the dialog's default frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Only BOTTOM pins the popup to the bottom edge; everything else, including no layout,
            // centres it.
            window?.setGravity(if (layout?.popupPosition == PopupPosition.BOTTOM) Gravity.BOTTOM else Gravity.CENTER)
        }
        impressionUrls = creative.impressionUrls
    }

    /**
     * font is a font resource id passed to ResourcesCompat.getFont; a null id keeps the default
     * typeface.
     */
    private fun button(text: String?, font: Int?, fontColor: String?, color: String?, borderColor: String?, onClick: () -> Unit) =
        TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setPadding(0, dpToPx(14), 0, dpToPx(14))
            font?.let { typeface = ResourcesCompat.getFont(context, it) }
            setTextColor(Color.parseColor(fontColor))
            background = ObleRiaBorderDrawable(backgroundColor = Color.parseColor(color), borderColor = Color.parseColor(borderColor))
            // Zero width with weight 1 makes the two buttons split the row's width equally.
            layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            setOnClickListener { onClick() }
        }

    /**
     * Each show sends the ad's impression URLs.
     */
    fun show() {
        // Copying the field to a local keeps the null check valid for the rest of the method,
        // since dialog is a var.
        val dialog = dialog
        if (dialog == null) {
            popupAdListener?.onFailedToShow()
            return
        }
        dialog.show()
        // Impressions are sent after the dialog appears, and again on every later show of the same
        // ad.
        sendImpressionsLogs(impressionUrls)
    }

    /**
     * The dialog is hidden but kept, so a later show() displays the same ad again.
     */
    fun dismiss() {
        dialog?.dismiss()
    }
}
