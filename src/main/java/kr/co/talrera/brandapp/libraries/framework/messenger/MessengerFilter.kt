/*
 * Lists the message filters, each pairing a constant with its display label in text.
 */
package kr.co.talrera.brandapp.libraries.framework.messenger

enum class MessengerFilter(val text: String) {

    All("전체 메시지"),
    Bookmark("북마크 메시지"),
    UnRead("읽지 않은 메시지"),
    Expire("만료된 메시지"),
    Exit("숨긴 메시지"),

}
