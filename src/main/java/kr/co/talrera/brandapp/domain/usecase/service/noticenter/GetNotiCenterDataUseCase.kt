package kr.co.talrera.brandapp.domain.usecase.service.noticenter

import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository

class GetNotiCenterDataUseCase @Inject constructor(
    private val prefDefault: PrefDefault,
    private val notiCenterRepository: NotiCenterRepository
)
