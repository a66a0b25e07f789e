/*
 * Sets a dialog body to a two-line notice that the teacher did not respond and that connecting
 * will be retried at most twice.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

internal class NoResponseBodyConfigurer(
    private val isRefundable: Boolean
) : (DialogContentConfig) -> Unit {
    override fun invoke(body: DialogContentConfig) {
        body.setText(
            """
    선생님이 응답하지 않았습니다.
    최대 2회 연결을 다시 시도합니다.
            """.trimIndent()
        )
    }
}
