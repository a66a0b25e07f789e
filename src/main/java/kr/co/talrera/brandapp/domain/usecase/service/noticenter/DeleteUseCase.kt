/*
 * Deletes one notification-center entry by id and returns whatever NotiCenterRepository.delete
 * returns, untransformed.
 */
package kr.co.talrera.brandapp.domain.usecase.service.noticenter

import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository

class DeleteUseCase @Inject constructor(
    private val notiCenterRepository: NotiCenterRepository
) {
    operator fun invoke(id: Long) = notiCenterRepository.delete(id)
}
