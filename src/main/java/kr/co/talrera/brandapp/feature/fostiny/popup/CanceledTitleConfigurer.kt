/*
 * Stateless object that sets a dialog title to the consultation-cancelled message when invoked.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

internal object CanceledTitleConfigurer : (DialogTitleConfig) -> Unit {
    override fun invoke(title: DialogTitleConfig) {
        title.setText("상담이 취소되었습니다.")
    }
}
