/*
 * Gson model of a reply holding a code, a message and one nested object of four link strings, each
 * field filled from its SerializedName key.
 */
package kr.co.talrera.brandapp.models.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuickLinkInfoResponse(
    @Expose
    @SerializedName("cd")
    var cd: String? = null,
    @Expose
    @SerializedName("msg")
    var msg: String? = null,
    @Expose
    @SerializedName("list")
    var list: QuickLinkInfo? = null
) {
    /**
     * Links default to empty strings; the qst-and-ans key fills descriptionLink.
     */
    data class QuickLinkInfo(
        @Expose
        @SerializedName("scrap")
        var scrapLink: String? = "",
        @Expose
        @SerializedName("recommend")
        var recommendLink: String? = "",
        @Expose
        @SerializedName("apply")
        var applyLink: String? = "",
        @Expose
        @SerializedName("qst-and-ans")
        var descriptionLink: String? = ""
    )
}
