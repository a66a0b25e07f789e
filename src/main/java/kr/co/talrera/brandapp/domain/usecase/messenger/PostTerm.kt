/*
 * Calls the messenger repository's postTerm with no input, which is why it extends
 * SingleDefaultUseCase instead of SingleUseCase and has no Params class; the Single is returned
 * unchanged.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleDefaultUseCase
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel

class PostTerm @Inject constructor(
    private val repository: MessengerRepository
) : SingleDefaultUseCase<BaseResponseModel>() {

    override fun buildUseCaseSingle(): Single<BaseResponseModel> =
        repository.postTerm()

}
