/*
 * Builds a fixed table that maps Korean action labels to absolute Uris, created once when the
 * object is first accessed. The init block fills actionPathMap with relative paths and query
 * strings, then joins each one to baseUri to fill actionUriMap, which getACTION_MAP hands out.
 */
package kr.co.talrera.brandapp.util

import android.net.Uri

object GoogleSearchAction {
    /**
     * Has no trailing slash, so the join in init puts exactly one separator between the base and
     * each path.
     */
    private val baseUri : Uri = Uri.parse("http://mobile.example")

    /**
     * Holds the relative path and query string for each label. Each label must be unique, because
     * a second assignment to the same label replaces the first.
     */
    private val actionPathMap : MutableMap<String, String> = HashMap()

    /**
     * Written only in init, from actionPathMap, so both maps hold the same set of keys.
     */
    private val actionUriMap : MutableMap<String, Uri> = HashMap()

    init {
        // Every value carries utm_source, utm_medium, an empty utm_campaign and a trailing empty
        // utm_term parameter, and some add other query fields before these.
        actionPathMap["구인구직은 사람인만 따르자!"] = "?utm_source=google_search&utm_medium=1&utm_campaign=&utm_term="
        actionPathMap["취업은 사람인만 따르자!"] = "special-job/all?utm_source=google_search&utm_medium=2&utm_campaign=&utm_term="
        actionPathMap["일자리 확인은 사람인에서!"] = "job-industry/ids?utm_source=google_search&utm_medium=3&utm_campaign=&utm_term="
        actionPathMap["채용은 사람인에서!"] = "location-job/domestic?utm_source=google_search&utm_medium=4&utm_campaign=&utm_term="
        actionPathMap["경력 일자리 확인"] = "job-industry/job?utm_source=google_search&utm_medium=5&utm_campaign=&utm_term="
        actionPathMap["신입 일자리 확인"] = "live-job?local_code=&utm_source=google_search&utm_medium=6&utm_campaign=&utm_term="
        actionPathMap["채용 설명회 확인"] = "job-fair?activeIndex=0&utm_source=google_search&utm_medium=job-pair&utm_campaign=&utm_term="
        actionPathMap["자소서 샘플"] = "real-coverletter?activeIndex=0&utm_source=google_search&utm_medium=real-coverletter&utm_campaign=&utm_term="
        actionPathMap["아르바이트 정보"] = "outsourcing/list?utm_source=google_search&utm_medium=outsourcing&utm_campaign=&utm_term="
        actionPathMap["공사/공기업 채용 정보"] = "special-job/all-list?pcd=2&mcd=7&bcd=21&cd=&utm_source=google_search&utm_medium=gongsa&utm_campaign=&utm_term="
        actionPathMap["연봉정보"] = "salary/average-list?activeIndex=0&utm_source=google_search&utm_medium=salary&utm_campaign=&utm_term="
        actionPathMap["면접정보"] = "interview-knowhow?activeIndex=0&utm_source=google_search&utm_medium=interview&utm_campaign=&utm_term="
        actionPathMap["부산 채용 정보"] = "location-job/domestic-list?lc_m=106000&utm_source=google_search&utm_medium=busan&utm_campaign=&utm_term="
        actionPathMap["대구 채용 정보"] = "location-job/domestic-list?lc_m=104000&utm_source=google_search&utm_medium=daegu&utm_campaign=&utm_term="
        actionPathMap["간호 채용 정보"] = "job-industry/job-list?mcd=9&bcd=13&cd=1304&utm_source=google_search&utm_medium=nurse&utm_campaign=&utm_term="
        actionPathMap["울산 채용 정보"] = "location-job/domestic-list?lc_m=107000&utm_source=google_search&utm_medium=ulsan&utm_campaign=&utm_term="
        actionPathMap["대기업 채용 정보"] = "group-job/group-public-recruit?activeIndex=0&utm_source=google_search&utm_medium=group&utm_campaign=&utm_term="
        actionPathMap["인턴 채용 정보"] = "special-job/all-list?pcd=3&mcd=7&bcd=68&cd=&utm_source=google_search&utm_medium=intern&utm_campaign=&utm_term="
        actionPathMap["대전 채용 정보"] = "location-job/domestic-list?lc_m=105000&utm_source=google_search&utm_medium=daejun&utm_campaign=&utm_term="
        actionPathMap["인천 채용 정보"] = "location-job/domestic-list?lc_m=108000&utm_source=google_search&utm_medium=incheon&utm_campaign=&utm_term="
        actionPathMap["경남 채용 정보"] = "location-job/domestic-list?lc_m=110000&utm_source=google_search&utm_medium=kyungnam&utm_campaign=&utm_term="
        actionPathMap["고졸 채용 정보"] = "special-job/all-list?pcd=1&mcd=7&bcd=39&cd=&utm_source=google_search&utm_medium=highschool&utm_campaign=&utm_term="
        actionPathMap["공채 정보"] = "group-job/top1000?utm_source=google_search&utm_medium=top1000&utm_campaign=&utm_term="
        actionPathMap["공채 달력"] = "group-job/calendar?activeIndex=0&utm_source=google_search&utm_medium=calendar&utm_campaign=&utm_term="
        actionPathMap["실업급여 계산기"] = "helper-tool/unemp?utm_source=google_search&utm_medium=unemp&utm_campaign=&utm_term="
        actionPathMap["퇴직금 계산기"] = "helper-tool/retire?utm_source=google_search&utm_medium=retire&utm_campaign=&utm_term="
        actionPathMap["연차/휴가/근무일수 계산기"] = "helper-tool/holi?utm_source=google_search&utm_medium=holi&utm_campaign=&utm_term="
        actionPathMap["졸업/전역연도 계산기"] = "helper-tool/gradu?utm_source=google_search&utm_medium=gradu&utm_campaign=&utm_term="
        actionPathMap["학점 계산기"] = "helper-tool/grade-conv?utm_source=google_search&utm_medium=gradu-conv&utm_campaign=&utm_term="
        actionPathMap["글자수 세기"] = "helper-tool/text-count?utm_source=google_search&utm_medium=text-count&utm_campaign=&utm_term="

        // Iteration follows HashMap order, which is unspecified, so neither map is guaranteed to
        // keep the insertion order above.
        for (action in actionPathMap.keys) {
            // Joins plain strings with a slash. A path such as "?utm_source=..." gives the base
            // followed by "/?utm_source=...", and "job-fair?activeIndex=0&..." gives the base
            // followed by "/job-fair?activeIndex=0&...". Uri.parse does not encode or validate the
            // result.
            val uri = Uri.parse(baseUri.toString() + "/" + actionPathMap[action])
            actionUriMap[action] = uri
        }
    }

    /**
     * Returns the backing map itself, typed as a read-only Map, so every caller sees the same
     * shared instance. Looking up a label that is not in the map gives null.
     */
    fun getACTION_MAP(): Map<String, Uri> {
        return actionUriMap
    }

}
