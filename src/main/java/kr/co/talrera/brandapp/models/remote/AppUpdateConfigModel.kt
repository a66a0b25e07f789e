/*
 * Holds the notify and ongoing settings as strings that default to "false" when absent.
 */
package kr.co.talrera.brandapp.models.remote

import com.google.gson.annotations.SerializedName

data class AppUpdateConfigModel(
    @SerializedName("notify")
    val notify: String = "false",
    @SerializedName("ongoing")
    val ongoing: String = "false",
)
