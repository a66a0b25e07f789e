/*
 * Groups five string lists; Gson reads talentPool and careerChat from the keys talentpool and
 * career_chat, and the others by property name.
 */
package kr.co.talrera.brandapp.models

import com.google.gson.annotations.SerializedName

data class Icons (val recruit : List<String>,
				  @SerializedName("talentpool") val talentPool : List<String>,
				  @SerializedName("career_chat") val careerChat : List<String>,
				  val mentoring : List<String>,
				  val cafe : List<String>)
