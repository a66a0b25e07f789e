/*
 * Holds the notification center configuration model and a built-in default for it as JSON text.
 * The JSON's top-level keys type, icons and groups line up with the model's three properties, so
 * icons decides the drawable for a pType and groups decides its filter category through the pType
 * helpers. A pType sits in an icon list and a group list independently; for example
 * interview_first is in icons talentpool and groups recruit, so it shows the suggest icon under
 * Recruit.
 */
package kr.co.talrera.brandapp.models

/**
 * One configuration set; type labels the set, and the default JSON uses the value default.
 */
data class NotificationCenterConfigModel(
    val type: String,
    val icons: Icons,
    val groups: Groups,
)

/**
 * Raw string, so the leading newline and trailing space stay in the text, which JSON treats as
 * insignificant whitespace. A group entry needs no icon entry: sales is only in groups recruit, so
 * it lands in Recruit with the etc icon, while career_chat_like is in both career_chat and career,
 * giving the chat icon under Career. No entry of groups recruit also appears in groups career, and
 * every icons recruit entry is also in groups recruit.
 */
const val defaultNotificationCenterGroupJson = """
{
  "type":"default",
  "icons": {
    "recruit": [
      "avatar",
      "keyword",
      "suited",
      "AIhunting_job"
    ],
    "talentpool": [
      "talent_open",
      "talentpool_report",
      "talentpool_proposal",
      "talentpool_proposal_hh",
      "msg_talentpool_rt",
      "msg_talentpool_unread",
      "talentpool_proposal_0",
      "talentpool_proposal_0_hh",
      "talentpool_proposal_1",
      "talentpool_proposal_1_hh",
      "talentpool_proposal_3",
      "talentpool_proposal_3_hh",
      "interview_first",
      "interview_modify",
      "interview_cancel"
    ],
    "career_chat": [
      "career_chat_new_message",
      "career_chat_answer",
      "career_chat_like"
    ],
    "mentoring": [
      "mento_booking_apply",
      "mento_booking_remind",
      "mento_booking_confirm",
      "mento_booking_reject",
      "mento_booking_cancel",
      "mento_remind_1d_mentor",
      "mento_remind_1d_mentee",
      "mento_remind_15m",
      "mento_end_point",
      "mento_review_request",
      "review_get",
      "mento_register_pass",
      "mento_register_fail",
      "mento_change",
      "mento_change_remind",
      "mento_change_confirm",
      "mento_change_reject"
    ],
    "cafe": [
      "cafe_program_result",
      "cafe_program_d3",
      "cafe_program_dday",
      "cafe_program_edit",
      "cafe_program_cancel",
      "cafe_program_visit"
    ]
  },
  "groups": {
    "recruit": [
      "avatar",
      "keyword",
      "suited",
      "sales",
      "curation",
      "apply_complete",
      "apply_cancel",
      "apply_open",
      "apply_publish",
      "apply_publish_paid",
      "apply_close",
      "review",
      "apply_report",
      "apply_stat",
      "talent_open",
      "talentpool_open",
      "talentpool_report",
      "talentpool_proposal",
      "talentpool_proposal_hh",
      "msg_talentpool_rt",
      "msg_talentpool_unread",
      "talentpool_proposal_0",
      "talentpool_proposal_0_hh",
      "talentpool_proposal_1",
      "talentpool_proposal_1_hh",
      "talentpool_proposal_3",
      "talentpool_proposal_3_hh",
      "scrap_yesterday",
      "scrap_close",
      "scrap_modify_contents",
      "scrap_reopen",
      "salary_scrap",
      "salary_favor",
      "favor_job_open",
      "favor_job_close",
      "favor_recom_rec",
      "favor_recom_apply",
      "favor_job_fit_open",
      "favor_interview",
      "svq_result",
      "svq_continue_2d",
      "svq_continue_4d",
      "svq_aptitude_result",
      "svq_aptitude_continue_2d",
      "svq_captitude_ontinue_4d",
      "resume_none",
      "resume_return",
      "interview_first",
      "interview_modify",
      "interview_cancel",
      "apply_require",
      "apply_pause_d2",
      "apply_pause_close",
      "apply_pause_cancel",
      "apply_pause_close_field",
      "AIhunting_job",
      "resume_update_1",
      "resume_update_2",
      "review_recruit",
      "review_scrap",
      "review_apply",
      "review_incomplete",
      "review_resume"
    ],
    "career": [
      "career_chat_new_message",
      "career_chat_answer",
      "career_chat_like",
      "cafe_program_result",
      "cafe_program_d3",
      "cafe_program_dday",
      "cafe_program_edit",
      "cafe_program_cancel",
      "cafe_program_visit",
      "mento_booking_apply",
      "mento_booking_remind",
      "mento_booking_confirm",
      "mento_booking_reject",
      "mento_booking_cancel",
      "mento_remind_1d_mentor",
      "mento_remind_1d_mentee",
      "mento_remind_15m",
      "mento_end_point",
      "mento_review_request",
      "review_get",
      "mento_register_pass",
      "mento_register_fail",
      "mento_change",
      "mento_change_remind",
      "mento_change_confirm",
      "mento_change_reject"
    ]
  }
} 
"""
