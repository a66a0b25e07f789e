/*
 * A no-argument callback that finishes the held activity each time it is invoked.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity

/**
 * 액티비티 종료
 */
private class FinishActivityAction(private val activity: BaseComposeActivity): () -> Unit  {
    override fun invoke() {
        activity.finish()
    }
}
