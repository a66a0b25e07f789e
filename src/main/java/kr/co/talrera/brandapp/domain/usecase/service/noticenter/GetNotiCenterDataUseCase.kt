/*
 * Joins two repository requests into one Single that emits a pair: the push agreement for the
 * device token held in PrefDefault, and the banner response. Single.zip waits for both, and an
 * error from either one fails the combined result.
 */
package kr.co.talrera.brandapp.domain.usecase.service.noticenter

import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository

class GetNotiCenterDataUseCase @Inject constructor(
    private val prefDefault: PrefDefault,
    private val notiCenterRepository: NotiCenterRepository
) {
    /**
     * 푸시 수신 동의 상태와 상단 배너
     */
    operator fun invoke() = Single.zip(
        notiCenterRepository.getPushAgreeResponse(prefDefault.deviceToken, "brand"),
        notiCenterRepository.getBannerResponse()
    ) { pushAgree, banner -> pushAgree to banner }
}
