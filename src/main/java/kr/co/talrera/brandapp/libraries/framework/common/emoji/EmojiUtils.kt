/*
 * Strips emoji from a string with the same char test as the emoji visual transformation, so saved
 * text matches what such a field displays.
 */
package kr.co.talrera.brandapp.libraries.framework.common.emoji

class EmojiUtils {
    companion object {
        private fun isEmojiChar(char: Char): Boolean {
            val category = Character.getType(char)
            return category == Character.OTHER_SYMBOL.toInt() ||
                    category == Character.SURROGATE.toInt()
        }

        /**
         * Empty input gives an empty string.
         */
        fun removeEmojis(input: String): String {
            return buildString {
                for (char in input) {
                    if (!isEmojiChar(char)) {
                        append(char)
                    }
                }
            }
        }
    }
}
