/*
 * Declares the cafe data source as plain functions that each return a Flow of a response model:
 * the cafe list, QR config and QR data, banner, programs, profile, and the notice-push consent
 * update. Because none of them suspends, any caller can obtain the Flow, but it can only be
 * collected inside a coroutine.
 */
package kr.co.talrera.brandapp.domain.repository.cafe

import kotlinx.coroutines.flow.Flow
import kr.co.talrera.brandapp.domain.usecase.cafe.GetQrData
import kr.co.talrera.brandapp.domain.usecase.cafe.SetNoticePushAgree
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeBannerResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProfileResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProgramResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrAppConfigResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrTextResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafesResponse

interface CafeRepository {
    fun getCafes(): Flow<CafesResponse>
    fun getCafeQrConfig(): Flow<CafeQrAppConfigResponseModel>
    fun getCafeBanner(): Flow<CafeBannerResponse>
    fun getCafePrograms(): Flow<CafeProgramResponse>
    fun getCafeProfile(): Flow<CafeProfileResponse>
    /**
     * Unlike the getters, this method and getCafeQrData take the Params class nested in the use
     * case of the same name.
     */
    fun setNoticePushAgree(params: SetNoticePushAgree.Params): Flow<BaseResponseModel>
    fun getCafeQrData(params: GetQrData.Params): Flow<CafeQrTextResponseModel>
}
