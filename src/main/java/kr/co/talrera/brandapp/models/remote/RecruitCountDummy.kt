/*
 * Holds one recruit entry whose fields are all nullable strings defaulting to null;
 * RecruitCountModel stores lists of these entries.
 */
package kr.co.talrera.brandapp.models.remote

data class RecruitCountDummy (
    var idx: String? = null,
    var nm: String? = null,
    var desc: String? = null,
    var end: String? = null,
    var scrap: String? = null,
    var status: String? = null
)
