/*
 * Stateless object that sets a dialog title to the teacher-no-response heading when invoked.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

internal object NoResponseTitleConfigurer : (DialogTitleConfig) -> Unit {
    override fun invoke(title: DialogTitleConfig) {
        title.setText("선생님 무응답")
    }
}
