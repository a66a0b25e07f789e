/*
 * Sets a dialog title to a two-line message that the consultation ends because the teacher did not
 * respond.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

internal object NoResponseEndedTitle : (DialogTitleConfig) -> Unit {
    override fun invoke(config: DialogTitleConfig) {
        config.text = "선생님의 무응답으로\n" + "상담이 종료됩니다."
    }
}
