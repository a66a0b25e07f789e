/*
 * Renders a multi-line input for a free-form reason, capped at maxDeclareInputLength characters,
 * with a placeholder hint and a character counter. The caller owns the text: DeclareInputArea only
 * reports accepted edits through onTextChange and shows the text it is given. Typing therefore
 * appears only once the caller passes the new value back in. Three previews show the disabled,
 * empty and filled states.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp

/**
 * Used by both the edit filter and the counter label, so changing it moves the limit and the shown
 * maximum together.
 */
val maxDeclareInputLength = 200


@Composable
fun DeclareInputArea(
	text: String,
	onTextChange: (String) -> Unit,
	enabled: Boolean,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Edits over the limit are rejected whole, not truncated. With 198 characters, pasting 5
		// more gives 203, so onTextChange is skipped and the text stays at 198.
		BasicTextField(
			value = text,
			onValueChange = {
				if (it.length <= maxDeclareInputLength) {
					onTextChange(it)
				}
			},
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 12.dp, vertical = 9.dp),
			enabled = enabled,
			readOnly = false,
			textStyle = TextStyle(
				color = if (enabled) Color(0xFF373F57) else Color(0x66373F57),
				fontSize = 14.dp.toSp(),
				fontWeight = FontWeight.Normal,
				fontFamily = pretendardFamily
			),
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
			singleLine = false,
			maxLines = 5,
			decorationBox = { innerTextField ->
				Box(
					modifier = Modifier.fillMaxWidth(),
					contentAlignment = Alignment.TopStart
				) {
					// The hint shares the Box with the field at the top start and disappears once
					// the text holds any character.
					if (text.isEmpty()) {
						Text(
							text = "기타 사유를 작성해주세요 (최대200자)",
							style = TextStyle(
								color = Color(0xFF8491A7),
								fontSize = 15.dp.toSp(),
								fontWeight = FontWeight.Normal,
								fontFamily = pretendardFamily
							)
						)
					}
					// Compose expects the decoration box to call innerTextField exactly once,
					// since it draws the editable text and cursor.
					innerTextField()
				}
			}
		)

		// The counter appears only for non-empty text, so "hello" shows 5/200.
		if (text.isNotEmpty()) {
			Text(
				text = "${text.length}/$maxDeclareInputLength",
				modifier = Modifier
					.align(Alignment.End)
					.padding(start = 0.dp, end = 12.dp, top = 0.dp, bottom = 9.dp),
				style = TextStyle(
					color = Color(0xFF8491A7),
					fontSize = 14.dp.toSp(),
					fontWeight = FontWeight.Normal,
					fontFamily = pretendardFamily
				)
			)
		}
	}
}

/**
 * In the disabled state the text uses the same color at a lower alpha.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF0F5FF)
@Composable
fun DeclareInputAreaPreview_Disabled(
	modifier: Modifier = Modifier
) {
	DeclareInputArea(
		text = "FillFillFillFill\nFillFillF\nillFillFillFill\nFillFillFillFillFillFillF\nillFillFillFillFill",
		onTextChange = { },
		enabled = false,
		modifier = Modifier.fillMaxWidth()
	)
}


/**
 * Shows the placeholder and no counter.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF0F5FF)
@Composable
fun DeclareInputAreaPreview_Enabled_Empty(
	modifier: Modifier = Modifier
) {
	DeclareInputArea(
		text = "",
		onTextChange = { },
		enabled = true,
		modifier = Modifier.fillMaxWidth()
	)
}


/**
 * The sample has five lines, which matches maxLines.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF0F5FF)
@Composable
fun DeclareInputAreaPreview_Enabled_Fill(
	modifier: Modifier = Modifier
) {
	DeclareInputArea(
		text = "FillFillFillFill\nFillFillF\nillFillFillFill\nFillFillFillFillFillFillF\nillFillFillFillFill",
		onTextChange = { },
		enabled = true,
		modifier = Modifier.fillMaxWidth()
	)
}
