/*
 * Draws the messenger's shared alert as a white rounded card with a bold title, a body text and a
 * row of one or two equal-width buttons. The dismiss button always appears; the confirm button is
 * added only when both confirmText and onConfirm are given.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.components.TextButton
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp

/**
 * 메신저 공통 알림 다이얼로그(AlertDialogModel 의 값). confirmText 나 onConfirm 이 없으면 닫기 버튼만 보인다.
 */
@Composable
fun MessengerAlertDialog(
    title: String,
    text: String,
    dismissText: String,
    onDismiss: () -> Unit,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    titleTextSize: Int = 20
) {
    // Back presses and taps outside the dialog call onDismiss, the same callback the dismiss
    // button uses.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(20.dp)
        ) {
            // titleTextSize is a dp count passed through toSp; for example, the default 20 becomes
            // 20.dp converted to a text size.
            Text(
                text = title,
                style = TextStyle(color = Color(0xFF373F57), fontSize = titleTextSize.dp.toSp(), fontWeight = FontWeight.Bold, fontFamily = pretendardFamily)
            )
            SpaceVertically(12.dp)
            Text(
                text = text,
                style = TextStyle(color = Color(0xFF6B768B), fontSize = 15.dp.toSp(), fontFamily = pretendardFamily)
            )
            SpaceVertically(20.dp)
            Row {
                // The confirm button reuses this style with only the colour changed to blue.
                val buttonStyle = TextStyle(color = Color(0xFF373F57), fontSize = 16.dp.toSp(), fontFamily = pretendardFamily)
                // With weight 1f on each, two buttons split the row evenly around the 8dp gap, and
                // a lone dismiss button fills the whole row.
                TextButton(dismissText, Modifier.height(44.dp).weight(1f), buttonStyle, onDismiss)
                // Both values are needed: a confirmText without onConfirm still shows only the
                // dismiss button.
                if (confirmText != null && onConfirm != null) {
                    SpaceHorizontally(8.dp)
                    TextButton(confirmText, Modifier.height(44.dp).weight(1f), buttonStyle.copy(color = Color(0xFF4876EF)), onConfirm)
                }
            }
        }
    }
}
