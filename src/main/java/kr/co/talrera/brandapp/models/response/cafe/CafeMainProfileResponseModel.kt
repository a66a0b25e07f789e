/*
 * Holds the Gson-parsed cafe main profile response and reduces its flag fields to a single
 * CafeProfileState. The state is recomputed on every read by checking login, member type, profile,
 * year availability, then cafe use status, in that order.
 */
package kr.co.talrera.brandapp.models.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CafeMainProfileResponseModel(
    @Expose
    @SerializedName("cd")
    val cd: String? = null,
    @Expose
    @SerializedName("data")
    val data: Data? = null,
    @Expose
    @SerializedName("msg")
    val msg: String? = null
){
    data class Data(
        @Expose
        @SerializedName("cafe_use_status")
        val cafeUseStatus: String? = null,
        @Expose
        @SerializedName("login_yn")
        val loginYn: String? = null,
        @Expose
        @SerializedName("mem_gb")
        val memGb: String? = null,
        @Expose
        @SerializedName("mem_idx")
        val memIdx: Int? = null,
        @Expose
        @SerializedName("user_nm")
        val userNm: String? = null,
        @Expose
        @SerializedName("has_profile")
        val hasProfile: String? = null,
        @Expose
        @SerializedName("is_available_year")
        val isAvailableYear: String? = null
    ) {

        /**
         * The first matching check wins, so a null loginYn gives NotLoggedIn before other fields
         * matter; e.g. loginYn "y", memGb "p", hasProfile "Y", isAvailableYear "y", cafeUseStatus
         * "ready" gives ApplyReady.
         */
        val state: CafeProfileState
            get() = if(loginYn != "y"){
                CafeProfileState.NotLoggedIn
            } else if(memGb == "c"){
                CafeProfileState.CompanyMember
            } else if(hasProfile?.lowercase() != "y"){
                CafeProfileState.HasNotProfile
            } else if(isAvailableYear != "y"){
                CafeProfileState.IsNotAvailableYear
            } else if(cafeUseStatus == "n"){
                CafeProfileState.BeforeApply
            } else if(cafeUseStatus == "ready"){
                CafeProfileState.ApplyReady
            } else if(cafeUseStatus == "reject"){
                CafeProfileState.ApplyReject
            } else if(cafeUseStatus == "approval"){
                CafeProfileState.ApplyApproval
            } else {
                // Reached when cafeUseStatus is null or any other value.
                CafeProfileState.Else
            }

        enum class CafeProfileState {
            NotLoggedIn,
            CompanyMember,
            HasNotProfile,
            IsNotAvailableYear,
            BeforeApply,
            ApplyReady,
            ApplyReject,
            ApplyApproval,
            Else
        }
    }
}
