/*
 * Names ten kinds of chat view, most split into My and Others variants.
 */
package kr.co.talrera.brandapp.models.response.messenger

enum class ChatViewType {
    MyText,
    OthersText,
    System,
    OthersSuggest,
    OthersFeedback,
    OthersCancel,
    MySuggest,
    MyFeedback,
    MyCancel,
    FirstGreeting
}
