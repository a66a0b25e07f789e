/*
 * Hides emoji from a Compose text field's displayed text while the stored value stays unchanged.
 * filter drops each char typed OTHER_SYMBOL or SURROGATE, and its OffsetMapping repeats the same
 * test over the original text so cursor and selection positions convert between full and filtered
 * text.
 */
package kr.co.talrera.brandapp.libraries.framework.common.emoji

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class EmojiFilterTransformation : VisualTransformation {

    /**
     * Chars outside the Basic Multilingual Plane, most emoji among them, are stored as two
     * SURROGATE chars, so both halves are dropped.
     */
    private fun isEmojiChar(char: Char): Boolean {
        val category = Character.getType(char)
        return category == Character.OTHER_SYMBOL.toInt() ||
                category == Character.SURROGATE.toInt()
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        val filteredText = buildString {
            for (char in originalText) {
                if (!isEmojiChar(char)) {
                    append(char)
                }
            }
        }
        val offsetMapping = object : OffsetMapping {
            // Counts kept chars before offset; for "a😀b" (a, two surrogates, b), original offset 3
            // maps to 1.
            override fun originalToTransformed(offset: Int): Int {
                var index = 0
                var transformedOffset = 0
                for (char in originalText) {
                    if (index == offset) break
                    if (!isEmojiChar(char)) {
                        transformedOffset++
                    }
                    index++
                }
                return transformedOffset
            }

            // Walks the original until offset kept chars are passed; in "a😀b", transformed offset
            // 1 maps back to 1, just after the a.
            override fun transformedToOriginal(offset: Int): Int {
                var index = 0
                var originalOffset = 0
                for (char in originalText) {
                    if (index == offset) break
                    if (!isEmojiChar(char)) {
                        index++
                    }
                    originalOffset++
                }
                return originalOffset
            }
        }
        DevLog.d("mintleaf filteredText : $filteredText")
        return TransformedText(AnnotatedString(filteredText), offsetMapping)
    }
}
