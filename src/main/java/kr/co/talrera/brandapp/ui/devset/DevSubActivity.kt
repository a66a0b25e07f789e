package kr.co.talrera.brandapp.ui.devset

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.databinding.ActivityDevSubBinding
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.util.Device

/** 개발 설정 상세 (DevActivity 에서 type 으로 연다): info 는 기기 정보, 그 밖에는 현재 서버 설정. */
@AndroidEntryPoint
class DevSubActivity : Hilt_DevSubActivity() {

    @Inject
    lateinit var preferences: PrefDefault

    private lateinit var binding: ActivityDevSubBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevSubBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val type = intent.getStringExtra("type").orEmpty()
        with(binding) {
            finishButton.setOnClickListener { finish() }
            infoLayout.visibility = if (type == "info") View.VISIBLE else View.GONE
            menuLayout.visibility = if (type == "info") View.GONE else View.VISIBLE
            if (type == "info") {
                deviceIdView.text = Device.getHashId(this@DevSubActivity, preferences)
                deviceTokenView.text = preferences.deviceToken
                deviceModelView.text = Build.MODEL
                osVersionView.text = OsUtil.getOsVersion()
                appVersionView.text = OsUtil.getVersionName(this@DevSubActivity)
                targetSdkVersionView.text = applicationInfo.targetSdkVersion.toString()
                consumerKindView.text = "brand"
            } else {
                val current = when (type) {
                    "api" -> preferences.currentApiServer
                    "chat" -> preferences.currentChatServer
                    "web" -> preferences.currentWebServer
                    "noti" -> preferences.currentNotificationMode
                    "url" -> preferences.showUrl.toString()
                    "webrtc" -> preferences.mentoringBaseServer
                    "webMentoring" -> preferences.currentMentoringWebServer
                    else -> ""
                }
                menuLayout.addView(TextView(this@DevSubActivity).apply { text = "$type : $current" })
            }
        }
    }
}
