/*
 * Runs as a WorkManager RxWorker that loads the notification-center configuration from Firebase
 * Remote Config, parses its JSON with Gson into a NotificationCenterConfigModel and saves it back
 * to PrefNotificationCenter. createWork builds the chain: fetchRemoteConfig wraps the
 * callback-based Firebase fetch in a Single. A fetch or parse error switches to the JSON last
 * stored in preferences, and if that is missing or unreadable, to a hard-coded JSON. Whichever
 * model comes out is written to preferences and turned into a work result by ResultMapper.
 */
package kr.co.talrera.brandapp.feature.notice.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.talrera.brandapp.common.storage.PrefNotificationCenter
import kr.co.talrera.brandapp.feature.notice.R
import kr.co.talrera.brandapp.models.remote.NotificationCenterConfigModel

/**
 * WorkManager creates this worker and calls createWork; the context it receives is also used to
 * reach the shared preferences instance.
 */
class NotificationCenterConfigWorker(
  private val context: Context,
  private val workerParams: WorkerParameters
): RxWorker(context, workerParams) {

  companion object {
    const val Tag = "NotificationCenterConfigWorker"
  }

  /**
   * Null until createWork assigns it. The fallback and the write-back both use safe calls, so
   * while it is null the cache is neither read nor written.
   */
  private var prefs: PrefNotificationCenter? = null

  /**
   * Single.create runs fetchAndActivate once per subscription, and the emitter settles the Single
   * with exactly one success or error.
   */
  private fun fetchRemoteConfig(): Single<NotificationCenterConfigModel> {
    return Single.create(this::fetchAndActivate)
  }

  /**
   * Configures Remote Config on each run, then fetches. Every outcome ends in emitter.onSuccess or
   * emitter.onError, and createWork's fallback relies on that.
   */
  private fun fetchAndActivate(emitter: SingleEmitter<NotificationCenterConfigModel>) {
    // init
    val configSettings = remoteConfigSettings {
      // 60*60 = 3600 seconds, so within an hour of the last fetch Firebase serves the cached
      // values instead of going back to the network.
      minimumFetchIntervalInSeconds = 60*60
    }
    val remoteConfig = Firebase.remoteConfig
    remoteConfig.setConfigSettingsAsync(configSettings)
    // In-app defaults from XML supply a value for keys that have no fetched or activated value.
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

    // The activated flag is not checked: the key is read either way, and false only means the
    // values already active were current.
    remoteConfig.fetchAndActivate().addOnSuccessListener { activated ->
      val json = remoteConfig["alarm_center_push_codes"].asString()
      // Remote JSON that fails to parse is passed to the emitter as an error, so it goes through
      // the error fallback.
      val model = try {
        // Parses the string value of the key directly into the model, so the remote JSON must
        // match the model's field layout.
        Gson().fromJson(json, NotificationCenterConfigModel::class.java) // deserialize
      } catch (e: Exception) {
        emitter.onError(e)
        return@addOnSuccessListener
      }
      // Only reached when parsing did not throw.
      emitter.onSuccess(model)
    }.addOnFailureListener { error ->
      // let the stored / default config take over
      emitter.onError(error)
    }
  }

  /**
   * Assigns prefs before returning the chain, because the fallback and the write-back read it once
   * the chain is subscribed.
   */
  override fun createWork(): Single<Result> {
    prefs = PrefNotificationCenter.getSharedInstance(context)

    // subscribeOn(io) starts the fetch off the main thread, and observeOn(main) moves the
    // fallback, the preference write and the result mapping onto the main thread. Whatever model
    // comes out, whether remote, cached or default, is then stored as groupJson, so the next
    // fallback reuses it.
    return fetchRemoteConfig()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .onErrorResumeNext {
        // runCatching collects all failures of the cache read into one case: a null prefs or a
        // missing groupJson makes fromJson return null, and !! turns that into an exception so
        // getOrElse is used.
        val cachedValue = runCatching {
          Gson().fromJson(prefs?.groupJson, NotificationCenterConfigModel::class.java)!!
        }.getOrElse {
          // Last-resort configuration, used only when both the remote value and the stored value
          // are unavailable. It has the same top-level "icons" and "groups" sections that a remote
          // or cached JSON is parsed into.
          val defaultJson = "\n" +
            "{\n" +
            "  \"type\":\"default\",\n" +
            "  \"icons\": {\n" +
            "    \"recruit\": [\n" +
            "      \"avatar\",\n" +
            "      \"keyword\",\n" +
            "      \"suited\",\n" +
            "      \"AIhunting_job\"\n" +
            "    ],\n" +
            "    \"talentpool\": [\n" +
            "      \"talent_open\",\n" +
            "      \"talentpool_report\",\n" +
            "      \"talentpool_proposal\",\n" +
            "      \"talentpool_proposal_hh\",\n" +
            "      \"msg_talentpool_rt\",\n" +
            "      \"msg_talentpool_unread\",\n" +
            "      \"talentpool_proposal_0\",\n" +
            "      \"talentpool_proposal_0_hh\",\n" +
            "      \"talentpool_proposal_1\",\n" +
            "      \"talentpool_proposal_1_hh\",\n" +
            "      \"talentpool_proposal_3\",\n" +
            "      \"talentpool_proposal_3_hh\",\n" +
            "      \"interview_first\",\n" +
            "      \"interview_modify\",\n" +
            "      \"interview_cancel\"\n" +
            "    ],\n" +
            "    \"career_chat\": [\n" +
            "      \"career_chat_new_message\",\n" +
            "      \"career_chat_answer\",\n" +
            "      \"career_chat_like\"\n" +
            "    ],\n" +
            "    \"mentoring\": [\n" +
            "      \"mento_booking_apply\",\n" +
            "      \"mento_booking_remind\",\n" +
            "      \"mento_booking_confirm\",\n" +
            "      \"mento_booking_reject\",\n" +
            "      \"mento_booking_cancel\",\n" +
            "      \"mento_remind_1d_mentor\",\n" +
            "      \"mento_remind_1d_mentee\",\n" +
            "      \"mento_remind_15m\",\n" +
            "      \"mento_end_point\",\n" +
            "      \"mento_review_request\",\n" +
            "      \"review_get\",\n" +
            "      \"mento_register_pass\",\n" +
            "      \"mento_register_fail\",\n" +
            "      \"mento_change\",\n" +
            "      \"mento_change_remind\",\n" +
            "      \"mento_change_confirm\",\n" +
            "      \"mento_change_reject\"\n" +
            "    ]\n" +
            "  },\n" +
            "  \"groups\": {\n" +
            "    \"recruit\": [\n" +
            "      \"avatar\",\n" +
            "      \"keyword\",\n" +
            "      \"suited\",\n" +
            "      \"sales\",\n" +
            "      \"curation\",\n" +
            "      \"apply_complete\",\n" +
            "      \"apply_cancel\",\n" +
            "      \"apply_open\",\n" +
            "      \"apply_publish\",\n" +
            "      \"apply_publish_paid\",\n" +
            "      \"apply_close\",\n" +
            "      \"review\",\n" +
            "      \"apply_report\",\n" +
            "      \"apply_stat\",\n" +
            "      \"talent_open\",\n" +
            "      \"talentpool_open\",\n" +
            "      \"talentpool_report\",\n" +
            "      \"talentpool_proposal\",\n" +
            "      \"talentpool_proposal_hh\",\n" +
            "      \"msg_talentpool_rt\",\n" +
            "      \"msg_talentpool_unread\",\n" +
            "      \"talentpool_proposal_0\",\n" +
            "      \"talentpool_proposal_0_hh\",\n" +
            "      \"talentpool_proposal_1\",\n" +
            "      \"talentpool_proposal_1_hh\",\n" +
            "      \"talentpool_proposal_3\",\n" +
            "      \"talentpool_proposal_3_hh\",\n" +
            "      \"scrap_yesterday\",\n" +
            "      \"scrap_close\",\n" +
            "      \"scrap_modify_contents\",\n" +
            "      \"scrap_reopen\",\n" +
            "      \"salary_scrap\",\n" +
            "      \"salary_favor\",\n" +
            "      \"favor_job_open\",\n" +
            "      \"favor_job_close\",\n" +
            "      \"favor_recom_rec\",\n" +
            "      \"favor_recom_apply\",\n" +
            "      \"favor_job_fit_open\",\n" +
            "      \"favor_interview\",\n" +
            "      \"svq_result\",\n" +
            "      \"svq_continue_2d\",\n" +
            "      \"svq_continue_4d\",\n" +
            "      \"svq_aptitude_result\",\n" +
            "      \"svq_aptitude_continue_2d\",\n" +
            "      \"svq_captitude_ontinue_4d\",\n" +
            "      \"resume_none\",\n" +
            "      \"resume_return\",\n" +
            "      \"interview_first\",\n" +
            "      \"interview_modify\",\n" +
            "      \"interview_cancel\",\n" +
            "      \"apply_require\",\n" +
            "      \"apply_pause_d2\",\n" +
            "      \"apply_pause_close\",\n" +
            "      \"apply_pause_cancel\",\n" +
            "      \"apply_pause_close_field\",\n" +
            "      \"AIhunting_job\",\n" +
            "      \"resume_update_1\",\n" +
            "      \"resume_update_2\",\n" +
            "      \"review_recruit\",\n" +
            "      \"review_scrap\",\n" +
            "      \"review_apply\",\n" +
            "      \"review_incomplete\",\n" +
            "      \"review_resume\"\n" +
            "    ],\n" +
            "    \"career\": [\n" +
            "      \"career_chat_new_message\",\n" +
            "      \"career_chat_answer\",\n" +
            "      \"career_chat_like\",\n" +
            "      \"mento_booking_apply\",\n" +
            "      \"mento_booking_remind\",\n" +
            "      \"mento_booking_confirm\",\n" +
            "      \"mento_booking_reject\",\n" +
            "      \"mento_booking_cancel\",\n" +
            "      \"mento_remind_1d_mentor\",\n" +
            "      \"mento_remind_1d_mentee\",\n" +
            "      \"mento_remind_15m\",\n" +
            "      \"mento_end_point\",\n" +
            "      \"mento_review_request\",\n" +
            "      \"review_get\",\n" +
            "      \"mento_register_pass\",\n" +
            "      \"mento_register_fail\",\n" +
            "      \"mento_change\",\n" +
            "      \"mento_change_remind\",\n" +
            "      \"mento_change_confirm\",\n" +
            "      \"mento_change_reject\"\n" +
            "    ]\n" +
            "  }\n" +
            "} \n"
          // This parse runs outside runCatching, so if it threw, the exception would leave the
          // resume lambda and the Single would end in an error.
          Gson().fromJson(defaultJson, NotificationCenterConfigModel::class.java)
        }

        // Wraps the chosen model so the chain continues as if the fetch had succeeded.
        Single.just(cachedValue)
      }
      .doOnSuccess { data ->
        prefs?.groupJson = Gson().toJson(data)
      }
      .map(ResultMapper)
  }
}
