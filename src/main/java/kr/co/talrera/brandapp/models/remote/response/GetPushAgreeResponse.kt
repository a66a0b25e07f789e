/*
 * Holds a server reply about push-notification consent and decides from it whether the user has
 * accepted or refused the whole set of notification types. The reply carries a code, a message and
 * a Data payload split into two groups of string flags, PushExtend and PushNotification. Data's
 * two checks read flags from both groups and compare each one with the exact lowercase string "y"
 * or "n". All fields are read-only vals, so the checks can be called in any order and any number
 * of times with the same result.
 */
package kr.co.talrera.brandapp.models.remote.response

/**
 * Every property has a default, so an instance can be built with no arguments. It then holds an
 * empty cd and msg and a Data whose flags are all empty strings, and for that Data both consent
 * checks return false.
 */
data class GetPushAgreeResponse(
    val cd: String = "",
    val data: Data = Data(),
    val msg: String = ""
) {
    /**
     * Groups the two flag sets. The checks below take flags from both, so a flag moved between
     * PushExtend and PushNotification must also be updated in both checks.
     */
    data class Data(
        val push_extend: PushExtend = PushExtend(),
        val push_notification: PushNotification = PushNotification()
    ) {
        /**
         * Six of these flags feed both consent checks: push_talent_pool_recomm,
         * push_recruitapply_close, push_review_yn, push_activity, push_svq_yn and
         * push_msg_talentpool. push_change_info, push_cp_question and push_remote_logout are read
         * by neither check.
         */
        data class PushExtend(
            val push_activity: String = "",
            val push_change_info: String = "",
            val push_cp_question: String = "",
            val push_msg_talentpool: String = "",
            val push_recruitapply_close: String = "",
            val push_remote_logout: String = "",
            val push_review_yn: String = "",
            val push_svq_yn: String = "",
            val push_talent_pool_recomm: String = ""
        )

        /**
         * Flags are strings rather than Booleans, so callers compare text, and push_json_str is
         * typed Any and may hold a non-String value. Neither check reads push_all_yn,
         * push_live_all_yn, push_match_all_yn, push_match_pro, push_match_certificate,
         * push_favorite_company_bbs, push_live_event, push_scrap_day_close, the push_personage_
         * and push_reply_ flags, push_json_str or reg_date.
         */
        data class PushNotification(
            val push_all_yn: String = "",
            val push_company_contents: String = "",
            val push_company_recommend: String = "",
            val push_favorite_company_bbs: String = "",
            val push_json_str: Any = "",
            val push_keyword_yn: String = "",
            val push_live_all_yn: String = "",
            val push_live_event: String = "",
            val push_live_publish: String = "",
            val push_live_publish_college: String = "",
            val push_live_publish_high: String = "",
            val push_live_publish_univ: String = "",
            val push_match_all_yn: String = "",
            val push_match_avata: String = "",
            val push_match_cbonds: String = "",
            val push_match_certificate: String = "",
            val push_match_info: String = "",
            val push_match_nbonds: String = "",
            val push_match_pro: String = "",
            val push_notice_yn: String = "",
            val push_personage_all_yn: String = "",
            val push_personage_interview_regi: String = "",
            val push_personage_resume_regi: String = "",
            val push_personage_scrap_regi: String = "",
            val push_rec_info: String = "",
            val push_recruitapply_cancel: String = "",
            val push_recruitapply_complete: String = "",
            val push_reply_all_yn: String = "",
            val push_reply_info: String = "",
            val push_reply_info_apply: String = "",
            val push_reply_info_vote: String = "",
            val push_resume_all_yn: String = "",
            val push_resume_close: String = "",
            val push_resume_open: String = "",
            val push_resume_publish: String = "",
            val push_scrap_all_yn: String = "",
            val push_scrap_day_close: String = "",
            val push_scrap_mail_close: String = "",
            val push_scrap_modify_contents: String = "",
            val push_scrap_reopen: String = "",
            val push_scrap_yesterday: String = "",
            val push_sound_yn: String = "",
            val push_talent_open: String = "",
            val reg_date: String = ""
        )

        /**
         * Returns true only when all 30 conditions hold. Each comparison is case-sensitive, so
         * "Y", "yes" or an empty default makes the result false. Unlike isDeniedAll, this check
         * does not look at push_sound_yn.
         */
        fun isAgreeAll() : Boolean {
            // The match-bond pair counts as agreed when either side is "y". For example, with
            // push_match_nbonds "y", push_match_cbonds "n" and every other checked flag "y", the
            // result is true. Because && short-circuits, evaluation stops at the first flag that
            // is not "y".
            return push_notification.push_live_publish == "y" &&
                    push_notification.push_live_publish_univ == "y" &&
                    push_notification.push_live_publish_college == "y" &&
                    push_notification.push_live_publish_high == "y" &&
                    push_notification.push_keyword_yn == "y" &&
                    (push_notification.push_match_nbonds == "y" || push_notification.push_match_cbonds == "y") &&
                    push_extend.push_talent_pool_recomm == "y" &&
                    push_notification.push_match_info == "y" &&
                    push_notification.push_match_avata == "y" &&
                    push_notification.push_rec_info == "y" &&
                    push_notification.push_resume_all_yn == "y" &&
                    push_notification.push_recruitapply_complete == "y" &&
                    push_notification.push_recruitapply_cancel == "y" &&
                    push_extend.push_recruitapply_close == "y" &&
                    push_notification.push_resume_open == "y" &&
                    push_notification.push_resume_publish == "y" &&
                    push_notification.push_resume_close == "y" &&
                    push_notification.push_talent_open == "y" &&
                    push_notification.push_scrap_all_yn == "y" &&
                    push_notification.push_scrap_yesterday == "y" &&
                    push_notification.push_scrap_mail_close == "y" &&
                    push_notification.push_scrap_modify_contents == "y" &&
                    push_notification.push_scrap_reopen == "y" &&
                    push_notification.push_company_contents == "y" &&
                    push_notification.push_company_recommend == "y" &&
                    push_extend.push_review_yn == "y" &&
                    push_extend.push_activity == "y" &&
                    push_extend.push_svq_yn == "y" &&
                    push_extend.push_msg_talentpool == "y" &&
                    push_notification.push_notice_yn == "y"
        }

        /**
         * Uses "n" where isAgreeAll uses "y", but is stricter on the match-bond pair: both
         * push_match_nbonds and push_match_cbonds must be "n". It also requires push_sound_yn to
         * be "n". A Data that is neither fully agreed nor fully denied, including one with empty
         * flags, makes both checks false, so callers have a third state to handle.
         */
        fun isDeniedAll() : Boolean {
            // For example, with every flag "n" except push_match_cbonds "y", this returns false.
            // isAgreeAll also returns false for that Data, because push_live_publish is "n".
            return push_notification.push_live_publish == "n" &&
                    push_notification.push_live_publish_univ == "n" &&
                    push_notification.push_live_publish_college == "n" &&
                    push_notification.push_live_publish_high == "n" &&
                    push_notification.push_keyword_yn == "n" &&
                    push_notification.push_match_nbonds == "n" &&
                    push_notification.push_match_cbonds == "n" &&
                    push_extend.push_talent_pool_recomm == "n" &&
                    push_notification.push_match_info == "n" &&
                    push_notification.push_match_avata == "n" &&
                    push_notification.push_rec_info == "n" &&
                    push_notification.push_resume_all_yn == "n" &&
                    push_notification.push_recruitapply_complete == "n" &&
                    push_notification.push_recruitapply_cancel == "n" &&
                    push_extend.push_recruitapply_close == "n" &&
                    push_notification.push_resume_open == "n" &&
                    push_notification.push_resume_publish == "n" &&
                    push_notification.push_resume_close == "n" &&
                    push_notification.push_talent_open == "n" &&
                    push_notification.push_scrap_all_yn == "n" &&
                    push_notification.push_scrap_yesterday == "n" &&
                    push_notification.push_scrap_mail_close == "n" &&
                    push_notification.push_scrap_modify_contents == "n" &&
                    push_notification.push_scrap_reopen == "n" &&
                    push_notification.push_company_contents == "n" &&
                    push_notification.push_company_recommend == "n" &&
                    push_extend.push_review_yn == "n" &&
                    push_extend.push_activity == "n" &&
                    push_extend.push_svq_yn == "n" &&
                    push_extend.push_msg_talentpool == "n" &&
                    push_notification.push_notice_yn == "n" &&
                    push_notification.push_sound_yn == "n"
        }
    }
}
