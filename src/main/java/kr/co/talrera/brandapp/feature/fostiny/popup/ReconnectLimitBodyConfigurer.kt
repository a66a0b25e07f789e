/*
 * Sets a dialog body to one line saying the same customer may request a conversation again within
 * five minutes.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

internal object ReconnectLimitBodyConfigurer : (DialogContentConfig) -> Unit {
    override fun invoke(body: DialogContentConfig) {
        body.setText("5분 내 동일 고객이 다시 대화를 신청할 수 있습니다.")
    }
}
