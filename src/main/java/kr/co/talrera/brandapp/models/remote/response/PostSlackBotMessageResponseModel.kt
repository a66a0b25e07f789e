/*
 * Holds a Slack message-post reply; properties such as bot_id carry the JSON key names, since no
 * SerializedName maps them.
 */
package kr.co.talrera.brandapp.models.remote.response

data class PostSlackBotMessageResponseModel(
    val ok: Boolean?,
    val channel: String?,
    val ts: String?,
    val message: Message?
) {

    data class Message(
        val user: String?,
        val type: String?,
        val ts: String?,
        val bot_id: String?,
        val app_id: String?,
        val text: String?,
        val team: String?
    )
}
