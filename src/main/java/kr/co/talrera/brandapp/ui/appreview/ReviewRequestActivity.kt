/*
 * Three-step review prompt. Step 1 asks about satisfaction: yes goes to step 2, which opens the
 * Play Store page, and no goes to step 3, which offers the inquiry page. Only step 3's yes sets
 * RESULT_OK with a "url" extra. Every other button, including close, finishes without setting a
 * result, so the caller receives RESULT_CANCELED.
 */
package kr.co.talrera.brandapp.ui.appreview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.databinding.ActivityReviewRequestBinding
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil

/**
 * 앱 리뷰 요청 팝업 (웹의 review 로 열린다, 131).
 * 1단계 만족하시나요? → 예: 2단계 스토어 리뷰 / 아니오: 3단계 의견 보내기 (문의 페이지 url 을 결과로 돌려준다).
 */
@AndroidEntryPoint
class ReviewRequestActivity : Hilt_ReviewRequestActivity() {

    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var appConst: Const

    private lateinit var binding: ActivityReviewRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            // Always starts at step 1; the later steps are reached only through the step 1
            // buttons.
            showStep(layout1)
            btnY1.setOnClickListener { showStep(layout2) }
            btnN1.setOnClickListener { showStep(layout3) }
            btnY2.setOnClickListener {
                // The store address comes from OsUtil, and the activity finishes right after
                // launching it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(OsUtil.getGooglePlayStoreAddress(this@ReviewRequestActivity))))
                finish()
            }
            btnY3.setOnClickListener {
                // The extra holds the web base URL followed by the email inquiry path.
                setResult(Activity.RESULT_OK, Intent().putExtra("url", appConst.WEB_BASE_URL + "/voc/email-inquiry-write"))
                finish()
            }
            btnN2.setOnClickListener { finish() }
            btnN3.setOnClickListener { finish() }
            closeBtn.setOnClickListener { finish() }
        }
    }

    private fun showStep(step: View) {
        with(binding) {
            // Exactly one of the three layouts is visible at a time; the others are GONE.
            listOf(layout1, layout2, layout3).forEach { it.visibility = if (it == step) View.VISIBLE else View.GONE }
        }
    }
}
