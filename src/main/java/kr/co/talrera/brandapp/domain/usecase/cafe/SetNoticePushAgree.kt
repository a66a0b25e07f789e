/*
 * Sends a notice push consent change through the cafe repository and reports the outcome to the
 * caller as DataState values. The repository flow is collected inside execute, so each response
 * becomes a Success, and a thrown error is logged and becomes an Error.
 */
package kr.co.talrera.brandapp.domain.usecase.cafe

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.network.handleThrowable
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel

class SetNoticePushAgree @Inject constructor(
    private val repository: CafeRepository,
    private val prefDefault: PrefDefault,
    private val appConfig: AppConfig
) : DataStateUseCase<SetNoticePushAgree.Params, BaseResponseModel>() {
    /**
     * Nothing is emitted until the final collect() drives the repository flow; the emit inside map
     * goes to this collector, and map's Unit results are discarded.
     */
    override suspend fun FlowCollector<DataState<BaseResponseModel>>.execute(params: Params) {
        repository.setNoticePushAgree(params)
            .catch {
                DevLog.printStackTrace(it)
                // Errors go to the use case's collector, not into the repository flow
                this@execute.emit(DataState.Error(it.handleThrowable()))
            }
            .map { emit(DataState.Success(it)) }
            .collect()
    }

    /**
     * Carries the device and app identifiers plus one key/value setting, passed unchanged to the
     * repository.
     */
    data class Params(
        val consumerKind: String,
        val deviceToken: String,
        val deviceId: String,
        val deviceVersion: String,
        val osType: String,
        val appVersion: String,
        val key: String,
        val value: String
    )
}
