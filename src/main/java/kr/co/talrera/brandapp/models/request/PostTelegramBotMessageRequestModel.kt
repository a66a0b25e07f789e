/*
 * Immutable pair of chat id and message text, both required and non-null.
 */
package kr.co.talrera.brandapp.models.request

data class PostTelegramBotMessageRequestModel(val chatId: String, val text: String)
