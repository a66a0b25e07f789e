/*
 * Shows one message's full text in a data-bound layout. The text comes as HTML from the
 * chttMsgCnnt extra, and the back button finishes the activity.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.feature.messenger.databinding.ActivityFullTextBinding
import kr.co.talrera.brandapp.libraries.framework.util.StringUtil

/**
 * 긴 메시지 전체 보기. Intent extra "chttMsgCnnt"(HTML 문자열)을 보여준다.
 */
class FullTextActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityFullTextBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_text)
        // A missing extra shows empty text instead of failing.
        binding.textView.text = StringUtil.fromHtml(intent.getStringExtra("chttMsgCnnt") ?: "")
        binding.backButton.setOnClickListener { finish() }
    }
}
