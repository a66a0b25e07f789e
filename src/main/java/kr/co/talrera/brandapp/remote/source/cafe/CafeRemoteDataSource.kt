/*
 * Declares the remote source for cafe data as an interface, so implementations can be swapped
 * without changing callers. Each method returns a Flow of its response model, which callers
 * collect rather than receiving a value directly. The two device-aware calls take their
 * identifiers as plain strings.
 */
package kr.co.talrera.brandapp.remote.source.cafe

import kotlinx.coroutines.flow.Flow
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeBannerResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProfileResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProgramResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrAppConfigResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrTextResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafesResponse

interface CafeRemoteDataSource {
    fun fetchCafes(): Flow<CafesResponse>
    fun fetchCafeBanner(): Flow<CafeBannerResponse>
    fun fetchCafePrograms(): Flow<CafeProgramResponse>
    fun fetchCafeProfile(): Flow<CafeProfileResponse>

    fun fetchCafeQrConfig(): Flow<CafeQrAppConfigResponseModel>

    /**
     * Takes the same six device and app strings as setNoticePushAgree, in the same order.
     */
    fun fetchQrData(
        consumerKind: String,
        deviceToken: String,
        deviceId: String,
        deviceVersion: String,
        osType: String,
        appVersion: String,
    ): Flow<CafeQrTextResponseModel>

    /**
     * Callers may omit key and value, in which case "push_notice_yn" and "y" are passed; the
     * result is a plain BaseResponseModel.
     */
    fun setNoticePushAgree(
        consumerKind: String,
        deviceToken: String,
        deviceId: String,
        deviceVersion: String,
        osType: String,
        appVersion: String,
        key: String = "push_notice_yn",
        value: String = "y"
    ): Flow<BaseResponseModel>

}
