/*
 * A developer screen that shows the current server settings from preferences and opens
 * DevSubActivity to change each one. It also registers the device token through DevViewModel,
 * shares the action log and posts local test notifications built from sample JSON payloads.
 * onCreate finishes the activity right away without inflating a layout, so binding stays unset;
 * updateServerInfo relies on bindingReady staying false. On the test-push path, onClick picks a
 * payload and notifyTestPush maps it onto FcmTestPushModel. It then builds a notification whose
 * tap and buttons open MainActivity with payload fields as extras, posts it and broadcasts a badge
 * update.
 */
package kr.co.talrera.brandapp.ui.devset

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Action
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import javax.inject.Inject
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.extension.notificationManager
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.databinding.ActivityDevBinding
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.FcmTestPushModel
import kr.co.talrera.brandapp.models.remote.request.AddTestTokenRequestModel
import kr.co.talrera.brandapp.ui.main.MainActivity
import org.json.JSONObject

/**
 * Sample payload for the first test button. Its "actions" value is itself a JSON array encoded as
 * a string, which notifyTestPush parses a second time after Gson has mapped the outer object.
 */
val commonPushPayload = """
    {
      "title": "!!!상품 혜택!!!",
      "pUrl": "",
      "fUrl": "https://app.example/mobile/main",
      "dp": "",
      "nt": "bc",
      "batchid": "360",
      "msg": "3회 이상 주문 시 20% 할인 쿠폰 지급",
      "from": "example",
      "actions": "[{\"title\": \"지원하러 가기\", \"url\": \"https://app.example/mobile/main\", \"favor_csn\":\"저장한콘텐츠 id값\"},\n{\"title\": \"스크랩하러 가기\", \"url\": \"https://app.example/mobile/main\", \"scrap_rec_idx\":\"스크랩 id값\"}, \n{\"title\": \"온라인 접수\", \"url\": \"post_ol_web\"}]",
    }
    """.trimIndent()
val test = """
     {
          "title": "[제목]",
          "msg": "심플 메세지",
          "pUrl": "서버에서 있는지 확인, 404 페이지 있음", "https://ko.wikipedia.org/wiki/%EC%9D%B4%EB%AF%B8%EC%A7%80",
          "nt": "bn",
       }
       """.trimIndent()

var test2 = """
    {
        "actions": "[{\"title\":\"지원하기\",\"url\":\"\/notification\/message\/push-move?p_type\\u003davatar\\u0026l_url\\u003dL2pvYi1zZWFyY2gvdmlldz9yZWNfaWR4PTQxNzI2NDQ4JnRub3RmX2lkPWF2YXRhcl9SUlJfVE9QNF9DVEExXzIwMjExMjAxMTEmdF9yZWZfc2NuaWQ9ODEx\"},{\"title\":\"스크랩하기\",\"url\":\"\/notification\/message\/push-move?p_type\\u003davatar\\u0026l_url\\u003dL3NjcmFwLWpvYi9saXN0P3NvcnQ9U0QmdG5vdGZfaWQ9YXZhdGFyX1JSUl9UT1A0X0NUQTJfMjAyMTEyMDExMQ\\u003d\\u003d\",\"scrap_rec_idx\":\"41726448\"}]",
        "device_token": "YOUR_DEVICE_TOKEN",
        "batchid": "avatar_RRR_TOP4_CTA1_2021120111",
        "nt": "avatar",
        "msg": "다라소프트 하반기 대공채 (신입\/경력사원 영입)",
        "fUrl": "\/notification\/message\/push-move?p_type=avatar&l_url=L2pvYi1zZWFyY2gvdmlldz9yZWNfaWR4PTQxNzI2NDQ4JnRub3RmX2lkPWF2YXRhcl9SUlJfVE9QNF9DVEExXzIwMjExMjAxMTEmdF9yZWZfc2NuaWQ9ODEx",
        "pUrl": "avatar_v2:L2pvYi1zZWFyY2gvdmlldz9yZWNfaWR4PTQxNzI2NDQ4JnRub3RmX2lkPWF2YXRhcl9SUlJfVE9QNF9DVEExXzIwMjExMjAxMTEmdF9yZWZfc2NuaWQ9ODEx",
        "sound": "",
        "title": "잡포털 추천",
        "openWindow": ""
    }
            """.trimIndent()

/**
 * Payload for testCommonPushView2. notifyTestPush receives no bitmap for it, so the image URL in
 * pUrl is only passed along as an extra and the notification uses the big-text style.
 */
val test3 = """
     {
          "title": "[제목]",
          "pUrl": "https://thumb.fmkorea.com/files/attach/new_content/2561305/20231129/a4e0bd5d9b852eb4f4a9b9612e1bf66f.png",
          "msg": "빅 픽쳐 노티",
          "nt": "bp",
      }
       """.trimIndent()

@AndroidEntryPoint
class DevActivity : AppCompatActivity(), View.OnClickListener {
    // Supplies URL_MOBILE_MAIN, the target for action buttons whose entry has no url.
    @Inject
    lateinit var appConst: Const

    // Source of the server labels shown by updateServerInfo and of the device token sent for
    // registration. It also holds the flag recording that the "all" channel was created.
    @Inject
    lateinit var preferences: PrefDefault

    // Holds the action history that the send-log button shares as text.
    @Inject
    lateinit var actionLog : ActionLogger

    private lateinit var binding: ActivityDevBinding

    private val viewModel by viewModels<DevViewModel>()

    // Guards every read of the lateinit binding, which onCreate never assigns; it may become true
    // only after binding is set.
    private var bindingReady = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity finishes immediately after creation, without inflating a layout or
        // registering click listeners.
        finish()
    }

    override fun onResume() {
        updateServerInfo()
        super.onResume()
    }

    // Copies each current server setting into its matching view; the URL flag shows as the literal
    // text true or false.
    private fun updateServerInfo() {
        if (!bindingReady) return
        binding.apiView.text = preferences.currentApiServer
        binding.webView.text = preferences.currentWebServer
        binding.chatView.text = preferences.currentChatServer
        binding.notiView.text = preferences.currentNotificationMode
        binding.urlView.text = if (preferences.showUrl) "true" else "false"
        binding.webrtcApiView.text = preferences.mentoringBaseServer
        binding.webMentoringView.text = preferences.currentMentoringWebServer
    }

    // Wraps the stored device token in AddTestTokenRequestModel, serializes it with Gson and hands
    // the JSON string to addTestDeviceToken.
    private fun sendTestDeviceToken() {
        val requestModel = AddTestTokenRequestModel(preferences.deviceToken)
        val json = Gson().toJson(requestModel)
        viewModel.addTestDeviceToken(json)
    }

    // Logs the error state's class name, then shows a long toast only for
    // AddTestDeviceTokenFailed; every other state is only logged.
    private fun handleError(error: DevViewModel.ErrorState) {
        DevLog.i(" >> ${error.javaClass.simpleName}")
        when (error) {
            is DevViewModel.ErrorState.AddTestDeviceTokenFailed -> Toast.makeText(this, "등록 실패", Toast.LENGTH_LONG).show()
            else -> {}
        }
    }

    // Each settings view opens DevSubActivity with a "type" extra naming its setting; the intent
    // is built up front even for the buttons that don't use it. The remaining buttons register the
    // token, share the log or post one of the sample notifications.
    override fun onClick(v: View) {
        val intent = Intent(this@DevActivity, DevSubActivity::class.java)
        when (v.id) {
            R.id.infoView -> {
                intent.putExtra("type", "info")
                startActivity(intent)
            }
            R.id.apiView -> {
                intent.putExtra("type", "api")
                startActivity(intent)
            }
            R.id.chatView -> {
                intent.putExtra("type", "chat")
                startActivity(intent)
            }

            R.id.webView -> {
                intent.putExtra("type", "web")
                startActivity(intent)
            }

            R.id.notiView -> {
                intent.putExtra("type", "noti")
                startActivity(intent)
            }
            R.id.urlView -> {
                intent.putExtra("type", "url")
                startActivity(intent)
            }
            R.id.webrtcApiView -> {
                intent.putExtra("type", "webrtc")
                startActivity(intent)
            }
            R.id.webMentoringView -> {
                intent.putExtra("type", "webMentoring")
                startActivity(intent)
            }
            R.id.addTestTokenView -> {
                sendTestDeviceToken()
            }
            R.id.sendLogView -> {
                shareLog(actionLog.getActionHistory())
            }
            R.id.testCommonPushView -> {
                notifyTestPush(JSONObject(commonPushPayload))
            }
            R.id.testCommonPushView1 -> {
                notifyTestPush(JSONObject(test))
            }
            R.id.testCommonPushView2 -> {
                notifyTestPush(JSONObject(test3))
            }
            else -> {}
        }
    }

    // Maps a push-style JSON object onto FcmTestPushModel, then builds and posts a local
    // notification from it. The title falls back to the app name when it is blank, and a null
    // message becomes empty text. One random notificationId is shared by notify and by the "id"
    // extra of every action button.
    private fun notifyTestPush(json: JSONObject, bitmap: Bitmap? = null) {
        DevLog.d("FCMMessagingService createNotification() >> $json")

        val data = Gson().fromJson(json.toString(), FcmTestPushModel::class.java)

        var msg = data.msg
        val title = if(!data.title.isNullOrBlank()) data.title else getString(R.string.app_name)
        msg = msg ?: ""
        val notificationId = Random().nextInt()
        val notificationManager = this.notificationManager()

        // Channels exist only from Android O on. The preference flag makes creation run once, and
        // later calls reuse channel "all", which the builder below targets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!preferences.notificationChannelCreated) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel("all", "ExampleApp", importance)
                notificationManager.createNotificationChannel(mChannel)
                preferences.notificationChannelCreated = true
            }
        }

        // Notification 구성품 생성
        var pendingIntent = PendingIntent.getActivity(
            this,
            Random().nextInt(),
            Intent(
                this,
                MainActivity::class.java
            )
                .apply {
                    // The tap intent carries every payload field under openFromPush. Its random
                    // request code keeps each notification's PendingIntent distinct; intents that
                    // differ only in extras would otherwise match, and FLAG_UPDATE_CURRENT would
                    // overwrite the earlier notification's extras.
                    putExtra("openFromPush", true)
                    putExtra("device_token", data.deviceToken)
                    putExtra("from", data.from)
                    putExtra("title", data.title)
                    putExtra("msg", data.msg)
                    putExtra("pUrl", data.pUrl)
                    putExtra("fUrl", data.fUrl)
                    putExtra("nt", data.nt)
                    putExtra("batchid", data.batchid)
                    putExtra("actions", data.actions) //푸시 버튼

                    // With CLEAR_TOP and SINGLE_TOP, if MainActivity is already in the task, the
                    // activities above it are removed and it receives the intent through
                    // onNewIntent instead of being recreated.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Starts with BigTextStyle so long messages can expand. PRIORITY_MAX matters only before
        // Android O, since later versions take importance from the channel.
        val summaryBuilder = NotificationCompat.Builder(this, "all")
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_MAX)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setContentIntent(pendingIntent)
            .setContentTitle(title).setContentText(msg)
            .setSmallIcon(R.drawable.icon_widget_logo)


        // When a bitmap is given, BigPictureStyle replaces the text style, the message moves to
        // the summary line and the large icon is hidden in the expanded view.
        if(bitmap != null){
            val style = NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(msg).bigLargeIcon(null as Icon?)
            summaryBuilder.setStyle(style)
        }

        data.actions?.let { actionsString ->
            DevLog.d("FCMMessagingService createNotification() actionsString : $actionsString")
            // Parses the actions string as an array of maps. Malformed JSON yields null, and the
            // notification is then posted with no buttons.
            var actionsData = try {
                Gson().fromJson<Array<Map<Any, Any>>>(
                    actionsString,
                    object : TypeToken<Array<Map<Any, Any>>>() {}.type
                )
            } catch(e : Exception) {
                null
            }

            actionsData?.let { actionsArrays ->
                val size = if(actionsArrays.size <= 3) actionsArrays.size else 3

                // At most three entries become buttons, and any further entries are dropped. A
                // missing url falls back to URL_MOBILE_MAIN, and a missing title gives an empty
                // label.
                for (i in 0 until size) { // 최대 3개
                    val target = actionsArrays[i]["url"] as String? ?: appConst.URL_MOBILE_MAIN
                    val button = actionsArrays[i]["title"] as String? ?: ""

                    // favor_csn is checked before scrap_rec_idx, so an entry with both keys gets
                    // only the csn extra. With commonPushPayload, the three entries take the csn,
                    // recIdx and plain branches in turn; the third one's url is post_ol_web.
                    val action: Action = if (actionsArrays[i].containsKey("favor_csn")) {

                        // 네이티브 처리해야하는 버튼 URL
                        val pendingIntent = PendingIntent.getActivity(
                            this,
                            Random().nextInt(),
                            Intent(this, MainActivity::class.java).apply {
                                // Button intents set openFromPushButton rather than openFromPush
                                // and carry the button's own url as fUrl instead of the payload's
                                // fUrl. Each one also gets its own random request code, for the
                                // same reason as the tap intent.
                                this.putExtra("openFromPushButton", true)
                                this.putExtra("fUrl", target)
                                this.putExtra("csn", actionsArrays[i]["favor_csn"] as String?)
                                this.putExtra("id", notificationId)
                            },
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )

                        Action.Builder(null, button, pendingIntent).build()
                    } else if (actionsArrays[i].containsKey("scrap_rec_idx")) {

                        // 네이티브 처리해야하는 버튼 URL
                        val pendingIntent = PendingIntent.getActivity(
                            this,
                            Random().nextInt(),
                            Intent(this, MainActivity::class.java).apply {
                                this.putExtra("openFromPushButton", true)
                                this.putExtra("fUrl", target)
                                this.putExtra("recIdx", actionsArrays[i]["scrap_rec_idx"] as String?)
                                this.putExtra("id", notificationId)
                            },
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )

                        Action.Builder(null, button, pendingIntent).build()
                    } else {

                        // 네이티브 처리해야하는 버튼 URL
                        val pendingIntent = PendingIntent.getActivity(
                            this,
                            Random().nextInt(),
                            Intent(this, MainActivity::class.java).apply {
                                this.putExtra("openFromPushButton", true)
                                this.putExtra("fUrl", target)
                                this.putExtra("id", notificationId)
                            },
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )

                        Action.Builder(null, button, pendingIntent).build()
                    }

                    summaryBuilder.addAction(action)
                }
            }
        }
        // Any exception from notify is caught and dropped; showBadge3 runs only after notify
        // returns normally.
        val notification: Notification = summaryBuilder.build()

        try {
            notificationManager.notify(notificationId, notification)
            showBadge3()
        } catch (e: Exception) {
        }
    }
    // Offers the log text through the system chooser to any app that accepts plain text.
    private fun shareLog(log : String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            this.putExtra(Intent.EXTRA_TEXT, log)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, "Send Log")
        startActivity(shareIntent)
    }
    // Sends an implicit broadcast with that action and no extras, so no count value is attached.
    private fun showBadge3() {
        DevLog.d("FCMMessagingService showBadge()")
        sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE"))
    }
}
