/*
 * Copies a message's HTML to the clipboard as plain text, then shows a toast confirming the copy.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kr.co.talrera.brandapp.libraries.framework.extensions.showToastCenter
import kr.co.talrera.brandapp.libraries.framework.util.StringUtil

internal class CopyHtmlToClipboardAction(
    private val clipboardManager: ClipboardManager,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(html: String) {
        // Only the string form of StringUtil.fromHtml's result is stored, so any styling it
        // carries is not copied.
        clipboardManager.setText(AnnotatedString(StringUtil.fromHtml(html).toString()))
        context.showToastCenter("텍스트가 복사되었습니다!")
    }
}
