/*
 * Shows TutorialScreen across the full window through Compose, after logging and calling super in
 * onCreate.
 */
package kr.co.talrera.brandapp.ui.tutorial

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * 튜토리얼 전용 Activity.
 */
class TutorialActivity : BaseComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        DevLog.i("TutorialActivity onCreate()")
        super.onCreate(savedInstanceState)

        setContent {
            TutorialScreen(Modifier.fillMaxSize())
        }
    }

    /**
     * Lists the two tutorial landing targets, Login and Register.
     */
    enum class TutorialLanding {
        Login,
        Register,
    }
}
