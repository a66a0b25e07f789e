/*
 * Hilt module in the singleton component that creates one SocketManager and one MessengerManager
 * per app. Building MessengerManager needs the SocketManager from provideSocketManager. Context,
 * AppConfig, MessengerCommonRepository and PrefDefault must be injectable in that component.
 */
package kr.co.talrera.brandapp.feature.messenger.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerCommonRepository
import kr.co.talrera.brandapp.feature.messenger.network.MessengerManager
import kr.co.talrera.brandapp.feature.messenger.network.SocketManager
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig

@Module
@InstallIn(SingletonComponent::class)
class MessengerModule {

    @Singleton
    @Provides
    fun provideMessageManager(
        socketManager: SocketManager,
        repository: MessengerCommonRepository,
        prefDefault: PrefDefault
    ) = MessengerManager(socketManager, repository, prefDefault)

    @Singleton
    @Provides
    fun provideSocketManager(
        context: Context,
        appConfig: AppConfig
    ) = SocketManager(context, appConfig)
}
