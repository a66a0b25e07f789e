/*
 * Adapts the cafe domain repository to the remote data source. Each override forwards to one call
 * on remote and returns that Flow unchanged, with no mapping, caching or error handling added
 * here. The two methods that take parameters unpack a use-case Params object into positional
 * arguments.
 */
package kr.co.talrera.brandapp.network.repository.cafe

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository
import kr.co.talrera.brandapp.domain.usecase.cafe.GetQrData
import kr.co.talrera.brandapp.domain.usecase.cafe.SetNoticePushAgree
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeBannerResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProfileResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProgramResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrAppConfigResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrTextResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafesResponse
import kr.co.talrera.brandapp.remote.api.cafe.CafeApis
import kr.co.talrera.brandapp.remote.source.cafe.CafeRemoteDataSource

/**
 * Hilt builds this class through RepositoryModule.provideCafeRepository, which passes both
 * dependencies by name.
 */
class CafeRepositoryImpl @Inject constructor(
    val api: CafeApis,
    val remote: CafeRemoteDataSource,
) : CafeRepository {

    override fun getCafeBanner(): Flow<CafeBannerResponse> {
        return remote.fetchCafeBanner()
    }

    override fun getCafePrograms(): Flow<CafeProgramResponse> {
        return remote.fetchCafePrograms()
    }

    override fun getCafeProfile(): Flow<CafeProfileResponse> {
        return remote.fetchCafeProfile()
    }

    /**
     * Passes the eight Params fields by position, so their order must match the parameters of
     * remote.setNoticePushAgree; key and value go last, after the six device and app fields.
     */
    override fun setNoticePushAgree(params: SetNoticePushAgree.Params): Flow<BaseResponseModel> {
        return remote.setNoticePushAgree(
            params.consumerKind,
            params.deviceToken,
            params.deviceId,
            params.deviceVersion,
            params.osType,
            params.appVersion,
            params.key,
            params.value
        )
    }

    override fun getCafes(): Flow<CafesResponse> {
        return remote.fetchCafes()
    }

    override fun getCafeQrConfig(): Flow<CafeQrAppConfigResponseModel> {
        return remote.fetchCafeQrConfig()
    }

    /**
     * Sends the same six device and app fields, in the same order, as setNoticePushAgree but
     * without key and value; the order must match the parameters of remote.fetchQrData.
     */
    override fun getCafeQrData(params: GetQrData.Params): Flow<CafeQrTextResponseModel> {
        return remote.fetchQrData(
            params.consumerKind,
            params.deviceToken,
            params.deviceId,
            params.deviceVersion,
            params.osType,
            params.appVersion
        )
    }
}
