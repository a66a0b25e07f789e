/*
 * Receives Firebase Cloud Messaging traffic. New tokens go to FCMTokenRequestService, which shares
 * this service's disposable. Each message is flattened to JSON, parsed into FCMPushModel and
 * reported as received. Silent pushes are then passed to RxEventBusSilentPush and end there; all
 * others are saved to the notification center. A realtime chat push for the room currently open is
 * saved but not shown. Everything else goes through createNotification, which builds the tap
 * target, optional image, buttons and chat grouping. Background subscriptions are collected in one
 * CompositeDisposable that onDestroy clears.
 */
package kr.co.talrera.brandapp.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.extension.notificationManager
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.PrefMessenger
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository
import kr.co.talrera.brandapp.domain.usecase.service.push.AppDataTransferUseCase
import kr.co.talrera.brandapp.domain.usecase.service.tpas.TpasReceptUseCase
import kr.co.talrera.brandapp.feature.fostiny.RingtoneService
import kr.co.talrera.brandapp.feature.fostiny.notification.CallNotificationBroadcastReceiver
import kr.co.talrera.brandapp.libraries.framework.di.getIntentProvider
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.local.NotiCenterEntity
import kr.co.talrera.brandapp.models.remote.FCMDataParamModel
import kr.co.talrera.brandapp.models.remote.FCMPushModel
import kr.co.talrera.brandapp.models.remote.request.TpasRequestModel
import kr.co.talrera.brandapp.push.actions.ChatReplyActionReceiver
import kr.co.talrera.brandapp.reactivex.RxEventBusSilentPush
import kr.co.talrera.brandapp.util.AppStatusLogger
import kr.co.talrera.brandapp.util.Device
import kr.co.talrera.brandapp.util.SentryLog
import org.json.JSONObject

/**
 * FCM 수신: 토큰 갱신, Silent Push 전달, 알림함 저장, 알림 표시
 */
@AndroidEntryPoint
class FCMMessagingService : Hilt_FCMMessagingService() {

    @Inject lateinit var notiCenterRepository: NotiCenterRepository
    @Inject lateinit var preferences: PrefDefault
    @Inject lateinit var appConst: Const
    @Inject lateinit var sentryLog: SentryLog
    @Inject lateinit var appStatusLogger: AppStatusLogger
    @Inject lateinit var analytics: GAFabricAnalytics
    @Inject lateinit var actionLog: ActionLogger
    @Inject lateinit var tpasReceptUseCase: TpasReceptUseCase
    @Inject lateinit var appDataTransferUseCase: AppDataTransferUseCase
    @Inject lateinit var prefMessenger: PrefMessenger
    @Inject lateinit var resourceProvider: ResourceProvider

    /**
     * Holds the receipt report, the notification-center insert and the token upload started
     * through onNewToken. onDestroy disposes whatever is still running.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * A new FCMTokenRequestService is built for every token. It gets the injected collaborators
     * and this service's disposable.
     */
    override fun onNewToken(token: String) {
        FCMTokenRequestService(
            this, appDataTransferUseCase, preferences, sentryLog, appStatusLogger, analytics, actionLog, compositeDisposable
        ).onNewToken(token, false)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // The data map is turned into a JSON string once. The same string is parsed into
        // FCMPushModel, stored verbatim in the notification center and parsed again for the
        // actions array. Keys that FCMPushModel does not declare are therefore kept.
        val json = JSONObject(message.data as Map<*, *>).toString()
        DevLog.d("FCMMessagingService onMessageReceived() >> $json")
        // The receipt report below runs for every push, silent or not, and its errors are only
        // logged.
        val data = Gson().fromJson(json, FCMPushModel::class.java)

        // 수신 통계
        compositeDisposable += tpasReceptUseCase(buildTpasRequestJson(data))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { DevLog.printStackTrace(it) })

        // Any non-null silent value marks a silent push. It goes to the event bus and is neither
        // stored nor shown. Other pushes are saved under the member index from preferences, which
        // becomes 0 when that value is not numeric.
        if (data.silent != null) {
            RxEventBusSilentPush.sendEvent(data)
            return
        }

        // 알림함 저장
        compositeDisposable += notiCenterRepository.insertNoti(
            NotiCenterEntity(memIdx = preferences.memIdx.toLongOrNull() ?: 0L, dateTime = Date(), data = json)
        ).subscribeOn(Schedulers.io()).subscribe({}, { DevLog.printStackTrace(it) })

        // 보고 있는 채팅방의 메시지는 알림하지 않는다
        val roomNo = data.dataParam?.let { runCatching { Gson().fromJson(it, FCMDataParamModel::class.java).data?.chatRoomNo }.getOrNull() }
        // roomNo is read from the nested dataParam JSON, and a malformed dataParam gives null
        // instead of an exception. The early return needs all three conditions. For example, with
        // room 12 open, a realtime push for room 12 stops here after already being saved, while an
        // unread-message push for room 12 is still shown.
        if (data.nt == FCMContract.ntRealTimeMessenger && roomNo != null && roomNo == prefMessenger.openedChatRoomNo) {
            return
        }
        // Reached only by non-silent pushes that were not suppressed for the open room.
        createNotification(data, json, roomNo)
    }

    /**
     * consumer_kind and os_type are fixed. The other fields come from the device, the stored
     * token, and the push's nt and batchid.
     */
    private fun buildTpasRequestJson(data: FCMPushModel): String = Gson().toJson(TpasRequestModel().apply {
        app_version = OsUtil.getVersionNoDot(this@FCMMessagingService).toString()
        consumer_kind = "brand"
        device_id = Device.getHashId(this@FCMMessagingService, preferences)
        device_model = OsUtil.getDeviceModelName()
        device_token = preferences.deviceToken
        device_version = OsUtil.getAndroidVersion().toString()
        os_type = "Android"
        nt = data.nt
        batchid = data.batchid
    })

    /**
     * Posts one notification per push, may start RingtoneService for a call push, and ends with a
     * badge broadcast.
     */
    private fun createNotification(data: FCMPushModel, json: String, roomNo: Long?) {
        val title = if (!data.title.isNullOrBlank()) data.title else getString(R.string.app_name)
        val msg = data.msg ?: ""
        val payload = JSONObject(json)
        // optString returns an empty string for a missing key, and takeIf turns that into null. So
        // actions is null when the push carries no buttons.
        val actions = payload.optString("actions").takeIf { it.isNotEmpty() }
        // The id falls in 0 to Int.MAX_VALUE - 1. It is used as the notify id and as the request
        // code of the body and reply intents, so separate pushes normally stay separate
        // notifications.
        val notificationId = Random().nextInt(Int.MAX_VALUE)
        val notificationManager = notificationManager()

        // The channel is created only while the preference flag is false, and the flag is then
        // set. On Android O and later, posting to a channel that does not exist shows nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !preferences.notificationChannelCreated) {
            notificationManager.createNotificationChannel(
                NotificationChannel(FCMContract.notificationChannelIdAll, "ExampleApp", NotificationManager.IMPORTANCE_HIGH)
            )
            preferences.notificationChannelCreated = true
        }

        // Every push field is copied into the intent for the main activity. SINGLE_TOP with
        // CLEAR_TOP reuses a running main activity instead of stacking another.
        val mainIntent = getIntentProvider().getMainActivityIntent(this).apply {
            putExtra("openFromPush", true)
            putExtra("device_token", data.deviceToken)
            // With null as the fallback, a missing from key gives a null extra rather than an
            // empty string.
            putExtra("from", payload.optString("from", null))
            putExtra("login", data.login)
            putExtra("title", data.title)
            putExtra("msg", data.msg)
            putExtra("pUrl", data.pUrl)
            putExtra("fUrl", data.fUrl)
            putExtra("nt", data.nt)
            putExtra("batchid", data.batchid)
            putExtra("dataParam", data.dataParam)
            putExtra("actions", actions)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // A call push delivers the main intent's extras through a broadcast to
        // CallNotificationBroadcastReceiver rather than starting an activity. That pending intent
        // is immutable, while the ordinary tap intent is mutable.
        val isCall = data.nt == FCMContract.callingCounSelor
        val pendingIntent = if (isCall) {
            // 상담 호출: 벨소리를 울리고, 알림은 CallNotificationBroadcastReceiver 를 거쳐 벨소리를 멈추고 메인을 연다
            startService(Intent(this, RingtoneService::class.java))
            PendingIntent.getBroadcast(
                this,
                notificationId,
                Intent(this, CallNotificationBroadcastReceiver::class.java).putExtras(mainIntent),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(this, notificationId, mainIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // BigTextStyle lets a long message expand. When pUrl starts with http, the image is loaded
        // with a 10-second wait, and a bitmap that arrives replaces this style with
        // BigPictureStyle, whose expanded view drops the large icon. A failed or slow load keeps
        // the text style.
        val builder = NotificationCompat.Builder(this, FCMContract.notificationChannelIdAll)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setContentIntent(pendingIntent)
            .setContentTitle(title).setContentText(msg)
            .setSmallIcon(R.drawable.icon_widget_logo)
        // The 받기 button on a call push fires the same broadcast as a tap on the body.
        if (isCall) {
            builder.setCategory(NotificationCompat.CATEGORY_CALL).addAction(0, "받기", pendingIntent)
        }

        // 이미지 푸시는 그림을 받아 크게 보여준다
        data.pUrl?.takeIf { it.startsWith("http") }?.let { url ->
            runCatching { Glide.with(applicationContext).asBitmap().load(url).submit().get(10, TimeUnit.SECONDS) }.getOrNull()
        }?.let { bitmap ->
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(msg).bigLargeIcon(null as Icon?))
        }

        // 푸시 버튼 (최대 3개)
        actions?.let {
            // actions must be a JSON array of objects, and a parse failure drops every button.
            // take(3) keeps the first entries, so an array of five yields three buttons.
            runCatching { Gson().fromJson<Array<Map<String, Any>>>(it, object : TypeToken<Array<Map<String, Any>>>() {}.type) }.getOrNull()
        }?.take(3)?.forEach { action ->
            val intent = getIntentProvider().getMainActivityIntent(this).apply {
                // Each button opens the main activity with its own url, or the mobile main url
                // when it has none, plus the notification id. favor_csn becomes csn; scrap_rec_idx
                // is used only when favor_csn is absent. Listed keys whose value is not a string
                // are skipped.
                putExtra("openFromPushButton", true)
                putExtra("fUrl", action["url"] as String? ?: appConst.URL_MOBILE_MAIN)
                putExtra("id", notificationId)
                (action["favor_csn"] as String?)?.let { putExtra("csn", it) }
                    ?: (action["scrap_rec_idx"] as String?)?.let { putExtra("recIdx", it) }
                // 채용챗 (push_button_type, hiring_spec_seq), 수신 설정 (push_set_val, push_type) 버튼
                for (key in arrayOf("push_button_type", "hiring_spec_seq", "push_set_val", "push_type")) {
                    (action[key] as? String)?.let { putExtra(key, it) }
                }
            }
            // Each button gets a fresh random request code, so buttons with different extras do
            // not overwrite each other under FLAG_UPDATE_CURRENT.
            builder.addAction(
                0, action["title"] as String? ?: "",
                PendingIntent.getActivity(this, Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            )
        }

        // 채팅 푸시는 묶어서 보여준다
        val isChat = data.nt in arrayOf(FCMContract.ntRealTimeMessenger, FCMContract.ntUnreadMessage, FCMContract.ntSuggest)
        // Chat pushes join one group. When a room number was parsed, a reply action with a remote
        // text input sends that room number and this notification id to ChatReplyActionReceiver.
        if (isChat) {
            builder.setGroup(FCMContract.notificationGroupNameChat)
            // 채팅방 푸시는 알림에서 바로 답장한다
            roomNo?.let {
                val reply = Intent(this, ChatReplyActionReceiver::class.java)
                    .putExtra(FCMContract.keyRoomNo, it)
                    .putExtra(FCMContract.keyNotificationId, notificationId)
                builder.addAction(
                    NotificationCompat.Action.Builder(
                        0, "답장",
                        PendingIntent.getBroadcast(this, notificationId, reply, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    ).addRemoteInput(RemoteInput.Builder(FCMContract.keyTextReply).setLabel("답장").build()).build()
                )
            }
        }
        // The child notification is posted first, then the summary under a fixed id. Reposting the
        // summary for every chat push keeps a single group header instead of one per message.
        notificationManager.notify(notificationId, builder.build())
        if (isChat) {
            notificationManager.notify(
                FCMContract.notificationIdSummary,
                NotificationCompat.Builder(this, FCMContract.notificationChannelIdAll)
                    .setSmallIcon(R.drawable.icon_widget_logo)
                    .setGroup(FCMContract.notificationGroupNameChat)
                    .setGroupSummary(true)
                    .setAutoCancel(true)
                    .build()
            )
        }
        // Sent after every shown notification, but not after silent pushes or pushes skipped for
        // the open room.
        sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE"))
    }

    override fun onDestroy() {
        // Disposes pending subscriptions before the service goes away. Work that has not finished
        // by then is dropped.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
