package kr.co.talrera.brandapp.models.remote.response.messenger

import kr.co.talrera.brandapp.models.local.MessageEntity

/**
 * An empty list maps to an empty list, with one entity per message in the same order.
 */
fun List<GetMessageResponse.Data.Message>.toLocalEntities(): List<MessageEntity> {
    return map { it.toLocalEntity() }
}

/**
 * The arguments are passed by position, so they must follow MessageEntity's constructor order
 * exactly; swapping two of the same type still compiles.
 */
fun GetMessageResponse.Data.Message.toLocalEntity(): MessageEntity {
    return MessageEntity(
            career,
            checkRead,
            chttMemNo,
            chttMsgCnnt,
            chttMsgNo,
            company,
            createDateTime,
            declare,
            filterCodeList,
            imgType,
            memType,
            messageAttrCd,
            messageType,
            profileImg,
            profileName,
            team,
            roomNo,
            linkSearchUrl,
            linkTitle,
            linkImageUrl,
            linkUrl
    )

}
