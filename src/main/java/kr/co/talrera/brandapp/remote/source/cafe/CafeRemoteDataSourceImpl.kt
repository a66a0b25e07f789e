/*
 * Wraps each call on the injected CafeApis in a Flow that does the request when collected and
 * emits the response once if its cd equals "99", otherwise throwing CdIsNot99Exception with the
 * response's msg. All seven methods follow this one pattern and differ only in the endpoint and
 * the arguments they forward. The request and check run on Dispatchers.IO through flowOn, while
 * collection stays in the caller's context. The only state is the apis reference, and nothing is
 * cached, so every collection makes a new request.
 */
package kr.co.talrera.brandapp.remote.source.cafe

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeBannerResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProfileResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProgramResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrAppConfigResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrTextResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafesResponse
import kr.co.talrera.brandapp.remote.api.cafe.CafeApis

class CafeRemoteDataSourceImpl @Inject constructor(
    val apis: CafeApis
) : CafeRemoteDataSource {


    /**
     * Nothing is requested until the Flow is collected, and collecting it twice makes two
     * requests.
     */
    override fun fetchCafeBanner(): Flow<CafeBannerResponse> =
        flow {
            apis.fetchCafeBanner().let {
                // Only the exact string "99" counts as success; any other cd ends the flow with an
                // exception instead of a value, so collectors must handle it with catch or a try
                // around collect.
                if (it.cd == "99") emit(it)
                else throw CdIsNot99Exception(it.msg)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Because of flowOn, the exception thrown on the IO dispatcher still reaches the collector in
     * its own context.
     */
    override fun fetchCafeProfile(): Flow<CafeProfileResponse> =
        flow {
            apis.fetchCafeProfile().let {
                if (it.cd == "99") emit(it)
                else throw CdIsNot99Exception(it.msg)
            }
        }.flowOn(Dispatchers.IO)


    override fun fetchCafePrograms(): Flow<CafeProgramResponse> =
        flow {
            apis.fetchCafePrograms().let {
                if (it.cd == "99") emit(it)
                else throw CdIsNot99Exception(it.msg)
            }
        }.flowOn(Dispatchers.IO)


    override fun fetchCafeQrConfig(): Flow<CafeQrAppConfigResponseModel> =
        flow {
            apis.fetchCafeQrConfig().let {
                if (it.cd == "99") emit(it)
                else throw CdIsNot99Exception(it.msg)
            }
        }.flowOn(Dispatchers.IO)

    override fun fetchCafes(): Flow<CafesResponse> =
        flow {
            apis.fetchCafes().let {
                if (it.cd == "99") emit(it)
                else throw CdIsNot99Exception(it.msg)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * The six device and app strings go to CafeApis.fetchQrData unchanged and in the same order,
     * with no checks for empty values here.
     */
    override fun fetchQrData(
        consumerKind: String,
        deviceToken: String,
        deviceId: String,
        deviceVersion: String,
        osType: String,
        appVersion: String
    ): Flow<CafeQrTextResponseModel> =
        flow {
            apis.fetchQrData(
                consumerKind,
                deviceToken,
                deviceId,
                deviceVersion,
                osType,
                appVersion
            ).let {
                if (it.cd == "99") emit(it)
                else throw CdIsNot99Exception(it.msg)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * key and value are forwarded after the same six device fields that fetchQrData takes.
     */
    override fun setNoticePushAgree(
        consumerKind: String,
        deviceToken: String,
        deviceId: String,
        deviceVersion: String,
        osType: String,
        appVersion: String,
        key: String,
        value: String
    ): Flow<BaseResponseModel> =
        flow {
            apis.setNoticePushAgree(
                consumerKind,
                deviceToken,
                deviceId,
                deviceVersion,
                osType,
                appVersion,
                key,
                value
            ).let {
                // Even for this plain BaseResponseModel, a cd other than "99" surfaces as an
                // exception rather than as an emitted response.
                if (it.cd == "99") emit(it)
                else throw CdIsNot99Exception(it.msg)
            }
        }.flowOn(Dispatchers.IO)

}
