/*
 * Fills a dialog body with a fixed two-line notice that the consultation ended after exceeding its
 * allowed time.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

internal object ConsultTimeoutBody : (DialogContentConfig) -> Unit {
    override fun invoke(config: DialogContentConfig) {
        config.text = "허용된 시간을 초과하여 상담이 종료되었습니다.\n5일 후 상품 구매가 확정됩니다."
    }
}
