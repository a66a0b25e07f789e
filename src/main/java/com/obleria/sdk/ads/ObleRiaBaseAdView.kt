/*
 * Shared loading, measuring and tracking behaviour for ad views, with subclasses supplying
 * validateAd and draw. loadAd checks that ObleRia is initialized and that placementCode is set,
 * fetches a response through NestAdHttpCall on the IO dispatcher, then handles the result state on
 * the main dispatcher. That handling stores the response and ad info, draws, and notifies
 * adListener. The IS_LOADING entry in states is set when the flow starts and cleared when a known
 * state is handled or an error reaches handleLoadError. Subclasses report clicks and impressions
 * through sendClickLogs and sendImpressionsLogs, which fire tracking URLs before the matching
 * listener callback.
 */
package com.obleria.sdk.ads

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.RequiresPermission
import com.obleria.sdk.exception.ObleRiaException
import com.obleria.sdk.log.TrackingLog
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.NestAdResponseState
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.utils.CoroutineModule
import com.obleria.sdk.utils.NestAdHttpCall
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

abstract class ObleRiaBaseAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    internal var response: ObleRiaResponse? = null

    var adInfo: ObleRiaAdInfo? = null
        private set
    var placementCode: String? = null
    var adListener: ObleRiaAdListener? = null

    var adSize: ObleRiaAdSize? = null
        internal set

    /**
     * Read with get() and passed as adCount on each request, starting at 1.
     */
    private val attemptCount = AtomicInteger(1)
    /**
     * Seeded with IS_LOADING set to false so that isLoading's cast to Boolean finds a value before
     * the first load.
     */
    private val states = ConcurrentHashMap<String, Any>().apply {
        put(IS_LOADING, false)
    }

    @RequiresPermission(android.Manifest.permission.INTERNET)
    open fun loadAd(obleRiaAdRequest: ObleRiaAdRequest) {
        // A missing placementCode is reported with the same NOT_INITIALIZED error, and returning
        // here launches no coroutine, so IS_LOADING is left unchanged.
        if (!ObleRia.isInitialized || placementCode == null) {
            adListener?.onAdFailedToLoad(
                ObleRiaAdError(
                    AdErrorCode.NOT_INITIALIZED.code,
                    AdErrorCode.NOT_INITIALIZED.message
                )
            )
            return
        }

        // The flow is collected by launchIn(this) inside this launched coroutine, so its lifetime
        // follows CoroutineModule's scope rather than the view.
        CoroutineModule.coroutineScope.launch(CoroutineModule.ioDisPatcher) {
            flow {
                emit(
                    NestAdHttpCall.getDataInfoTask(
                        context = context,
                        placementCode = placementCode!!,
                        creativeSpecCodes = arrayListOf(),
                        adRequest = obleRiaAdRequest,
                        adCount = attemptCount.get()
                    )
                )
            }
                .flowOn(CoroutineModule.ioDisPatcher)
                .onStart {
                    // The flag is set on the main dispatcher before the request is emitted.
                    withContext(CoroutineModule.mainDisPatcher) {
                        states[IS_LOADING] = true
                    }
                }
                .catch { error -> handleLoadError(error) }
                .onEach { state ->
                    try {
                        // View drawing and listener callbacks run on the main dispatcher; anything
                        // they throw is caught below and routed to handleLoadError.
                        withContext(CoroutineModule.mainDisPatcher) {
                            when (state) {
                                is NestAdResponseState.Success -> {
                                    // A response that fails validateAd returns without drawing;
                                    // validateAd has told the listener, and IS_LOADING is cleared.
                                    if (!validateAd(state.result)) {
                                        states[IS_LOADING] = false
                                        return@withContext
                                    }

                                    response = state.result
                                    setAdInfo(state.result)
                                    draw(state.result)
                                    adListener?.onAdLoaded()
                                    states[IS_LOADING] = false
                                }

                                is NestAdResponseState.InsufficientAds -> {
                                    // An insufficient-ads result is still validated, stored and
                                    // drawn, but the listener gets an INSUFFICIENT_ADS failure
                                    // instead of onAdLoaded.
                                    if (!validateAd(state.result)) {
                                        states[IS_LOADING] = false
                                        return@withContext
                                    }

                                    response = state.result
                                    setAdInfo(state.result)
                                    draw(state.result)
                                    adListener?.onAdFailedToLoad(
                                        ObleRiaAdError(
                                            AdErrorCode.INSUFFICIENT_ADS.code,
                                            AdErrorCode.INSUFFICIENT_ADS.message
                                        )
                                    )
                                    states[IS_LOADING] = false
                                }

                                is NestAdResponseState.Error -> {
                                    // The state's own error is forwarded, and response and adInfo
                                    // keep their previous values.
                                    adListener?.onAdFailedToLoad(state.error)
                                    states[IS_LOADING] = false
                                }

                                else -> Unit
                            }
                        }
                    } catch (e: Exception) {
                        handleLoadError(e)
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Called on the main dispatcher after response and adInfo have been set from the same result.
     */
    internal abstract suspend fun draw(response: ObleRiaResponse)

    /**
     * Returning false stops handling before the response is stored or drawn.
     */
    internal abstract suspend fun validateAd(response: ObleRiaResponse): Boolean

    private suspend fun handleLoadError(exception: Throwable) {
        // A ObleRiaException keeps its own error code; any other throwable is reported as code
        // 9999 with its message, or the UNKNOWN message if it has none.
        val error = when (exception) {
            is ObleRiaException -> ObleRiaAdError(exception.errorCode, exception.message)
            else -> ObleRiaAdError(AdErrorCode.UNKNOWN.code, exception.message ?: AdErrorCode.UNKNOWN.message)
        }

        withContext(CoroutineModule.mainDisPatcher) {
            states[IS_LOADING] = false
            adListener?.onAdFailedToLoad(error)
        }

        // This runs after the listener has been told, and only when a global handler is set.
        ObleRia.globalExceptionHandler?.caughtException(exception as Exception)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    /**
     * Example: an adSize of 320 by 50 at density 2.0 measures 640 by 100 whatever the parent specs
     * say, while a zero or negative dimension keeps the spec's size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        adSize?.let { size ->
            if (size.width > 0) {
                width = dpToPx(size.width)
            }
            if (size.height > 0) {
                height = dpToPx(size.height)
            }
        }

        setMeasuredDimension(width, height)
    }

    private fun sendLogUrls(urls: List<String>?) {
        urls?.forEach { url -> TrackingLog.sendLogUrl(url, null) }
    }

    fun setAdSize(adSize: ObleRiaAdSize) {
        this.adSize = adSize
    }

    internal fun setAdInfo(it: ObleRiaResponse) {
        // Only the first creative is read, and adInfo is replaced only when all four ids are
        // non-null; otherwise the earlier adInfo stays.
        val currentCreative = it.creatives?.get(0)
        if (currentCreative?.adId != null && currentCreative.adGroupId != null && currentCreative.campaignId != null && currentCreative.adProductId != null) {
            adInfo = ObleRiaAdInfo(
                currentCreative.adProductId,
                currentCreative.campaignId,
                currentCreative.adGroupId,
                currentCreative.adId
            )
        }
    }

    /**
     * With placementCode cleared, a later loadAd reports NOT_INITIALIZED; response and adInfo are
     * not cleared here.
     */
    open fun destroy() {
        placementCode = null
        adListener = null
        adSize = null
    }

    /**
     * The result is truncated by toInt, so 51 dp at density 1.5 gives 76, not 76.5.
     */
    internal fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        context.resources.displayMetrics
    ).toInt()

    fun isLoading(): Boolean = states[IS_LOADING] as Boolean

    /**
     * Tracking URLs go out before onAdClicked; a null list sends nothing but the listener is still
     * called.
     */
    internal fun sendClickLogs(clickLogs: List<String>?) {
        sendLogUrls(clickLogs)
        adListener?.onAdClicked()
    }

    /**
     * Same order as clicks: impression URLs are sent first, then onAdImpression.
     */
    internal fun sendImpressionsLogs(impressionLogs: List<String>?) {
        sendLogUrls(impressionLogs)
        adListener?.onAdImpression()
    }

    companion object {
        /**
         * Key into states for the loading flag read by isLoading.
         */
        const val IS_LOADING = "isLoading"
    }
}
