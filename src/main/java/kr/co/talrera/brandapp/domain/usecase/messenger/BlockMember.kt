/*
 * Blocks or unblocks a member by passing the whole Params object to MyPageRepository.blockMember
 * and returning its Single<BlockResponse> unchanged.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.MyPageRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.BlockResponse

class BlockMember @Inject constructor(private val myPageRepository: MyPageRepository) :
    SingleUseCase<BlockResponse, BlockMember.Params>() {
    override fun buildUseCaseSingle(params: Params): Single<BlockResponse> {
        return myPageRepository.blockMember(params)
    }

    /**
     * The three fields go to the repository together, so a field added here has no effect unless
     * blockMember reads it.
     */
    data class Params(
        val targetMemNo: Int,
        val roomNo: Int,
        val blockYn: Boolean //차단 or 해제
    )
}
