package kr.co.talrera.brandapp.domain.usecase.service.noticenter

import android.content.Context
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.PrefNotificationCenter
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider

class GetNotiCenterListUseCase @Inject constructor(
    private val notiCenterRepository: NotiCenterRepository,
    private val prefNotificationCenter: PrefNotificationCenter,
    private val context: Context,
    private val prefDefault: PrefDefault,
    private val resourceProvider: ResourceProvider,
    private val appConfig: AppConfig
)
