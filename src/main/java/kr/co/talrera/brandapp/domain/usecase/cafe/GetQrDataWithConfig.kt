/*
 * Fetches the cafe QR text and the QR app configuration together and emits them as one pair, or
 * else a failure state. The QR request is built from stored device values, the OS version and the
 * app version. The two repository flows are zipped and checked for missing data, and results go
 * straight to the outer collector. Any thrown error becomes a failure, and response-code errors
 * are refined further by their message text.
 */
package kr.co.talrera.brandapp.domain.usecase.cafe

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.network.NetworkFailure
import kr.co.talrera.brandapp.libraries.framework.network.handleThrowable
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrAppConfigResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrTextResponseModel

class GetQrDataWithConfig @Inject constructor(
    private val cafeRepository: CafeRepository,
    private val prefDefault: PrefDefault,
    private val appConfig: AppConfig
) : DataStateUseCase<Unit, Pair<CafeQrTextResponseModel, CafeQrAppConfigResponseModel>>() {

    /**
     * Matches the throwable's message exactly against the listed strings. Any other text,
     * including a null message, maps to Unknown.
     */
    private fun Throwable.toCafeQrFailure(): CafeQrFailure {
        return when (this.message) {
            // 해당 이용자 미존재
            "ERROR_NOT_EXISTS_PROFILE" -> {
                CafeQrFailure.ERROR_NOT_EXISTS_PROFILE
            }
            "ERROR_UNCERTIFIED_OFFLINE" -> {
                CafeQrFailure.ERROR_UNCERTIFIED_OFFLINE
            }
            // 해당 브랜드관 미존재
            "ERROR_NOT_EXISTS_APPLY_CAFE" -> {
                CafeQrFailure.ERROR_NOT_EXISTS_APPLY_CAFE
            }
            // 푸시알림 미인증회원
            "ERROR_UNSUBSCRIBE_PUSH_NOTICE" -> {
                CafeQrFailure.ERROR_UNSUBSCRIBE_PUSH_NOTICE
            }
            // 이용 가능 날짜가 아닌 경우
            "ERROR_EXCEED_PERIOD" -> {
                CafeQrFailure.ERROR_EXCEED_PERIOD
            }
            // 이용 가능 시간이 아닌 경우
            "ERROR_NOT_OPEN_HOUR" -> {
                CafeQrFailure.ERROR_NOT_OPEN_HOUR
            }
            "ERROR_ONLY_PERSON" -> {
                CafeQrFailure.ERROR_ONLY_PERSON
            }
            // 기타 오류
            else -> CafeQrFailure.Unknown
        }
    }

    override suspend fun FlowCollector<DataState<Pair<CafeQrTextResponseModel, CafeQrAppConfigResponseModel>>>.execute(
        params: Unit
    ) {
        val collector = this
        // The arguments are positional, so their order must follow GetQrData.Params' constructor.
        // "brand" and "android" are fixed literals, not values read from settings.
        val params = GetQrData.Params(
            "brand",
            prefDefault.deviceToken,
            prefDefault.deviceID,
            OsUtil.getOsVersion(),
            "android",
            appConfig.versionNoDot
        )
        // zip pairs the nth emission of each flow and finishes when either flow completes, so an
        // extra emission from one side is dropped.
        cafeRepository.getCafeQrData(params)
            .zip(
                cafeRepository.getCafeQrConfig()
            ) { text, config -> Pair(text, config) }
            .map {
                // Success needs both data fields to be non-null. For example, text data present
                // with null config data gives Error(NoData).
                if (it.first.data != null) {
                    if (it.second.data == null) {
                        collector.emit(DataState.Error(CafeQrFailure.NoData))
                    } else {
                        collector.emit(DataState.Success(it))
                    }
                } else {
                    collector.emit(DataState.Error(CafeQrFailure.NoData))
                }
            }
            .catch { throwable ->
                DevLog.printStackTrace(throwable)
                // catch receives exceptions from both repository flows and from the map step, and
                // handleThrowable classifies them.
                val failure = throwable.handleThrowable()
                // 응답 코드 오류는 메시지로 세부 오류를 구분
                if (failure is NetworkFailure.ResponseCodeError) {
                    collector.emit(DataState.Error(throwable.toCafeQrFailure()))
                } else {// 그 외
                    collector.emit(DataState.Error(failure))
                }
            }
            .collect()
    }
}
