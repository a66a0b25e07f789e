/*
 * Hilt module installed in the singleton component. It supplies one shared instance each of the
 * audio WebSocket channel and the room audio manager for the whole app. The channel is built from
 * preference storage and app config. The manager receives the application context rather than an
 * activity context.
 */
package kr.co.talrera.brandapp.feature.fostiny.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.fostiny.manager.FostinyRoomAudioManager
import kr.co.talrera.brandapp.feature.fostiny.websocket.FostinyAudioWebSocketChannel
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig

@Module
@InstallIn(SingletonComponent::class)
class FostinyModule {

    @Provides
    @Singleton
    fun provideFostinyAudioWebSocketChannel(prefDefault: PrefDefault, appConfig: AppConfig): FostinyAudioWebSocketChannel {
        return FostinyAudioWebSocketChannel(prefDefault, appConfig)
    }

    @Provides
    @Singleton
    fun provideFostinyRoomAudioManager(
        @ApplicationContext context: Context
    ): FostinyRoomAudioManager {
        return FostinyRoomAudioManager(context)
    }
}
