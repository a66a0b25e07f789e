/*
 * Converts stored message rows into the response-side Message type, either one at a time or as a
 * whole list.
 */
@file:JvmName("MessageEntityKt")

package kr.co.talrera.brandapp.models.local

import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

/**
 * Fields are passed by position, so this order must match the Message constructor's parameter
 * order. Swapping two adjacent String arguments would still compile.
 */
fun MessageEntity.toMessageInfo(): GetMessageResponse.Data.Message {
    return GetMessageResponse.Data.Message(
        this.career, this.checkRead, this.chttMemNo, this.chttMsgCnnt
        , this.chttMsgNo, this.company, this.createDateTime, this.declare
        , this.filterCodeList, this.imgType, this.memType, this.messageAttrCd
        , this.messageType, this.profileImg, this.profileName, this.team
        , this.roomNo
        , this.linkSearchUrl, this.linkTitle, this.linkImageUrl, this.linkUrl
    )
}

/**
 * Keeps the input order, and an empty list gives an empty mutable list.
 */
fun List<MessageEntity>.toMessageInfoList(): MutableList<GetMessageResponse.Data.Message> {
    return this.map { it.toMessageInfo() }.toMutableList()
}
