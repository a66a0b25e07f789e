/*
 * Holds a member's cafe eligibility fields as Gson reads them from JSON and reduces them to one
 * CafeProfileState through an ordered chain of checks.
 */
package kr.co.talrera.brandapp.models.remote.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CafeProgram(
    @SerializedName("cafe_use_status")
    @Expose
    val cafeUseStatus: String? = null,
    @SerializedName("login_yn")
    @Expose
    val loginYn: String? = null,
    @SerializedName("mem_gb")
    @Expose
    val memGb: String? = null,
    @SerializedName("mem_idx")
    @Expose
    val memIdx: Int? = null,
    @SerializedName("user_nm")
    @Expose
    val userNm: String? = null,
    @SerializedName("has_profile")
    @Expose
    val hasProfile: String? = null,
    @SerializedName("is_available_year")
    @Expose
    val isAvailableYear: String? = null,
) {
    /**
     * Checks run top to bottom and the first match wins, so a logged-out user is NotLoggedIn
     * whatever else is set; a null field fails its equality test, so null cafeUseStatus reaches
     * Else.
     */
    fun getState() = when {
        loginYn != "y" -> CafeProfileState.NotLoggedIn
        memGb == "c" -> CafeProfileState.CompanyMember
        // Only this check ignores case, so "Y" passes here, while loginYn and isAvailableYear must
        // be exactly "y".
        hasProfile?.lowercase() != "y" -> CafeProfileState.HasNotProfile
        isAvailableYear != "y" -> CafeProfileState.IsNotAvailableYear
        cafeUseStatus == "n" -> CafeProfileState.BeforeApply
        cafeUseStatus == "ready" -> CafeProfileState.ApplyReady
        cafeUseStatus == "reject" -> CafeProfileState.ApplyReject
        cafeUseStatus == "approval" -> CafeProfileState.ApplyApproval
        else -> CafeProfileState.Else
    }
}
