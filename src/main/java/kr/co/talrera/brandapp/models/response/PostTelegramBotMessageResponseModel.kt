/*
 * Mirrors the JSON reply to a Telegram bot message post: an ok flag plus a Result holding the sent
 * message with its Chat and From.
 */
package kr.co.talrera.brandapp.models.response

data class PostTelegramBotMessageResponseModel(
    val ok: Boolean,
    val result: Result
) {
    data class Result(
        val chat: Chat,
        val date: Int,
        val from: From,
        val message_id: Int,
        val text: String
    ) {
        data class Chat(
            val all_members_are_administrators: Boolean,
            val id: Int,
            val title: String,
            val type: String
        )

        data class From(
            val first_name: String,
            val id: Int,
            val is_bot: Boolean,
            val username: String
        )
    }
}
