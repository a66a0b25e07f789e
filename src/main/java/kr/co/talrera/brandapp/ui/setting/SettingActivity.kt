/*
 * Shows the settings screen from a view-binding layout. onCreate sends every tappable row to the
 * single onClick handler and fills the current and latest version labels. The update row appears
 * only for a newer stored version, and the developer row only in debug builds. The lock label is
 * refreshed after any returning activity, and the developer row reports back to the caller through
 * the activity result.
 */
package kr.co.talrera.brandapp.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.BuildConfig
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.databinding.ActivitySettingBinding
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.webview.WebViewActivity

/** 앱 설정: 잠금, 알림 설정, 알림센터, 버전 정보. 웹의 appSetting 으로 열린다 (133). */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity(), View.OnClickListener {

    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var appConst: Const

    @Inject
    lateinit var gaFabricAnalytics: GAFabricAnalytics

    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            // onClick matches the clicked view by identity against these binding views, so a row
            // added here also needs a branch there.
            listOf(mCloseBtn, mLockSettingLayout, mPushSettingLayout, mNotiCenterLayout, mUpdateView, mDevModeLayout)
                .forEach { it.setOnClickListener(this@SettingActivity) }
            mDevModeLayout.visibility = if (BuildConfig.DEBUG) View.VISIBLE else View.GONE

            val current = OsUtil.getVersionName(this@SettingActivity)
            val latest = preferences.updateVersion
            mCurrentVersionTextView.text = current
            // An empty stored latest version falls back to the installed one, so both labels match
            // until an update version has been saved.
            mLatestVersionTextView.text = latest.ifEmpty { current }
            mUpdateView.visibility =
                if (OsUtil.isNewerVersion(latest, current)) View.VISIBLE else View.GONE
        }
        updateLockStatus()
        gaFabricAnalytics.sendScreen("setting")
    }

    private fun updateLockStatus() {
        binding.mLockSettingStatusTextView.text = if (preferences.lockSetting) "사용" else getString(R.string.setting_off)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every returning activity, whatever its request code or result, so a change made
        // in the lock screen shows at once.
        updateLockStatus()
    }

    override fun onClick(v: View) {
        when (v) {
            binding.mCloseBtn -> finish()
            binding.mLockSettingLayout -> startActivityForResult(Intent(this, LockSettingActivity::class.java), 60)
            // The push settings page gets the device token and consumer kind as query parameters,
            // and "right" makes WebViewActivity slide in from the side.
            binding.mPushSettingLayout ->
                startActivity(Intent(this, WebViewActivity::class.java)
                    .putExtra("url", "${Const.URL_PUSH_SETTING}?device_token=${preferences.deviceToken}&consumer_kind=brand")
                    .putExtra("transition", "right"))
            binding.mNotiCenterLayout -> startActivity(Intent(this, NotiCenterActivity::class.java))
            binding.mUpdateView -> startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(OsUtil.getGooglePlayStoreAddress(this))))
            binding.mDevModeLayout -> {
                // The caller receives action "testpage"; WebViewActivity handles it for its
                // settings request by loading a test page.
                setResult(Activity.RESULT_OK, Intent().putExtra("action", "testpage"))
                finish()
            }
        }
    }
}
