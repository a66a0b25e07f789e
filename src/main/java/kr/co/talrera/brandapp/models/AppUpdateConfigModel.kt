/*
 * Holds two string flags, notify and ongoing, each defaulting to the text "false".
 */
package kr.co.talrera.brandapp.models

import com.google.gson.annotations.SerializedName

data class AppUpdateConfigModel(
    @SerializedName("notify") val notify : String = "false",
    @SerializedName("ongoing") val ongoing : String = "false"
)
