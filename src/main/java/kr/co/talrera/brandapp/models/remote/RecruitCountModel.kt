package kr.co.talrera.brandapp.models.remote

/**
 * Single process-wide mutable map, shared and unsynchronized; callers must coordinate concurrent
 * access.
 */
object RecruitCountModel {
    // Two levels of string keys, each leading to a list of RecruitCountDummy entries
    var data : HashMap<String, HashMap<String, ArrayList<RecruitCountDummy>>> = HashMap()
}
