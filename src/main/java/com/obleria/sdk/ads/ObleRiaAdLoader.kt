/*
 * Requests native custom ads for one placement and hands each returned creative to the listener
 * registered for its creative spec code. loadAd checks initialization, then runs a one-value flow
 * on the IO dispatcher that fetches a response state sized by adsToLoad. It switches to the main
 * dispatcher to act on that state. For creatives, images are optionally downloaded in parallel
 * before each creative is wrapped and delivered. The Builder gathers spec ids, listeners and
 * options, and loadAds sets the ad count before delegating to loadAd.
 */
package com.obleria.sdk.ads

import android.Manifest
import android.content.Context
import androidx.annotation.RequiresPermission
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import com.obleria.sdk.exception.ObleRiaException
import com.obleria.sdk.internal.ObleRiaNativeCustomAdImpl
import com.obleria.sdk.internal.ObleRiaVastModel
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.NestAdResponseState
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.utils.CoroutineModule
import com.obleria.sdk.utils.ImageLoader
import com.obleria.sdk.utils.NestAdHttpCall
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ObleRiaAdLoader private constructor(
    private val context: Context,
    private val placementCode: String,
    private val creativeSpecIds: List<String>,
    private val adListener: ObleRiaAdListener?,
    private val customAdLoadedListeners: Map<String, ObleRiaNativeCustomAd.OnCustomAdLoadedListener>,
    private val customClickListeners: Map<String, ObleRiaNativeCustomAd.OnCustomClickListener>,
    private val nativeAdOptions: ObleRiaNativeAdOptions
) {
    /**
     * Count of ads asked for, read once per request; loadAds swaps in a new AtomicInteger, and the
     * value stays for later loadAd calls on this loader.
     */
    private var adsToLoad = AtomicInteger(1)
    /**
     * The loading flag sits under IS_LOADING and is seeded false, so the non-null assertion in
     * isLoading holds before the first load.
     */
    private val loadingStates = ConcurrentHashMap<String, Boolean>().apply {
        put(IS_LOADING, false)
    }
    val isLoading get() = loadingStates[IS_LOADING]!!

    /**
     * Creatives whose spec code has no registered loaded listener are skipped without notice; a
     * null spec code throws, and that exception reaches handleError through the try in loadAd.
     */
    private fun deliverCreatives(responseState: NestAdResponseState.WithCreatives) {
        responseState.result.creatives?.forEach { creative ->
            val adUnitId = creative.creativeSpecCode!!
            customAdLoadedListeners[adUnitId]?.let { loadedListener ->
                val customClickListener = customClickListeners[adUnitId]
                val actionLog = responseState.actionLog
                val adListener = adListener
                // The VAST response is changed in place, gaining the video options and the
                // response's action log, before being wrapped; with no VAST response both
                // vastResponse and vastModel are null.
                val vastResponse = creative.vastModelResponse?.apply {
                    obleRiaVideoOptions = nativeAdOptions.obleRiaVideoOptions
                    this.actionLog = actionLog
                }
                val vastModel = vastResponse?.let { ObleRiaVastModel(it) }
                loadedListener.onCustomAdLoaded(
                    ObleRiaNativeCustomAdImpl(
                        context,
                        customClickListener,
                        adListener,
                        creative,
                        vastResponse,
                        vastModel,
                        adUnitId,
                    )
                )
            }
        }
    }

    /**
     * Images are fetched first so drawables are set when listeners get the ad; onAdLoaded fires
     * once, after all creatives have been delivered.
     */
    private suspend fun loadCreatives(responseState: NestAdResponseState.WithCreatives) {
        if (!nativeAdOptions.shouldReturnUrlsForImageAssets()) {
            loadImagesFromResponse(responseState.result)
        }
        deliverCreatives(responseState)
        adListener?.onAdLoaded()
    }

    private suspend fun handleError(exception: Throwable) {
        // ObleRiaException keeps its own code and message; any other throwable maps to the UNKNOWN
        // code, with its message or the UNKNOWN message as fallback.
        val adError = if (exception is ObleRiaException) {
            ObleRiaAdError(
                exception.errorCode,
                exception.message
            )
        } else {
            ObleRiaAdError(
                AdErrorCode.UNKNOWN.code,
                exception.message ?: AdErrorCode.UNKNOWN.message
            )
        }
        // The flag reset and the listener callback both run on the main dispatcher, matching where
        // the success paths change the flag.
        withContext(CoroutineModule.mainDisPatcher) {
            loadingStates[IS_LOADING] = false
            adListener?.onAdFailedToLoad(adError)
        }
        ObleRia.globalExceptionHandler?.caughtException(exception as Exception)
    }

    internal suspend fun loadImagesFromResponse(adResponse: ObleRiaResponse) {
        // A null creative list returns at once. Otherwise images from all creatives are flattened,
        // so 2 creatives with 3 and 2 images start 5 downloads in parallel.
        val creatives = adResponse.creatives ?: return
        val imageResources = creatives.flatMap { it.imageResources }
        imageResources.map { imageResource ->
            CoroutineModule.coroutineScope.async(CoroutineModule.ioDisPatcher) {
                ImageLoader.loadDrawableFromUrl(
                    context,
                    imageResource.resourceUrl
                )?.let {
                    // A null drawable from the loader leaves the resource's drawable untouched.
                    imageResource.drawable = it
                }
            }
        }.awaitAll()
    }

    @RequiresPermission(Manifest.permission.INTERNET)
    fun loadAd(obleRiaAdRequest: ObleRiaAdRequest) {
        // Before initialization the failure is reported straight away on the caller's thread, and
        // the loading flag is not changed.
        if (!ObleRia.isInitialized) {
            adListener?.onAdFailedToLoad(
                ObleRiaAdError(
                    AdErrorCode.NOT_INITIALIZED.code,
                    AdErrorCode.NOT_INITIALIZED.message
                )
            )
            return
        }

        CoroutineModule.coroutineScope.launch(context = CoroutineModule.ioDisPatcher) {
            // Emits one value; adsToLoad is read when the flow is collected, not when loadAd is
            // called.
            flow {
                emit(
                    NestAdHttpCall.getDataInfoTask(
                        context,
                        placementCode,
                        creativeSpecIds,
                        obleRiaAdRequest,
                        adsToLoad.get()
                    )
                )
            }
                .flowOn(CoroutineModule.ioDisPatcher)
                .onStart {
                    // onStart sets the flag on main before the HTTP call runs.
                    withContext(CoroutineModule.mainDisPatcher) {
                        loadingStates[IS_LOADING] = true
                    }
                }
                .catch {
                    // catch sees only exceptions from upstream, namely the HTTP call, which is why
                    // onEach has its own try.
                    handleError(it)
                }
                .onEach {
                    try {
                        withContext(CoroutineModule.mainDisPatcher) {
                            // Error reports its own error; Success delivers and clears the flag;
                            // InsufficientAds falls through to the code below. Any other state
                            // returns without clearing the flag.
                            when (it) {
                                is NestAdResponseState.Error -> {
                                    adListener?.onAdFailedToLoad(it.error)
                                    loadingStates[IS_LOADING] = false
                                    return@withContext
                                }

                                is NestAdResponseState.InsufficientAds -> {
                                    loadCreatives(it)
                                }

                                is NestAdResponseState.Success -> {
                                    loadCreatives(it)
                                    loadingStates[IS_LOADING] = false
                                    return@withContext
                                }

                                else -> return@withContext
                            }
                            // The available creatives are delivered, then the shortfall is reported
                            adListener?.onAdFailedToLoad(
                                ObleRiaAdError(
                                    AdErrorCode.INSUFFICIENT_ADS.code,
                                    AdErrorCode.INSUFFICIENT_ADS.message
                                )
                            )
                            loadingStates[IS_LOADING] = false
                        }
                    } catch (e: Exception) {
                        // Failures while delivering, including those thrown by listener code, go
                        // through the same error path.
                        handleError(e)
                    }
                }
                .launchIn(this)
        }
    }

    @RequiresPermission(Manifest.permission.INTERNET)
    fun loadAds(obleRiaAdRequest: ObleRiaAdRequest, maxNumberOfAds: Int) {
        // Values below 1 are clamped, so 5 requests 5 and 0 or -3 request 1.
        this.adsToLoad = if (maxNumberOfAds < 1) {
            AtomicInteger(1)
        } else {
            AtomicInteger(maxNumberOfAds)
        }
        loadAd(obleRiaAdRequest)
    }

    open class Builder(
        private val context: Context,
        private val placementCode: String
    ) {
        private var adListener: ObleRiaAdListener? = null
        private val creativeSpecIds = mutableListOf<String>()
        private val customClickListeners = mutableMapOf<String, ObleRiaNativeCustomAd.OnCustomClickListener>()
        private val customAdLoadedListeners = mutableMapOf<String, ObleRiaNativeCustomAd.OnCustomAdLoadedListener>()
        private var nativeAdOptions = ObleRiaNativeAdOptions.Builder().build()

        /**
         * The loader receives the Builder's own mutable list and maps, so registrations made on
         * the Builder after build also affect loaders already built.
         */
        fun build(): ObleRiaAdLoader {
            return ObleRiaAdLoader(
                context = context,
                placementCode = placementCode,
                creativeSpecIds = creativeSpecIds,
                adListener = adListener,
                customAdLoadedListeners = customAdLoadedListeners,
                customClickListeners = customClickListeners,
                nativeAdOptions = nativeAdOptions
            )
        }

        fun forNativeCustomAd(
            creativeSpecId: String,
            adLoadedListener: ObleRiaNativeCustomAd.OnCustomAdLoadedListener,
            customClickListener: ObleRiaNativeCustomAd.OnCustomClickListener? = null,
        ) = apply {
            // Registering the same id twice adds it to the list again, while the map entry is
            // replaced by the newer listener.
            this.creativeSpecIds.add(creativeSpecId)
            this.customAdLoadedListeners[creativeSpecId] = adLoadedListener
            // A null click listener leaves any click listener registered earlier for this id in
            // place.
            customClickListener?.let {
                this.customClickListeners[creativeSpecId] = it
            }
        }

        fun withAdListener(listener: ObleRiaAdListener) = apply {
            this.adListener = listener
        }

        fun withNativeAdOptions(adOptions: ObleRiaNativeAdOptions) = apply {
            this.nativeAdOptions = adOptions
        }
    }

    companion object {
        internal const val IS_LOADING = "isLoading"
    }
}
