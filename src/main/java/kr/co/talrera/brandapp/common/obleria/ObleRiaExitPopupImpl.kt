/*
 * Wraps the ad SDK's popup ad view as an activity-scoped exit popup that lets the user either
 * dismiss it or quit. initializePopupAd must run first: it builds the view, attaches load and
 * button listeners, applies styling and starts loading. showPopup and cleanup act only on the view
 * it created. Load results are exposed as three flags, noAds, error and complete. The listeners
 * only ever set these flags to true, and only the setters can clear them.
 */
package kr.co.talrera.brandapp.common.obleria

import android.app.Activity

import com.obleria.sdk.ads.ObleRiaAdListener
import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.ads.ObleRiaAdSize
import com.obleria.sdk.ads.popup.ObleRiaPopupAdListener
import com.obleria.sdk.ads.popup.ObleRiaPopupAdView
import com.obleria.sdk.ads.popup.ObleRiaPopupAdViewOptions
import com.obleria.sdk.model.error.ObleRiaAdError

import dagger.hilt.android.scopes.ActivityScoped

import javax.inject.Inject

import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.libraries.framework.ads.ObleRiaExitPopup
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

@ActivityScoped
class ObleRiaExitPopupImpl @Inject constructor(
    private val activity: Activity,
) : ObleRiaExitPopup {

    /**
     * This is null before initializePopupAd and after cleanup. Every later call uses safe calls,
     * so showPopup does nothing in those states.
     */
    private var popupAdView: ObleRiaPopupAdView? = null

    private var lastShownAt = 0L
    private var noAds: Boolean = false
    private var error: Boolean = false
    private var complete: Boolean = false

    override fun initializePopupAd() {
        popupAdView = ObleRiaPopupAdView(activity).apply {
            placementCode = "YOUR_PLACEMENT_CODE"
        }

        popupAdView?.let { adView ->
            adView.adSize = ObleRiaAdSize(320, 480)
            adView.adListener = object : ObleRiaAdListener() {
                override fun onAdFailedToLoad(error: ObleRiaAdError) {
                    DevLog.d("brandtest exitpopup onAdFailedToLoad : " + error)
                    super.onAdFailedToLoad(error)
                    // A no-ads result is recorded apart from other failures and returns early, so
                    // it never sets the error flag.
                    if (error.code == ObleRiaAdRequest.ERROR_CODE_NO_ADS) {
                        noAds = true
                        return
                    }
                    // The parameter named error shadows the field, so the qualified this is needed
                    // to reach the flag.
                    this@ObleRiaExitPopupImpl.error = true
                }

                override fun onAdLoaded() {
                    DevLog.d("brandtest exitpopup onAdLoaded()")
                    this@ObleRiaExitPopupImpl.complete = true
                }
            }
            adView.popupAdListener = object : ObleRiaPopupAdListener {
                override fun onLeftButtonClicked() {
                    popupAdView?.dismiss()
                }

                override fun onRightButtonClicked() {
                    popupAdView?.dismiss()
                    // finishAffinity closes this activity and the ones below it in the current
                    // task that share its affinity, so this button quits rather than only closing
                    // the popup.
                    activity.finishAffinity()
                }
            }
        }


        val obleRiaPopupViewOptions = ObleRiaPopupAdViewOptions.Builder()
            .setLeftButtonText("돌아가기")
            .setLeftButtonFontName(R.font.pretendard_regular)
            .setLeftButtonFontColor("#373F57")
            .setLeftButtonColor("#FFFFFF")
            .setRightButtonText("앱 종료하기")
            .setRightButtonFontName(R.font.pretendard_regular)
            .setRightButtonFontColor("#FFFFFF")
            .setRightButtonColor("#373F57")
            .setImageBorderColor("#00FFFFFF")
            .setLeftButtonBorderColor("#FFFFFF")
            .setRightButtonBorderColor("#373F57")
            .build()

        popupAdView?.options = obleRiaPopupViewOptions

        val adRequest = ObleRiaAdRequest.Builder()
            .build()

        // Loading starts only after the size, listeners and options are in place, so the first
        // load result reaches the listeners set above.
        popupAdView?.loadAd(adRequest)
    }

    override fun cleanup() {
        popupAdView?.dismiss()
        popupAdView = null
    }

    override fun showPopup() {
        lastShownAt = System.currentTimeMillis()
        popupAdView?.show()
    }

    override fun isNoAds(): Boolean {
        return noAds
    }

    override fun isError(): Boolean {
        return error
    }

    override fun isComplete(): Boolean {
        return complete
    }

    override fun setNoAds(noAds: Boolean) {
        this.noAds = noAds
    }

    override fun setError(error: Boolean) {
        this.error = error
    }

    override fun setComplete(complete: Boolean) {
        this.complete = complete
    }
}
