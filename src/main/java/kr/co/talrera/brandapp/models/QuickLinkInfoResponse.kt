/*
 * Gson model for a quick-link reply: cd and msg sit at top level and list carries four link
 * strings, each @SerializedName mapping a JSON key such as qst-and-ans to a Kotlin property.
 */
package kr.co.talrera.brandapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuickLinkInfoResponse(
    @SerializedName("cd")
    @Expose
    var cd: String? = null,

    @SerializedName("msg")
    @Expose
    var msg: String? = null,

    @SerializedName("list")
    @Expose
    var list: QuickLinkInfo? = null
) {
    /**
     * Unlike the outer fields, which default to null, each link defaults to an empty string.
     */
    data class QuickLinkInfo(

        @SerializedName("scrap")
        @Expose
        var scrapLink: String? = "",

        @SerializedName("recommend")
        @Expose
        var recommendLink: String? = "",

        @SerializedName("apply")
        @Expose
        var applyLink: String? = "",

        @SerializedName("qst-and-ans")
        @Expose
        var descriptionLink: String? = ""

    )
}
