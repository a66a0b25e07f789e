/*
 * Marks the given notification-center ids as read in one repository call and returns the
 * repository's result unchanged.
 */
package kr.co.talrera.brandapp.domain.usecase.service.noticenter

import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository

class UpdateReadAllUseCase @Inject constructor(
    private val notiCenterRepository: NotiCenterRepository
) {
    operator fun invoke(ids: List<Long>) = notiCenterRepository.updateReadAll(ids)
}
