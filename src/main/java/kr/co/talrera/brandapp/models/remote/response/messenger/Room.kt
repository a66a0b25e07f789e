/*
 * Models one messenger chat room as Gson reads it, with every field nullable and defaulting to
 * null so that missing JSON keys leave gaps rather than failing. The companion builds the same
 * model from a RoomUpdate socket message. It does this by first deciding which participant is the
 * company side and which is the normal member. It then maps each side onto the room fields.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.RoomUpdate

/**
 * Only unReadMessageCount and bookmark are var, so they can be changed in place after parsing;
 * every other field is fixed once built.
 */
data class Room(
    @Expose
    @SerializedName("chttRoomNo")
    val chttRoomNo: Long? =null,
    @Expose
    @SerializedName("myMemNo")
    val myMemNo: Long? =null,
    @Expose
    @SerializedName("receiveMemNo")
    val receiveMemNo: Long? = null,
    @Expose
    @SerializedName("memTp")
    val memTp: String? =null,
    @Expose
    @SerializedName("profileName")
    val profileName: String?= null,
    @Expose
    @SerializedName("imgType")
    val imgType: String?=null,
    @Expose
    @SerializedName("profileImg")
    val profileImg: String? =null,
    @Expose
    @SerializedName("company")
    val company: String? =null,
    @Expose
    @SerializedName("memState")
    val memState: String?=null,
    @Expose
    @SerializedName("unReadMessageCount")
    var unReadMessageCount: Int?=null,
    @Expose
    @SerializedName("lastMessage")
    val lastMessage: String? =null,
    @Expose
    @SerializedName("lastSender")
    val lastSender: String? =null,
    @Expose
    @SerializedName("lastSendDate")
    val lastSendDate: String? =null,
    @Expose
    @SerializedName("bookmark")
    var bookmark: Boolean?=null,
    @Expose
    @SerializedName("messageType")
    val messageType: String?=null,
    @Expose
    @SerializedName("agreePolicy")
    val agreePolicy: Boolean? = null,
    @Expose
    @SerializedName("block")
    val block: Boolean? = null,
    @Expose
    @SerializedName("hispTitle")
    val hispTitle: String? = null,
    @Expose
    @SerializedName("hide")
    val hide: Boolean? = null,
    @Expose
    @SerializedName("profileShow")
    val profileShow: Boolean? = null,
    @Expose
    @SerializedName("searchType")
    val searchType: String? = null,
    @Expose
    @SerializedName("hispStatus")
    val hispStatus: String? = null,
    @Expose
    @SerializedName("answerExpireDate")
    val answerExpireDate: String? = null
): Serializable {

    // Identity equality instead of the generated field-by-field comparison
    override fun equals(other: Any?): Boolean {
        // Two rooms with identical fields therefore compare unequal, so lookups such as contains
        // or indexOf only match the very same instance.
        return super.equals(other)
    }

    companion object {
/**
 * Maps the update's sender and receiver onto a room seen from the normal member's side.
 */
fun generateFromRoomUpdate(roomUpdate: RoomUpdate): Room {
    // The sender counts as the company side whenever its company is non-null; otherwise the
    // receiver is taken as the company side, even if its own company is null.
    val isSenderCompanyMember = roomUpdate.sender?.company != null
    // Example: a sender with company set gives normalMember = receiver and companyMember = sender.
    val normalMember = if (isSenderCompanyMember) roomUpdate.receiver else roomUpdate.sender
    val companyMember = if (isSenderCompanyMember) roomUpdate.sender else roomUpdate.receiver

    // Profile fields come from the company member. Unread count is kept only when the company
    // member sent the message, and is null otherwise. lastSender is "me" when the normal member
    // sent it. memState, bookmark and agreePolicy get fixed values, and the remaining fields stay
    // null.
    return Room(
        chttRoomNo = roomUpdate.roomNo,
        myMemNo = normalMember?.memNo,
        receiveMemNo = companyMember?.memNo,
        memTp = companyMember?.memType,
        profileName = companyMember?.profileName,
        imgType = companyMember?.imgType,
        profileImg = companyMember?.profileImg,
        company = companyMember?.company,
        memState = "normal",
        unReadMessageCount = if (isSenderCompanyMember) normalMember?.unReadCnt else null,
        lastMessage = roomUpdate.msgInfo?.msg,
        lastSender = if (normalMember?.memNo == roomUpdate.sender?.memNo) "me" else "other",
        lastSendDate = roomUpdate.msgInfo?.regDt,
        bookmark = false,
        messageType = roomUpdate.msgInfo?.msgType,
        agreePolicy = true,
        block = null,
        hispTitle = null,
        hide = null,
        profileShow = null,
        searchType = null,
        hispStatus = null,
        answerExpireDate = null
    )
}

    }
}
