package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data defaults to an empty Data instead of null, so callers can read data fields without a null
 * check. If the reply carries an explicit null for data, Gson may still set it to null.
 */
data class UpdateResponseModel(
    @Expose
    @SerializedName("cd")
    var cd : String? = null,             //데이터 응답 코드

    @Expose
    @SerializedName("msg")
    var msg : String? = null,            //데이터 응답 메시지

    @Expose
    @SerializedName("data")
    var data: Data = Data(),             //데이터 응답 값

    ){
        /**
         * Every field here is a raw string, and no value is parsed or checked while the reply is
         * read.
         */
        data class Data (
            @Expose
            @SerializedName("latest_version")
            var latestVersion : String? = null,     //최신 버전

            @Expose
            @SerializedName("update_type")
            var updateType : String? = null,        //업데이트 할지 말지

            @Expose
            @SerializedName("down_url")
            var downUrl : String? = null,           //다운링크

            @Expose
            @SerializedName("noti")
            var noti : String? = null,              //업데이트할 때 보여줄 메시지

            @Expose
            @SerializedName("server_check_date")
            var serverCheckDate : String? = null,  //서버 업데이트 점검 일자

            )
    }
