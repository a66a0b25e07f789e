/*
 * Holds a cd/msg/data response; each field is nullable with a null default, so any key missing
 * from the JSON stays null.
 */
package kr.co.talrera.brandapp.models.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiConstValueResponse(
    @Expose
    @SerializedName("cd")
    var cd: String? = null,
    @Expose
    @SerializedName("msg")
    var msg: String? = null,
    @Expose
    @SerializedName("data")
    var data: String? = null,
)
