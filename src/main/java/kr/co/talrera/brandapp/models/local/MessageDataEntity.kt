/*
 * Holds a message list and its blacklist, block, expiry and state fields, read from JSON by Gson
 * and tagged as a Room entity for table data.
 */
package kr.co.talrera.brandapp.models.local

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable with a null default, so a missing JSON key leaves it null. The field
 * target puts SerializedName and Expose on the backing fields that Gson reads. The JSON key
 * messageInfoList fills messages.
 */
@Entity(tableName = "data")
data class MessageDataEntity(
    @field:SerializedName("blackList")
    @field:Expose
    var blackList: Boolean? = null,

    @field:SerializedName("block")
    @field:Expose
    var block: Boolean? = null,

    @field:SerializedName("blocked")
    @field:Expose
    var blocked: Boolean? = null,

    @field:SerializedName("expire")
    @field:Expose
    var expire: Boolean? = null,

    @field:SerializedName("expireDateTime")
    @field:Expose
    var expireDateTime: String? = null,

    @field:SerializedName("messageInfoList")
    @field:Expose
    var messages: List<MessageEntity>? = null,

    @field:SerializedName("state")
    @field:Expose
    var state: String? = null,

    @field:SerializedName("totalDeclareCount")
    @field:Expose
    var totalDeclareCount: String? = null,
)
