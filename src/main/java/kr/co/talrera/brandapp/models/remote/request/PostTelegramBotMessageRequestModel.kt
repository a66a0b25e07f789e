/*
 * Holds a Telegram bot message: the target chat id and its text.
 */
package kr.co.talrera.brandapp.models.remote.request

data class PostTelegramBotMessageRequestModel(
    val chatId: String,
    val text: String,
)
