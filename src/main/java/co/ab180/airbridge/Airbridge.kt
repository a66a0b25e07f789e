/*
 * Static entry point for the SDK. `init` builds a Koin container of singletons: storage, the event
 * database, HTTP and API clients, scrappers, tracking lifecycle, deeplink handler, and session and
 * event trackers. Every other public method takes its collaborators from that container's root
 * scope. Three atomic flags gate each call: any method used before `init` throws
 * `IllegalStateException`; when config disables the SDK, calls return early or return a null
 * implementation; and user events are dropped until `startTracking` has run. `startTracking` runs
 * automatically only when config enables auto start.
 */
package co.ab180.airbridge

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.StandardEventCategory
import co.ab180.airbridge.internal.DeeplinkHandler
import co.ab180.airbridge.internal.DeviceScrapper
import co.ab180.airbridge.internal.EventRunner
import co.ab180.airbridge.internal.EventTracker
import co.ab180.airbridge.internal.EventTrackerImpl
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.SessionTracker
import co.ab180.airbridge.internal.TrackingLifecycle
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.internal.info.EventInitiator
import co.ab180.airbridge.internal.info.EventSource
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.network.HttpClient
import co.ab180.airbridge.internal.network.HttpClientImpl
import co.ab180.airbridge.internal.scrapper.DeviceInfoScrapper
import co.ab180.airbridge.internal.scrapper.Scrapper
import co.ab180.airbridge.internal.scrapper.ScrapperRegistry
import co.ab180.airbridge.internal.scrapper.ScrapperImpl
import co.ab180.airbridge.internal.scrapper.DeviceInfoScrapperImpl
import co.ab180.airbridge.internal.scrapper.ScrapperRegistryImpl
import co.ab180.airbridge.internal.storage.database.EventDatabase
import co.ab180.airbridge.internal.storage.preference.Storage
import co.ab180.airbridge.internal.storage.preference.StorageImpl
import co.ab180.airbridge.internal.setup.AppSetup
import co.ab180.dependencies.org.koin.core.Koin
import co.ab180.dependencies.org.koin.core.context.startKoin
import co.ab180.dependencies.org.koin.dsl.module
import java.util.concurrent.atomic.AtomicBoolean

object Airbridge {
    /**
     * Assigned only by `init`, and only when the SDK is enabled. It stays unassigned when
     * disabled, so every method checks `isSdkEnabled` and returns before touching it.
     */
    private lateinit var koin: Koin

    /**
     * Set on the first `init` call, even when the SDK turns out disabled, so a later `init` cannot
     * rebuild the container.
     */
    private val isInitialized = AtomicBoolean(false)
    /**
     * Set once by `startTracking`. `click` and `impression` pass its negation, so they pass true
     * while tracking has not begun.
     */
    private val isTrackingStarted = AtomicBoolean(false)
    /**
     * Starts true but is overwritten from config in `init`. Nothing reads it before then, because
     * the initialization check throws first.
     */
    private val isSdkEnabled = AtomicBoolean(true)

    @JvmStatic
    @JvmOverloads
    fun click(
        trackingLink: String,
        callback: AirbridgeCallback<Boolean>? = null
    ) {
        // The same two guards open most methods, in this order: not initialized throws, disabled
        // returns silently.
        if (!isInitialized.get()) {
            throw IllegalStateException("Airbridge SDK is not initialized")
        }
        if (!isSdkEnabled.get()) {
            return
        }
        // All six dependencies are resolved on every call, and a new `AirbridgePlacement` is built
        // for each click.
        val scope = koin.scopeRegistry.rootScope
        val context: Context = scope.get()
        val config: AirbridgeConfig = scope.get()
        val apiClient: ApiClient = scope.get()
        val deviceInfoScrapper: Scrapper = scope.get()
        val scrapperRegistry: ScrapperRegistry = scope.get()
        val eventTracker: EventTracker = scope.get()

        AirbridgePlacement(context, config, apiClient, deviceInfoScrapper, scrapperRegistry, eventTracker)
            .click(trackingLink, !isTrackingStarted.get(), callback)
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        category: StandardEventCategory,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) {
        // Builds the `Event` and hands it to `trackEvent(Event)`, so both overloads share one set
        // of guards.
        trackEvent(Event(category, action, label, value, customAttributes, semanticAttributes))
    }

    @JvmStatic
    fun trackEvent(event: Event) {
        if (!isInitialized.get()) {
            throw IllegalStateException("Airbridge SDK is not initialized")
        }
        if (!isSdkEnabled.get()) {
            return
        }
        // Events sent before `startTracking` are logged and discarded here, not queued for later.
        if (!isTrackingStarted.get()) {
            Logger.logger.log("The Event will be ignored because tracking is not started")
            return
        }
        // Every event from this public API is tracked with an `UNDEFINED` source and a `USER`
        // initiator.
        koin.scopeRegistry.rootScope
            .get<EventTracker>()
            .track(EventSource.UNDEFINED, EventInitiator.USER, event)
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        category: String,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) {
        trackEvent(Event(category, action, label, value, customAttributes, semanticAttributes))
    }

    @JvmStatic
    fun clearDeviceAlias() {
        // `getDeviceInfo` performs the guards. When the SDK is disabled, this call lands on
        // `AirbridgeDeviceInfoNullImpl`.
        getDeviceInfo().clearDeviceAlias()
    }

    @JvmStatic
    fun expireUser() {
        if (!isInitialized.get()) {
            throw IllegalStateException("Airbridge SDK is not initialized")
        }
        if (!isSdkEnabled.get()) {
            return
        }
        koin.scopeRegistry.rootScope
            .get<EventTracker>()
            .expire()
    }

    @JvmStatic
    fun getCurrentUser(): AirbridgeUser {
        if (!isInitialized.get()) {
            throw IllegalStateException("Airbridge SDK is not initialized")
        }
        if (!isSdkEnabled.get()) {
            // A disabled SDK still yields a usable object, so callers need not null-check the
            // result.
            return AirbridgeUserNullImpl()
        }
        // The single constructor argument is resolved from the root scope by its inferred
        // parameter type.
        return AirbridgeUserImpl(koin.scopeRegistry.rootScope.get())
    }

    @JvmStatic
    fun getDeeplink(
        intent: Intent,
        callback: AirbridgeCallback<Uri>
    ) {
        if (!isInitialized.get()) {
            throw IllegalStateException("Airbridge SDK is not initialized")
        }
        if (!isSdkEnabled.get()) {
            return
        }
        // The callback is invoked only through `DeeplinkHandler`. When the SDK is disabled, this
        // method returns before that, so the callback is never called.
        koin.scopeRegistry.rootScope
            .get<DeeplinkHandler>()
            .handle(intent, callback)
    }

    @JvmStatic
    fun getDeviceInfo(): AirbridgeDeviceInfo {
        if (!isInitialized.get()) {
            throw IllegalStateException("Airbridge SDK is not initialized")
        }
        if (!isSdkEnabled.get()) {
            return AirbridgeDeviceInfoNullImpl()
        }
        val scope = koin.scopeRegistry.rootScope
        // A fresh wrapper is built on each call. Its state lives in the container singletons it
        // receives, not in the wrapper.
        return AirbridgeDeviceInfoImpl(
            scrapperRegistry = scope.get(),
            deviceInfoScrapper = scope.get(),
            sessionTracker = scope.get(),
            storage = scope.get()
        )
    }

    @JvmStatic
    fun impression(trackingLink: String) {
        if (!isInitialized.get()) {
            throw IllegalStateException("Airbridge SDK is not initialized")
        }
        if (!isSdkEnabled.get()) {
            return
        }
        val scope = koin.scopeRegistry.rootScope
        val context: Context = scope.get()
        val config: AirbridgeConfig = scope.get()
        val apiClient: ApiClient = scope.get()
        val deviceInfoScrapper: Scrapper = scope.get()
        val scrapperRegistry: ScrapperRegistry = scope.get()
        val eventTracker: EventTracker = scope.get()

        // Same dependency set and tracking-started flag as `click`, but with no callback.
        AirbridgePlacement(context, config, apiClient, deviceInfoScrapper, scrapperRegistry, eventTracker)
            .impression(trackingLink, !isTrackingStarted.get())
    }

    @JvmStatic
    fun init(application: Application, config: AirbridgeConfig) {
        // `getAndSet` makes `init` run once: any later call returns here, even with a different
        // config.
        if (isInitialized.getAndSet(true)) return

        isSdkEnabled.set(config.isSdkEnabled)
        if (!isSdkEnabled.get()) {
            // When disabled, this queries the provider at authority
            // `<packageName>.AirbridgeContentProvider`, discards the result, and skips container
            // setup, so `koin` is never assigned.
            application.contentResolver.query(
                Uri.parse("content://${application.packageName}.AirbridgeContentProvider"),
                null,
                null,
                null,
                null
            )
            return
        }
        // `startKoin` registers a global Koin application. The modules below bind each interface
        // to its implementation as a singleton.
        koin = startKoin {
            modules(
                module {
                    single<Application> { application }
                    single<Context> { application }
                },
                module {
                    single<Storage> { StorageImpl(get()) }
                    single { EventDatabase(get()) }
                },
                module(createdAtStart = false) {
                    single<HttpClient> { HttpClientImpl() }
                    single {
                        ApiClient(
                            name = config.name,
                            token = config.token,
                            httpClient = get()
                        )
                    }
                },
                module {
                    single<DeviceInfoScrapper> { DeviceInfoScrapperImpl(get()) }
                    single<Scrapper> { ScrapperImpl(get()) }
                    single<ScrapperRegistry> {
                        ScrapperRegistryImpl(
                            context = get(),
                            storage = get()
                        )
                    }
                },
                module {
                    // The config passed to `init` becomes the container's config, read by `click`,
                    // `impression` and any component that injects it.
                    single { config }
                    single<TrackingLifecycle> { TrackingLifecycle() }
                    single<DeeplinkHandler> { DeeplinkHandler() }
                    single<SessionTracker> { SessionTracker() }
                    single<DeviceScrapper> { EventRunner() }
                    single<EventTracker> { EventTrackerImpl() }
                }
            )
        }.koin

        // Clears every row of the `event` table before tracking can start, then closes that
        // database handle.
        if (config.isResetEventBufferEnabled) {
            val writableDatabase = koin.scopeRegistry.rootScope.get<EventDatabase>().writableDatabase
            writableDatabase.delete("event", null, null)
            writableDatabase.close()
        }
        // The log level is set and `TrackingLifecycle` is added as a log sink before `AppSetup`
        // and tracking start, so messages logged from then on reach that sink.
        Logger.logger.run {
            setLevel(config.logLevel)
            addSink(koin.scopeRegistry.rootScope.get<TrackingLifecycle>())
        }

        AppSetup.instance.initialize(application)

        // Without auto start, the app must call `startTracking` itself, or user events stay
        // ignored.
        if (config.isAutoStartTrackingEnabled) {
            startTracking()
        }
    }

    @JvmStatic
    fun registerPushToken(token: String) {
        // The token is passed to `EventTracker` even before `startTracking`; only `trackEvent`
        // checks the tracking flag.
        if (!isInitialized.get()) {
            throw IllegalStateException("Airbridge SDK is not initialized")
        }
        if (!isSdkEnabled.get()) {
            return
        }
        koin.scopeRegistry.rootScope
            .get<EventTracker>()
            .registerPushToken(token)
    }

    @JvmStatic
    fun removeDeviceAlias(key: String) {
        getDeviceInfo().removeDeviceAlias(key)
    }

    @JvmStatic
    fun setDeviceAlias(key: String, value: String) {
        getDeviceInfo().setDeviceAlias(key, value)
    }

    @TargetApi(17)
    @JvmStatic
    @SuppressLint("AddJavascriptInterface")
    fun setJavascriptInterface(webView: WebView, webToken: String) {
        if (!isInitialized.get()) {
            throw IllegalStateException("Airbridge SDK is not initialized")
        }
        if (!isSdkEnabled.get()) {
            return
        }
        // Page scripts see this object under the global name `AirbridgeNative`. It shares the same
        // `Storage` and `EventTracker` singletons as the native API.
        webView.addJavascriptInterface(
            AirbridgeJavascriptInterface(
                webToken = webToken,
                storage = koin.scopeRegistry.rootScope.get(),
                eventTracker = koin.scopeRegistry.rootScope.get()
            ),
            "AirbridgeNative"
        )
        // The web token is written to the log as given.
        Logger.logger.log("Javascript interface has been injected ($webToken)")
    }

    @JvmStatic
    fun startTracking() {
        if (!isInitialized.get()) {
            throw IllegalStateException("Airbridge SDK is not initialized")
        }
        if (!isSdkEnabled.get()) {
            return
        }
        // `getAndSet` makes the start sequence below run at most once, even under concurrent
        // calls.
        if (isTrackingStarted.getAndSet(true)) {
            Logger.logger.log("Airbridge SDK already started tracking")
            return
        }
        // Start order: the tracking lifecycle is notified first, then the session tracker, then
        // the event tracker.
        val scope = koin.scopeRegistry.rootScope
        scope.get<TrackingLifecycle>().onTrackingStarted()
        scope.get<SessionTracker>().start()
        scope.get<EventTracker>().start()
    }
}
