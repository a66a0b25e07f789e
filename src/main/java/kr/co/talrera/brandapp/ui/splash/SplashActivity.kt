/*
 * Shows a full-screen splash holding one ad, then opens MainActivity once that ad is closed.
 * onCreate starts an asynchronous fetch of the ad display time, and any integer result is saved to
 * prefVersion. It then inflates the layout, hides the system bars, sets up the ad view from the
 * stored seconds and requests an ad. The fetch subscription is kept in compositeDisposable and
 * cleared in onDestroy. The only way to leave the screen is the ad listener's onAdClosed callback.
 */
package kr.co.talrera.brandapp.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.enableEdgeToEdge
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.ads.ObleRiaAdListener
import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.ads.ObleRiaAdSize
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefVersion
import kr.co.talrera.brandapp.databinding.ActivitySplashBinding
import kr.co.talrera.brandapp.domain.usecase.service.consts.ConstValueUseCase
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.ui.main.MainActivity
import org.json.JSONArray
import org.json.JSONObject

/** 스플래시. **/
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    lateinit var binding: ActivitySplashBinding

    /**
     * Holds the duration-fetch subscription so that onDestroy can dispose it and no result is
     * written after the screen is gone.
     */
    protected val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var constValueUseCase: ConstValueUseCase

    @Inject
    lateinit var prefVersion: PrefVersion

    override fun onCreate(savedInstanceState: Bundle?) {
        DevLog.d("devuser onCreate : $savedInstanceState")
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // The duration is fetched here but initObleRia reads prefVersion.adsShownSeconds
        // synchronously, so this launch uses the value saved by an earlier run; a new value takes
        // effect next time.
        loadAdsDuration()

        // binding must be assigned here, before initObleRia and loadNestAd run, because both read
        // binding.obleriaSplashAd.
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideSystemBars()
        // The ad view gets its placement code, duration, size and listener before loadAd is
        // called, so the request uses these settings.
        initObleRia()
        loadNestAd()
    }

    override fun onDestroy() {
        DevLog.i("onDestroy")
        super.onDestroy()
        // clear() disposes the pending subscription but keeps the container usable.
        compositeDisposable.clear()
    }

    /**
     * 광고 표출 시간 (초) 조회
     */
    private fun loadAdsDuration() {
        // 배열 생성
        val array = JSONArray().apply {
            // 첫 번째 객체 추가
            put(JSONObject().apply {
                // The request parameter is a one-element JSON array, e.g.
                // [{"group":"TALRERA_BRAND","key":"SRI_OBLERIA_DURATION"}].
                put("group", "TALRERA_BRAND")
                put("key", "SRI_OBLERIA_DURATION")
            })
        }

        // String으로 변환 (JSON 포맷으로 출력)
        val param = array.toString()

        // Errors go to ErrorLogger and are only logged, so a failed fetch leaves the stored
        // duration unchanged.
        compositeDisposable += constValueUseCase(param).subscribe({ result ->
            result.data?.adsShownTime?.toIntOrNull()?.let {
                // The value is saved only if adsShownTime is non-null and parses as an Int: "5"
                // stores 5, while null or "5s" keeps the old value.
                prefVersion.adsShownSeconds = it
            }
        }, ErrorLogger)
    }

    private fun hideSystemBars() {
        // API 30 and above use WindowInsetsController; older versions fall back to the deprecated
        // systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                hide(android.view.WindowInsets.Type.statusBars() or android.view.WindowInsets.Type.navigationBars())
                // A swipe shows the hidden bars for a short time, and they hide again afterwards.
                systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    private fun initObleRia() {
        ObleRia.initialize(application)
        val layoutCode = getString(R.string.obleria_placement_code)
        binding.obleriaSplashAd.placementCode = layoutCode
        // Converts seconds to milliseconds in Long arithmetic, e.g. 5 becomes 5000L, so a large
        // stored value cannot overflow Int.
        binding.obleriaSplashAd.duration = prefVersion.adsShownSeconds * 1000L
        binding.obleriaSplashAd.setAdSize(ObleRiaAdSize(360, 270))
        // onAdClosed is the only callback overridden, so MainActivity opens only after the ad
        // closes.
        binding.obleriaSplashAd.adListener = object : ObleRiaAdListener() {
            override fun onAdClosed() {
                navigateToMain()
            }
        }
    }

    private fun loadNestAd() {
        val adRequest = ObleRiaAdRequest.Builder().build()
        binding.obleriaSplashAd.loadAd(adRequest)
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // finish() removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
