/*
 * Sends profile settings through the my-page repository's setProfileInfo and returns the raw
 * okhttp ResponseBody, not a parsed model, so decoding is left to the caller.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.messenger.MyPageRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase

import okhttp3.ResponseBody

class SetProfile @Inject constructor(
    private val repository: MyPageRepository
) : SingleUseCase<ResponseBody, SetProfile.Params>() {

    override fun buildUseCaseSingle(params: Params): Single<ResponseBody> =
        repository.setProfileInfo(params)

    /**
     * All three fields are required; chttStartTime and chttEndTime are plain Ints with no range or
     * ordering check in this class.
     */
    data class Params(
        val chttStartTime: Int,
        val chttEndTime: Int,
        val content: String
    )
}
