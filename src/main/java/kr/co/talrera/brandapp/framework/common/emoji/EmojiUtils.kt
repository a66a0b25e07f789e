/*
 * Strips characters from a string by checking each UTF-16 char on its own. Every surrogate char is
 * dropped, which removes all characters outside the Basic Multilingual Plane, along with BMP
 * characters in the OTHER_SYMBOL category.
 */
package kr.co.talrera.brandapp.framework.common.emoji

import java.io.IOException

class EmojiUtils {

    companion object{
        private fun isEmojiCharacter(codePoint: Char): Boolean {
            val type = Character.getType(codePoint)
            return (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt())
        }

        @Throws(IOException::class)
        fun removeEmojis(input: String): String {
            // For an empty input the loop never runs and an empty string is returned.
            val sb = StringBuilder()

            val len = input.length
            for (i in 0 until len) {
                val currentChar = input[i]
                if (!isEmojiCharacter(currentChar)) {
                    sb.append(currentChar)
                }
            }

            return sb.toString()
        }
    }


}
