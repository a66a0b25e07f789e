/*
 * Asks the user to confirm a notice before entering the mentoring chat given by the chatIdx extra,
 * and reports the choice to the caller. Confirming works only while the checkbox is ticked; it
 * stores chatIdx in preferences and returns disagree=false. The close button and system back both
 * return disagree=true.
 */
package kr.co.talrera.brandapp.feature.mentoring.alert

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.mentoring.R
import kr.co.talrera.brandapp.feature.mentoring.databinding.DialogPreNoticeBinding

/**
 * 멘토링 입장 전 안내: 동의하면 그 chatIdx 를 기억하고, 나가면 disagree=true 를 돌려준다.
 */
@AndroidEntryPoint
class PreNoticeDialogActivity : Hilt_PreNoticeDialogActivity<DialogPreNoticeBinding>() {

    @Inject
    lateinit var preferences: PrefDefault

    override val layoutResID = R.layout.dialog_pre_notice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chatIdx = intent.getLongExtra("chatIdx", -1L)
        binding.tvNoticeNickname.text = "${intent.getStringExtra("nickname") ?: ""}님, 입장 전 확인해 주세요"

        binding.ckbAgree.setOnCheckedChangeListener { _, checked ->
            binding.btnConfirmNotice.isEnabled = checked
        }
        binding.btnConfirmNotice.setOnClickListener {
            // Stored before finishing, so the value is already saved when the caller reads the
            // result.
            preferences.mentoringCheckEnterChatIdx = chatIdx
            finishWith(false)
        }
        binding.btnCloseNotice.setOnClickListener { finishWith(true) }
        // Intercepting back means leaving this way still sets a result rather than finishing
        // without one.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finishWith(true)
        })
    }

    private fun finishWith(disagree: Boolean) {
        // The result code is always RESULT_OK; callers tell the two outcomes apart only by the
        // disagree extra.
        setResult(RESULT_OK, Intent().putExtra("disagree", disagree))
        finish()
    }
}
