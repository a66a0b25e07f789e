/*
 * Wires the app-wide objects that Hilt shares for the process lifetime: preferences, analytics
 * senders, status loggers, SDK wrappers and their initializers, network and session helpers, plus
 * the crypto objects used for fingerprint work. Most providers are marked @Singleton, so each type
 * is built once and the same instance reaches every consumer. The context, fingerprint and crypto
 * providers are unscoped and run again on each injection. Dependencies form chains that Hilt
 * resolves in order: GAFabricAnalytics needs GoogleAnalyticsSender, which needs AppConfig, which
 * needs PrefDefault and NetworkStateChecker. PrefDefault and AppLifecycle feed many of the
 * providers below.
 */
package kr.co.talrera.brandapp.di

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.security.keystore.KeyProperties

import androidx.preference.PreferenceManager

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.AppLifecycle
import kr.co.talrera.brandapp.BaseAppConfig
import kr.co.talrera.brandapp.common.airbridge.AirbridgeWrapperImpl
import kr.co.talrera.brandapp.common.amplitude.AmplitudeWrapperImpl
import kr.co.talrera.brandapp.common.braze.BrazeWrapperImpl
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.PrefNotificationCenter
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.domain.usecase.service.push.GetPushAgreeUseCase
import kr.co.talrera.brandapp.feature.fostiny.util.FostinyStatusLogger
import kr.co.talrera.brandapp.feature.mentoring.util.MentoringStatusLogger
import kr.co.talrera.brandapp.feature.mentoring.websocket.AudioWebSocketChannel
import kr.co.talrera.brandapp.initializer.AirbridgeInitializer
import kr.co.talrera.brandapp.initializer.AmplitudeInitializer
import kr.co.talrera.brandapp.initializer.BrazeInitializer
import kr.co.talrera.brandapp.libraries.framework.airbridge.AirbridgeWrapper
import kr.co.talrera.brandapp.libraries.framework.amplitude.AmplitudeWrapper
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.base.app.AppInitializer
import kr.co.talrera.brandapp.libraries.framework.base.app.AppInitializerImpl
import kr.co.talrera.brandapp.libraries.framework.base.app.TimberInitializer
import kr.co.talrera.brandapp.libraries.framework.braze.BrazeWrapper
import kr.co.talrera.brandapp.libraries.framework.extensions.toStorage
import kr.co.talrera.brandapp.libraries.framework.network.ServiceChecker
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.GoogleAnalyticsSender
import kr.co.talrera.brandapp.network.LoginSessionController
import kr.co.talrera.brandapp.network.NetworkStateChecker
import kr.co.talrera.brandapp.provider.IntentProviderImpl
import kr.co.talrera.brandapp.remote.CookieController
import kr.co.talrera.brandapp.util.AppStatusLogger
import kr.co.talrera.brandapp.util.SentryLog

/**
 * Globals dependency injection module
 */
@InstallIn(SingletonComponent::class)
@Module
class ApplicationModule {
    @Provides
    fun providesContext() = App.getInstance().applicationContext

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope
     * itself; as a singleton it is shared by all injectors, and nothing here ever cancels it.
     */
    @Provides
    @Singleton
    fun provideCoroutineScope(
    ): CoroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob())

    @Provides
    @Singleton
    fun provideDefaultPreference(
        @ApplicationContext context: Context,
    ): PrefDefault {
        // Backed by the app's default shared preferences file; as a singleton, every provider
        // below that takes PrefDefault shares this one instance and its storage.
        PreferenceManager.getDefaultSharedPreferences(context).run {
            return PrefDefault(this.toStorage(), context)
        }
    }

    @Provides
    @Singleton
    fun providePrefNotificationCenter(
        @ApplicationContext context: Context,
    ): PrefNotificationCenter {
        // Uses its own private preference file, separate from the default one, so keys stored here
        // cannot clash with those in PrefDefault.
        context.getSharedPreferences(
            "notification_center.pref",
            Context.MODE_PRIVATE
        ).run {
            return PrefNotificationCenter(this.toStorage())
        }
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        // Obtain the FirebaseAnalytics instance.
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * Takes the unqualified Context from providesContext and the AppConfig built by
     * provideAppConfig.
     */
    @Provides
    @Singleton
    fun provideGoogleAnalyticsSender(context: Context, appConfig: AppConfig): GoogleAnalyticsSender {
        return GoogleAnalyticsSender(context, appConfig)
    }

    /**
     * Combines the Firebase instance and the GoogleAnalyticsSender into one object, which the
     * three status loggers below take.
     */
    @Provides
    @Singleton
    fun provideGAFabricAnalytics(firebaseAnalytics: FirebaseAnalytics, googleAnalyticsSender: GoogleAnalyticsSender): GAFabricAnalytics {
        return GAFabricAnalytics(firebaseAnalytics, googleAnalyticsSender)
    }

    @Provides
    @Singleton
    fun provideAppStatusLogger(
        prefDefault: PrefDefault,
        gaFabricAnalytics: GAFabricAnalytics,
        activityLifecycleCallbacks: AppLifecycle,
        appConfig: AppConfig,
    ): AppStatusLogger {
        // Only appStatus is passed on, not the AppLifecycle itself; this logger and the two
        // feature loggers below all read appStatus from the same singleton AppLifecycle.
        return AppStatusLogger(
            prefDefault,
            gaFabricAnalytics,
            activityLifecycleCallbacks.appStatus,
            appConfig
        )
    }

    /**
     * Same inputs as AppStatusLogger, minus PrefDefault.
     */
    @Provides
    @Singleton
    fun provideFostinyStatusLogger(
        gaFabricAnalytics: GAFabricAnalytics,
        appLifecycle: AppLifecycle,
        appConfig: AppConfig,
    ): FostinyStatusLogger {
        return FostinyStatusLogger(
            gaFabricAnalytics,
            appLifecycle.appStatus,
            appConfig
        )
    }

    @Provides
    @Singleton
    fun provideMentoringStatusLogger(
        gaFabricAnalytics: GAFabricAnalytics,
        appLifecycle: AppLifecycle,
        appConfig: AppConfig,
    ): MentoringStatusLogger {
        return MentoringStatusLogger(
            gaFabricAnalytics,
            appLifecycle.appStatus,
            appConfig
        )
    }

    /**
     * Gets the unqualified Context from providesContext, along with the CookieController and
     * PrefDefault.
     */
    @Provides
    @Singleton
    fun provideLoginSessionController(
        context: Context,
        cookieController: CookieController,
        prefDefault: PrefDefault,
    ): LoginSessionController {
        return LoginSessionController(
            context,
            cookieController,
            prefDefault
        )
    }

    /**
     * Built once from the application context; its appStatus is what the three status loggers
     * above receive.
     */
    @Provides
    @Singleton
    fun provideAppLifecycleCallbacks(
        @ApplicationContext context: Context,
    ): AppLifecycle {
        return AppLifecycle(context)
    }

    @Provides
    @Singleton
    fun provideNetworkStateChecker(
        context: Context,
    ): NetworkStateChecker {
        return NetworkStateChecker(context)
    }

    @Provides
    @Singleton
    fun provideServiceChecker(): ServiceChecker {
        // Returns the App object itself as the ServiceChecker, so App must implement that
        // interface and this binding is the single application instance.
        return App.getInstance()
    }

    @Provides
    @Singleton
    fun provideIntentProvider(): IntentProvider {
        return IntentProviderImpl()
    }

    /**
     * Const depends on PrefDefault, so it cannot be created until the default preferences exist.
     */
    @Provides
    @Singleton
    fun provideConst(
        prefDefault: PrefDefault,
    ): Const {
        return Const(prefDefault)
    }

    /**
     * AppConfig is bound to BaseAppConfig; Application is Hilt's built-in binding, and
     * NetworkStateChecker comes from the provider above.
     */
    @Provides
    @Singleton
    fun provideAppConfig(
        application: Application,
        prefDefault: PrefDefault,
        networkStateChecker: NetworkStateChecker,
    ): AppConfig {
        return BaseAppConfig(application, prefDefault, networkStateChecker)
    }

    @Provides
    @Singleton
    fun provideSentryLog(
        prefDefault: PrefDefault,
    ): SentryLog {
        return SentryLog(prefDefault)
    }

    @Provides
    @Singleton
    fun provideTimberInitializer(): TimberInitializer {
        return TimberInitializer()
    }

    @Provides
    @Singleton
    fun provideAmplitudeInitializer(
        prefDefault: PrefDefault,
        amplitudeWrapper: AmplitudeWrapper,
    ): AmplitudeInitializer {
        // The wrapper is a singleton, so whatever this initializer configures on it is seen by
        // every other class that injects AmplitudeWrapper.
        return AmplitudeInitializer(
            prefDefault,
            amplitudeWrapper,
        )
    }

    @Provides
    @Singleton
    fun provideBrazeInitializer(
        prefDefault: PrefDefault,
        brazeWrapper: BrazeWrapper,
    ): BrazeInitializer {
        return BrazeInitializer(
            prefDefault,
            brazeWrapper,
        )
    }

    /**
     * The Airbridge, Amplitude and Braze wrappers are each bound to an Impl built from PrefDefault
     * and the ResourceProvider supplied by ProviderModule.
     */
    @Provides
    @Singleton
    fun provideAirbridgeWrapper(
        resourceProvider: ResourceProvider,
        prefDefault: PrefDefault,
    ): AirbridgeWrapper {
        return AirbridgeWrapperImpl(
            resourceProvider,
            prefDefault,
        )
    }

    @Provides
    @Singleton
    fun provideAmplitudeWrapper(
        resourceProvider: ResourceProvider,
        prefDefault: PrefDefault,
    ): AmplitudeWrapper {
        return AmplitudeWrapperImpl(
            resourceProvider,
            prefDefault,
        )
    }

    @Provides
    @Singleton
    fun provideBrazeWrapper(
        resourceProvider: ResourceProvider,
        prefDefault: PrefDefault,
        getPushAgreeResponse: GetPushAgreeUseCase,
    ): BrazeWrapper {
        // Braze alone also takes GetPushAgreeUseCase.
        return BrazeWrapperImpl(
            resourceProvider,
            prefDefault,
            getPushAgreeResponse,
        )
    }

    @Provides
    @Singleton
    fun provideAirbridgeInitializer(
        airbridgeWrapper: AirbridgeWrapper,
    ): AirbridgeInitializer {
        return AirbridgeInitializer(
            airbridgeWrapper,
        )
    }

    @Provides
    @Singleton
    fun provideAppInitializer(
        timberInitializer: TimberInitializer,
        amplitudeInitializer: AmplitudeInitializer,
        brazeInitializer: BrazeInitializer,
        airbridgeInitializer: AirbridgeInitializer,
    ): AppInitializer {
        // Bundles the four initializers into one AppInitializerImpl; each initializer, and through
        // it each wrapper, is a singleton, so running the AppInitializer acts on the same
        // instances injected elsewhere.
        return AppInitializerImpl(
            timberInitializer,
            amplitudeInitializer,
            brazeInitializer,
            airbridgeInitializer,
        )
    }

    @Provides
    @Singleton
    fun provideAudioWebSocketChannel(
        prefDefault: PrefDefault,
        appConfig: AppConfig,
    ): AudioWebSocketChannel {
        // One channel shared across the process, configured from PrefDefault and AppConfig.
        return AudioWebSocketChannel(
            prefDefault,
            appConfig
        )
    }

    /**
     * 指紋管理
     */
    @Provides
    @TargetApi(Build.VERSION_CODES.M)
    fun providesFingerprintManager(): FingerprintManager {
        // Unscoped, so the system service is looked up on every injection; the !! throws
        // NullPointerException when getSystemService returns null, and @TargetApi only silences
        // lint and does not guard older API levels at runtime.
        return App.getInstance().getSystemService(FingerprintManager::class.java)!!
    }

    @Provides
    @TargetApi(Build.VERSION_CODES.M)
    fun providesCipher(): Cipher {
        try {
            // Builds the transformation "AES/CBC/PKCS7Padding" from the KeyProperties constants;
            // because the provider is unscoped, each injection gets a fresh Cipher that the caller
            // must init itself.
            return Cipher
                .getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: NoSuchAlgorithmException) {
            // Checked lookup failures become RuntimeException, so the provider needs no throws
            // clause and any failure surfaces at injection time.
            throw RuntimeException("Failed to get an instance of Cipher", e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException("Failed to get an instance of Cipher", e)
        }
    }

    @Provides
    @TargetApi(Build.VERSION_CODES.M)
    fun providesKeyGenerator(): KeyGenerator {
        try {
            // Asks the AndroidKeyStore provider for AES, so keys it generates are created and held
            // inside the Android keystore.
            return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        }
    }

    @Provides
    fun providesKeystore(): KeyStore {
        try {
            // The returned KeyStore is not loaded yet; callers must call load before they read or
            // write entries, or those calls throw KeyStoreException.
            return KeyStore.getInstance("AndroidKeyStore")
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to get an instance of KeyStore", e)
        }
    }
}
