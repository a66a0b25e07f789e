/*
 * Holds one chat message both as a Room row in the "messages" table and as a Gson-mapped payload,
 * and extends SubscribingMessage and Serializable so the same object can also be handled as a
 * subscription message or serialized whole. Most fields carry @Expose with a @SerializedName JSON
 * key. roomNo has neither annotation, so it is never filled from JSON and the caller must set it.
 * The link fields have @SerializedName but not @Expose, so a Gson instance that excludes fields
 * without @Expose skips them.
 */
package kr.co.talrera.brandapp.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.SubscribingMessage

/**
 * Rows are keyed by chttMsgNo, so one stored row exists per message number. Every property
 * defaults to null, which allows construction with no arguments.
 */
@Entity(tableName = "messages")
data class MessageEntity(
    @Expose
    @SerializedName("career")
    var career: String? = null,

    @Expose
    @SerializedName("checkRead")
    var checkRead: Boolean? = null,

    @Expose
    @SerializedName("chttMemNo")
    var chttMemNo: Long? = null,

    @Expose
    @SerializedName("chttMsgCnnt")
    var chttMsgCnnt: String? = null,

    @PrimaryKey
    @Expose
    @SerializedName("chttMsgNo")
    var chttMsgNo: Long? = null,

    @Expose
    @SerializedName("company")
    var company: String? = null,

    @Expose
    @SerializedName("createDateTime")
    var createDateTime: String? = null,

    @Expose
    @SerializedName("declare")
    var declare: Boolean? = null,

    @Expose
    @SerializedName("filterCodeList")
    var filterCodeList: String? = null,

    @Expose
    @SerializedName("imgType")
    var imgType: String? = null,

    @Expose
    @SerializedName("memType")
    var memType: String? = null,

    @Expose
    @SerializedName("messageAttrCd")
    var messageAttrCd: String? = null,

    @Expose
    @SerializedName("messageType")
    var messageType: String? = null,

    @Expose
    @SerializedName("profileImg")
    var profileImg: String? = null,

    @Expose
    @SerializedName("profileName")
    var profileName: String? = null,

    @Expose
    @SerializedName("team")
    var team: String? = null,

    //Room No에 대한 값은 api에서 내려오지 않는 값임.
    //직접 값을 지정하여야 함.
    var roomNo: Long? = null,

    //링크 관련 참조값 변수
    @SerializedName("linkSearchUrl")
    var linkSearchUrl: String? = null,

    @SerializedName("linkTitle")
    var linkTitle: String? = null,

    @SerializedName("linkImageUrl")
    var linkImageUrl: String? = null,

    @SerializedName("linkUrl")
    var linkUrl: String? = null,

    ) : SubscribingMessage(), Serializable {
}
