/*
 * Keeps the notification center's grouping configuration as JSON text in a private preferences
 * file and turns it into a NotificationCenterConfigModel. A single shared instance is built lazily
 * from a Context. The groupJson property reads and writes through a StorageChannel bound to that
 * instance's Storage, and the channel carries a built-in JSON default. getConfigModel parses the
 * stored text with Gson and parses that default instead when the first parse throws.
 */
package kr.co.talrera.brandapp.common.storage

import android.content.Context
import com.google.gson.Gson
import kr.co.talrera.brandapp.libraries.framework.common.storage.Storage
import kr.co.talrera.brandapp.libraries.framework.common.storage.StorageChannel
import kr.co.talrera.brandapp.libraries.framework.common.storage.getValue
import kr.co.talrera.brandapp.libraries.framework.common.storage.setValue
import kr.co.talrera.brandapp.libraries.framework.extensions.toStorage
import kr.co.talrera.brandapp.models.remote.NotificationCenterConfigModel

class PrefNotificationCenter(private val storage: Storage) {

    companion object {
        const val PREFERENCE_NAME = "notification_center.pref"

        /**
         * Volatile lets a thread that skips the lock still see an instance fully published by
         * another thread.
         */
        @Volatile
        private var instance: PrefNotificationCenter? = null

        @JvmStatic
        fun getSharedInstance(context: Context): PrefNotificationCenter {
            // The lock is taken only while instance is still null. The Context is used just once,
            // on first creation, and later calls ignore theirs.
            return instance ?: synchronized(this) {
                val storage = context.getSharedPreferences(
                    PREFERENCE_NAME,
                    Context.MODE_PRIVATE
                ).toStorage()
                // The check is repeated inside the lock so that two threads that both saw null
                // before locking don't each build an instance with its own Storage.
                instance ?: PrefNotificationCenter(storage).also { instance = it }
            }
        }
    }

    /**
     * Binding the channel to this object's storage puts groupJson in the same preferences file
     * that deleteAllProperties clears.
     */
    private val channel = StorageChannel<String>().apply {
        this.storage = this@PrefNotificationCenter.storage
        // The default has a "type" of "default" plus two maps from category name to lists of
        // notification keys. "icons" holds recruit, talentpool, career_chat and mentoring.
        // "groups" holds recruit and career. Any edit must stay valid JSON for
        // NotificationCenterConfigModel, because getConfigModel relies on it as the fallback.
        default = """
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
    }

    /**
     * Reading or assigning this property goes through the channel's getValue and setValue on the
     * backing Storage.
     */
    var groupJson: String by channel

    fun deleteAllProperties() {
        storage.deleteAllProperties()
    }

    // Falls back to the bundled default configuration when the stored JSON can't be parsed.
    fun getConfigModel(): NotificationCenterConfigModel {
        // runCatching wraps only the parse of the stored text. A parse exception there switches to
        // the default.
        return runCatching {
            val gson = Gson()
            gson.fromJson(
                groupJson,
                NotificationCenterConfigModel::class.java
            )
        }.getOrElse {
            val gson = Gson()
            // This fallback parse sits outside runCatching, so an exception here reaches the
            // caller. The trailing !! throws NullPointerException if either branch yields null.
            gson.fromJson(
                channel.default,
                NotificationCenterConfigModel::class.java
            )
        }!!
    }
}
