/*
 * Turns every stored notification into a list item and splits the items into today's and earlier
 * ones. The data string of each entity is parsed as an FCMPushModel, whose fields supply the
 * title, message and target, plus the type code used to pick a category and icon from the
 * notification-center config. Items are sorted newest first before the split, so both halves keep
 * that order. All of this runs inside map, so the split is rebuilt on every emission of
 * searchNotiAll.
 */
package kr.co.talrera.brandapp.domain.usecase.service.noticenter

import android.content.Context
import javax.inject.Inject
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.talrera.brandapp.models.remote.FCMPushModel
import kr.co.talrera.brandapp.models.remote.Icons
import kr.co.talrera.brandapp.models.remote.NotiCenterListItemModel
import kr.co.talrera.brandapp.models.remote.getNotiCenterCategoryFromPType
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.PrefNotificationCenter
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider
import kr.co.talrera.brandapp.push.FCMContract

class GetNotiCenterListUseCase @Inject constructor(
    private val notiCenterRepository: NotiCenterRepository,
    private val prefNotificationCenter: PrefNotificationCenter,
    private val context: Context,
    private val prefDefault: PrefDefault,
    private val resourceProvider: ResourceProvider,
    private val appConfig: AppConfig
) {
    /**
     * 저장된 알림을 목록 아이템으로 바꿔 오늘 / 이전으로 나눈다
     */
    operator fun invoke(): Observable<Pair<List<NotiCenterListItemModel>, List<NotiCenterListItemModel>>> =
        notiCenterRepository.searchNotiAll().map { entities ->
            val config = prefNotificationCenter.getConfigModel()
            // Days are compared as yyyyMMdd strings in the JVM default time zone. For example,
            // 23:59 yesterday formats differently from today's string and lands in the second
            // list.
            val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
            // today is captured once per emission, so a list built just before midnight keeps the
            // old date until the repository emits again.
            val today = dayFormat.format(Date())
            // After mapping, items are sorted by dateTime descending and partitioned. The first
            // list holds items whose day string equals today, and the second holds everything
            // else.
            entities.map { entity ->
                val push = Gson().fromJson(entity.data, FCMPushModel::class.java)
                // A missing type or URL becomes an empty string. An empty type then matches
                // neither messenger type and, unless a config list contains it, falls to the etc
                // icon.
                val pType = push.nt.orEmpty()
                val url = push.fUrl.orEmpty()
                NotiCenterListItemModel(
                    id = entity.id,
                    title = push.title.orEmpty(),
                    msg = push.msg.orEmpty(),
                    dateTimeString = entity.getDateTimeString(),
                    dateTime = entity.dateTime,
                    url = when {
                        // 채팅 푸시는 URL 없이 메신저로 연결
                        pType == FCMContract.ntRealTimeMessenger || pType == FCMContract.ntUnreadMessage -> "MessengerActivity"
                        // A relative path gets the web base URL prepended, so /notice/1 becomes
                        // the base URL followed by /notice/1. Absolute and empty URLs pass through
                        // unchanged.
                        url.startsWith("/") -> appConfig.webBaseUrl() + url
                        else -> url
                    },
                    read = entity.read,
                    category = getNotiCenterCategoryFromPType(config.groups, pType),
                    icon = getIcon(config.icons, pType),
                    isBrazePush = entity.isBrazePush
                )
            }.sortedByDescending { it.dateTime }.partition { dayFormat.format(it.dateTime) == today }
        }

    /**
     * The lists are checked in a fixed order (mentoring, careerChat, talentPool, recruit), so a
     * type listed in several groups takes the first match.
     */
    private fun getIcon(icons: Icons, pType: String) = when {
        icons.mentoring.contains(pType) -> resourceProvider.noticenterMentor
        icons.careerChat.contains(pType) -> resourceProvider.noticenterChat
        icons.talentPool.contains(pType) -> resourceProvider.noticenterSuggest
        icons.recruit.contains(pType) -> resourceProvider.noticenterApply
        else -> resourceProvider.noticenterEtc
    }
}
