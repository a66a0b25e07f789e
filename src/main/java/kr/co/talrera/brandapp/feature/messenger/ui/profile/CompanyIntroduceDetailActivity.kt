/*
 * Shows a company introduction in full: onCreate inflates the data-binding layout, renders the
 * intent's HTML string into the text view through StringUtil.fromHtml, and finishes the activity
 * when the close button is tapped.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.feature.messenger.databinding.ActivityCompanyIntroduceDetailBinding
import kr.co.talrera.brandapp.libraries.framework.util.StringUtil

/**
 * 기업 소개 전체 보기. Intent extra "intdCnnt"(HTML 문자열)을 보여준다.
 */
class CompanyIntroduceDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCompanyIntroduceDetailBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_company_introduce_detail)
        // A missing extra becomes an empty string, so fromHtml never receives null.
        binding.tvIntroduce.text = StringUtil.fromHtml(intent.getStringExtra("intdCnnt") ?: "")
        binding.btnClose.setOnClickListener { finish() }
    }
}
