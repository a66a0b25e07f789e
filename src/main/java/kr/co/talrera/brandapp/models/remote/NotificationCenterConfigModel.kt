/*
 * Describes the notification center configuration and supplies a built-in default as JSON text.
 * The data class fields match the JSON's three top-level keys: type, icons and groups. Groups is
 * the type that getNotiCenterCategoryFromPType reads, turning a pType into Career or Recruit by
 * list membership.
 */
package kr.co.talrera.brandapp.models.remote

/**
 * Fields line up with the keys of the default JSON below, where type is "default". In that JSON,
 * icons and groups each map section names to lists of pType strings.
 */
data class NotificationCenterConfigModel(
    val type: String, // default
    val icons: Icons,
    val groups: Groups
)

/**
 * Raw string, so the JSON needs no escaping and is kept verbatim, since no trimIndent is applied.
 * Under groups, each pType sits in recruit or career but not both, so a category lookup has one
 * answer: "career_chat_like" resolves to Career and "avatar" to Recruit. Every pType listed under
 * the icon sections (recruit, talentpool, career_chat, mentoring) also appears in one of the
 * groups, so each one has both an icon section and a category. A pType in neither group falls back
 * to All.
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
