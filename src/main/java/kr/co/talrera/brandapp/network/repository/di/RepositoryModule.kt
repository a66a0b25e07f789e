/*
 * Tells Hilt how to build each domain repository interface from its data sources, APIs, DAO or
 * preferences. The module is installed in SingletonComponent and every provider is marked
 * @Singleton. Each interface therefore resolves to one instance, created on first request and then
 * shared by every injection site for the life of the application component. Dagger fills each
 * provider's parameters from other bindings in the graph, and a missing binding fails at compile
 * time rather than at run time. Callers depend only on the interfaces, so swapping an
 * implementation means changing just its provider here.
 */
package kr.co.talrera.brandapp.network.repository.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository
import kr.co.talrera.brandapp.domain.repository.fostiny.FostinyServiceRepository
import kr.co.talrera.brandapp.domain.repository.mentoring.JanusRepository
import kr.co.talrera.brandapp.domain.repository.mentoring.MentoringServiceRepository
import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository
import kr.co.talrera.brandapp.domain.repository.messenger.DeclareRepository
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerCommonRepository
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository
import kr.co.talrera.brandapp.domain.repository.messenger.MyPageRepository
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.local.dao.NotiCenterDao
import kr.co.talrera.brandapp.local.source.messenger.MessageLocalDataSource
import kr.co.talrera.brandapp.network.repository.cafe.CafeRepositoryImpl
import kr.co.talrera.brandapp.network.repository.fostiny.FostinyServiceRepositoryImpl
import kr.co.talrera.brandapp.network.repository.mentoring.JanusRepositoryImpl
import kr.co.talrera.brandapp.network.repository.mentoring.MentoringServiceRepositoryImpl
import kr.co.talrera.brandapp.network.repository.messenger.ChatRoomRepositoryImpl
import kr.co.talrera.brandapp.network.repository.messenger.DeclareRepositoryImpl
import kr.co.talrera.brandapp.network.repository.messenger.MessageLocalRepositoryImpl
import kr.co.talrera.brandapp.network.repository.messenger.MessengerCommonRepositoryImpl
import kr.co.talrera.brandapp.network.repository.messenger.MessengerRepositoryImpl
import kr.co.talrera.brandapp.network.repository.messenger.MyPageRepositoryImpl
import kr.co.talrera.brandapp.network.repository.service.NotiCenterRepositoryImpl
import kr.co.talrera.brandapp.network.repository.service.ServiceRepositoryImpl
import kr.co.talrera.brandapp.remote.api.cafe.CafeApis
import kr.co.talrera.brandapp.remote.api.messenger.ChatRoomApis
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs
import kr.co.talrera.brandapp.remote.api.messenger.DeclareApis
import kr.co.talrera.brandapp.remote.api.messenger.MessengerAPIs
import kr.co.talrera.brandapp.remote.api.messenger.ProfileAPIs
import kr.co.talrera.brandapp.remote.api.service.NotiCenterApis
import kr.co.talrera.brandapp.remote.source.cafe.CafeRemoteDataSource
import kr.co.talrera.brandapp.remote.source.fostiny.FostinyRemoteDataSource
import kr.co.talrera.brandapp.remote.source.mentoring.JanusRemoteDataSource
import kr.co.talrera.brandapp.remote.source.mentoring.MentoringRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.AddTestDeviceTokenRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.AppInitializeRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.LoginRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.MultiConstValueRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.PostSlackRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.PushRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.PushScrapRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.SendLogRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.ServiceCheckRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.TpasLogRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.UpDownloadRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.UpdateRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.WidgetRemoteDataSource

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    /**
     * Named arguments tie each dependency to its constructor parameter whatever order they appear
     * in; the other providers pass their arguments by position.
     */
    @Provides
    @Singleton
    fun provideCafeRepository(
        remoteDataSource: CafeRemoteDataSource,
        apis: CafeApis,
    ): CafeRepository {
        return CafeRepositoryImpl(api = apis, remote = remoteDataSource)
    }

    @Provides
    @Singleton
    fun provideChatRoomRepository(
        apis: ChatRoomApis,
        commonApi: CommonAPIs,
        preferences: PrefDefault,
    ): ChatRoomRepository = ChatRoomRepositoryImpl(apis, commonApi, preferences)

    /**
     * Built from the same CommonAPIs and PrefDefault bindings as the chat room, messenger-common
     * and messenger repositories, so all of them go through whatever instances those bindings
     * supply.
     */
    @Provides
    @Singleton
    fun provideDeclareRepository(
        apis: DeclareApis,
        commonApi: CommonAPIs,
        preferences: PrefDefault,
    ): DeclareRepository = DeclareRepositoryImpl(apis, commonApi, preferences)

    /**
     * The Fostiny, Janus and mentoring providers each wrap exactly one remote data source; callers
     * inject the returned interface, not the Impl type.
     */
    @Provides
    @Singleton
    fun provideFostinyServiceRepository(
        remote: FostinyRemoteDataSource
    ): FostinyServiceRepository {
        return FostinyServiceRepositoryImpl(remote)
    }

    @Provides
    @Singleton
    fun provideJanusRepository(
        remote: JanusRemoteDataSource
    ): JanusRepository {
        return JanusRepositoryImpl(remote)
    }

    @Provides
    @Singleton
    fun provideMentoringServiceRepository(
        remote: MentoringRemoteDataSource
    ): MentoringServiceRepository {
        return MentoringServiceRepositoryImpl(remote)
    }

    /**
     * MessengerCommonRepositoryImpl takes the common APIs and preferences but no API of its own,
     * unlike the chat room, declare and messenger repositories.
     */
    @Provides
    @Singleton
    fun provideMessengerCommonRepository(
        apis: CommonAPIs,
        preferences: PrefDefault,
    ): MessengerCommonRepository = MessengerCommonRepositoryImpl(apis, preferences)

    /**
     * This is the only provider here built on a local data source alone. Its name differs from the
     * interface it returns, which does not matter to Dagger, since Dagger binds by return type and
     * not by method name.
     */
    @Provides
    @Singleton
    fun provideMessengerLocalRepository(
        localDataSource: MessageLocalDataSource
    ): MessageLocalRepository = MessageLocalRepositoryImpl(localDataSource)

    @Provides
    @Singleton
    fun provideMessengerRepository(
        messengerAPIs: MessengerAPIs,
        commonAPIs: CommonAPIs,
        prefDefault: PrefDefault,
    ): MessengerRepository = MessengerRepositoryImpl(messengerAPIs, commonAPIs, prefDefault)

    /**
     * MyPageRepositoryImpl depends on ProfileAPIs alone, with no preferences or common APIs.
     */
    @Provides
    @Singleton
    fun provideMyPageRepository(apis: ProfileAPIs): MyPageRepository = MyPageRepositoryImpl(apis)

    /**
     * NotiCenterRepositoryImpl combines the local NotiCenterDao with the remote NotiCenterApis; it
     * is the only provider in this module that gets both a DAO and an API.
     */
    @Provides
    @Singleton
    fun provideNotiCenterRepository(
        notiCenterDao: NotiCenterDao,
        notiCenterApis: NotiCenterApis
    ): NotiCenterRepository {
        return NotiCenterRepositoryImpl(notiCenterDao, notiCenterApis)
    }

    /**
     * ServiceRepository gathers thirteen data sources, each a separate binding that Dagger must
     * resolve before this provider can run. Adding a data source to ServiceRepositoryImpl means
     * adding both a parameter here and an argument in the call below.
     */
    @Provides
    @Singleton
    fun provideServiceRepository(
        addTestDeviceTokenRemoteDataSource: AddTestDeviceTokenRemoteDataSource,
        appInitializeRemoteDataSource: AppInitializeRemoteDataSource,
        loginRemoteDataSource: LoginRemoteDataSource,
        multiConstValueRemoteDataSource: MultiConstValueRemoteDataSource,
        postSlackRemoteDataSource: PostSlackRemoteDataSource,
        pushRemoteDataSource: PushRemoteDataSource,
        pushScrapRemoteDataSource: PushScrapRemoteDataSource,
        sendLogRemoteDataSource: SendLogRemoteDataSource,
        serviceCheckRemoteDataSource: ServiceCheckRemoteDataSource,
        tpasLogRemoteDataSource: TpasLogRemoteDataSource,
        updateRemoteDataSource: UpdateRemoteDataSource,
        upDownloadRemoteDataSource: UpDownloadRemoteDataSource,
        widgetRemoteDataSource: WidgetRemoteDataSource
    ): ServiceRepository {

        // The arguments are passed by position in the same order as the parameters above, and that
        // order must follow the constructor of ServiceRepositoryImpl.
        return ServiceRepositoryImpl(
            addTestDeviceTokenRemoteDataSource,
            appInitializeRemoteDataSource,
            loginRemoteDataSource,
            multiConstValueRemoteDataSource,
            postSlackRemoteDataSource,
            pushRemoteDataSource,
            pushScrapRemoteDataSource,
            sendLogRemoteDataSource,
            serviceCheckRemoteDataSource,
            tpasLogRemoteDataSource,
            updateRemoteDataSource,
            upDownloadRemoteDataSource,
            widgetRemoteDataSource
        )
    }

}
