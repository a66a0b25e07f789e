/*
 * Binds each remote data source interface to its implementation in the application-wide Hilt
 * graph, so consumers depend on the interface rather than the Impl class. Each provider receives
 * its API objects from that same graph and wraps them in a new Impl. None of the providers has a
 * scope annotation, so Dagger runs them again for every injection point instead of reusing one
 * instance.
 */
package kr.co.talrera.brandapp.remote.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.remote.api.cafe.CafeApis
import kr.co.talrera.brandapp.remote.api.fostiny.FostinyServiceAPIs
import kr.co.talrera.brandapp.remote.api.mentoring.JanusAPIs
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringCommonAPIs
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringServiceAPIs
import kr.co.talrera.brandapp.remote.source.cafe.CafeRemoteDataSource
import kr.co.talrera.brandapp.remote.source.cafe.CafeRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.fostiny.FostinyRemoteDataSource
import kr.co.talrera.brandapp.remote.source.fostiny.FostinyRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.mentoring.JanusRemoteDataSource
import kr.co.talrera.brandapp.remote.source.mentoring.JanusRemoteDataSourceImpl
import kr.co.talrera.brandapp.remote.source.mentoring.MentoringRemoteDataSource
import kr.co.talrera.brandapp.remote.source.mentoring.MentoringRemoteDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
class DataSourceModule {
    @Provides
    fun provideCafeRemoteDataSource(
        apis: CafeApis
    ): CafeRemoteDataSource {
        return CafeRemoteDataSourceImpl(apis)
    }

    /**
     * Analytics is injected here rather than built, so this source uses whatever GAFabricAnalytics
     * binding the graph supplies, the same one the mentoring provider gets.
     */
    @Provides
    fun provideFostinyRemoteDataSource(
        api: FostinyServiceAPIs,
        gAFabricAnalytics: GAFabricAnalytics
    ): FostinyRemoteDataSource {
        return FostinyRemoteDataSourceImpl(api, gAFabricAnalytics)
    }


    /**
     * The Janus source needs two separate API interfaces: MentoringCommonAPIs goes in as
     * tokenApis, followed by JanusAPIs.
     */
    @Provides
    fun provideJanusRemoteDataSource(
        tokenApis: MentoringCommonAPIs,
        janusAPIs: JanusAPIs
    ): JanusRemoteDataSource {
        return JanusRemoteDataSourceImpl(tokenApis, janusAPIs)
    }

    @Provides
    fun provideMentoringRemoteDataSource(
        api: MentoringServiceAPIs,
        gAFabricAnalytics: GAFabricAnalytics
    ): MentoringRemoteDataSource {
        return MentoringRemoteDataSourceImpl(api, gAFabricAnalytics)
    }
}
