/*
 * Models the reply to a Telegram Bot API message post: an ok flag plus the sent message. None of
 * its properties carry @SerializedName, so their snake_case names must match the JSON keys
 * exactly.
 */
package kr.co.talrera.brandapp.models.remote.response

data class PostTelegramBotMessageResponseModel(
    val ok: Boolean,
    val result: Result
) {

    /**
     * The message as sent; date is a plain Int of seconds.
     */
    data class Result(
        val chat: Chat,
        val date: Int,
        val from: From,
        val message_id: Int,
        val text: String
    ) {
        data class Chat(
            val all_members_are_administrators: Boolean,
            val id: String,
            val title: String,
            val type: String
        )

        /**
         * The bot account that sent the message, as marked by is_bot.
         */
        data class From(
            val first_name: String,
            val id: String,
            val is_bot: Boolean,
            val username: String
        )
    }
}
