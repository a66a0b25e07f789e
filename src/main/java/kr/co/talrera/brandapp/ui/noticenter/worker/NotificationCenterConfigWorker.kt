/*
 * Runs as a WorkManager RxWorker that loads the notification-center push-code configuration, keeps
 * a local copy of it, and reports the run's outcome. createWork stores the PrefNotificationCenter
 * instance in prefs, then builds on a Single from createRemoteConfigSingle2. That Single wraps a
 * Firebase Remote Config fetchAndActivate and uses Gson to parse the "alarm_center_push_codes"
 * value into a NotificationCenterConfigModel. Any error from that Single is replaced by a model
 * parsed from the JSON saved in prefs, or, if that also fails, from a built-in JSON constant.
 * Whatever model comes out is serialized back into prefs and mapped to a WorkManager result by
 * ConfigToResultMapper.
 */
package kr.co.talrera.brandapp.ui.noticenter.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefNotificationCenter
import kr.co.talrera.brandapp.models.NotificationCenterConfigModel
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * Both constructor values are kept as properties and forwarded unchanged to RxWorker; appContext
 * is also what createWork passes to PrefNotificationCenter.getSharedInstance.
 */
class NotificationCenterConfigWorker(
    private val appContext: Context,
    private val workerParameters: WorkerParameters
): RxWorker(
    appContext, workerParameters
) {
    /**
     * Compile-time constant holding the class name, which other code can reach through the
     * companion object without an instance.
     */
    companion object { const val Tag = "NotificationCenterConfigWorker" }

    /**
     * Nullable and assigned in createWork rather than in the constructor; both later reads use ?.,
     * so a null value means nothing is saved after a successful run.
     */
    private var prefs: PrefNotificationCenter? = null
    /**
     * Single.create defers the work, so nothing is fetched when this method returns, and each
     * subscription calls fetchRemoteConfig again with its own emitter. Only the DevLog call runs
     * right away.
     */
    private fun createRemoteConfigSingle2(): Single<NotificationCenterConfigModel> {
        DevLog.d("juniper createRemoteConfigSingle()")
        // The emitter is handed to fetchRemoteConfig, whose Task listeners end this Single later,
        // on whatever thread those listeners run.
        return Single.create { emitter ->
            fetchRemoteConfig(emitter)
        }
    }

    /**
     * Success and failure listeners are attached, so this Single emits the model when
     * fetchAndActivate succeeds. A failed fetch or parse reaches onError, which triggers
     * onErrorResumeNext.
     */
    private fun fetchRemoteConfig(
        emitter: SingleEmitter<NotificationCenterConfigModel>,
    ) {
        // Remote Config 설정 및 기본값 적용
        val configSettings: FirebaseRemoteConfigSettings = remoteConfigSettings {
            // With 3600 seconds, a fetchAndActivate within one hour of the last successful fetch
            // is served from Remote Config's cache instead of the network, so runs closer together
            // than that see the same values.
            minimumFetchIntervalInSeconds = 3600
        }
        // Inside apply, this is the FirebaseRemoteConfig instance. The success listener below has
        // no receiver of its own, so this["alarm_center_push_codes"] there also reads from this
        // instance, through the ktx get operator.
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(configSettings)
            // The XML defaults supply the value that asString returns when the activated config
            // has no entry for the key.
            setDefaultsAsync(R.xml.remote_config_defaults)

            // Firebase Remote Config 값 가져오기
            fetchAndActivate()
                .addOnSuccessListener {
                    // 성공 시 모델로 변환해 전달
                    val collection = this["alarm_center_push_codes"].asString()
                    // try is used as an expression here: the parsed model becomes groupItems. The
                    // catch branch must also yield a value, so it reports the error and leaves the
                    // listener with return@addOnSuccessListener, which keeps onSuccess from being
                    // called after onError on the same emitter.
                    val groupItems = try {
                        Gson().fromJson(collection, NotificationCenterConfigModel::class.java)
                    } catch (e: Throwable) {
                        emitter.onError(e)
                        return@addOnSuccessListener
                    }
                    // On success the parsed model is emitted. If the key holds malformed JSON,
                    // the parse exception is passed to the emitter as an error.
                    emitter.onSuccess(groupItems)
                }
                .addOnFailureListener { e ->
                    emitter.onError(e)
                }
        }
    }
    /**
     * WorkManager subscribes to the returned Single and takes its value as the run's outcome, so
     * the result is Result.success() whenever a model reaches the final map. The steps run in
     * order: fetch, fallback on any error, save, then map to a Result.
     */
    override fun createWork(): Single<ListenableWorker.Result> {
        // This must happen before the chain below is subscribed, because the fallback and
        // doOnSuccess lambdas read the prefs field only when they execute.
        prefs = PrefNotificationCenter.getSharedInstance(appContext)
        // subscribeOn(io) runs the Single.create body, and with it the Firebase calls, on an io
        // thread. Firebase Task listeners added without an executor run on the main thread, and
        // observeOn(mainThread) keeps the fallback, the save and the mapping on the main thread as
        // well.
        return createRemoteConfigSingle2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // RemoteConfig 실패 시 로컬에 저장된 JSON으로 대체하고, 그것도 실패하면 기본 JSON 사용
            .onErrorResumeNext {
                // RemoteConfig 에러라고 가정
                Single.just(
                    prefs?.getGroupJson().let {
                        // If prefs is null, let still runs with null. Gson then returns null,
                        // which the !! turns into an exception, so the built-in default is used.
                        try {
                            // This is the first fallback: the JSON last saved by doOnSuccess on an
                            // earlier run. A parse exception or a missing value falls through to
                            // the built-in default below.
                            Gson().fromJson(it, NotificationCenterConfigModel::class.java)!!
                        } catch (e: Throwable) {
                            // Last-resort configuration, parsed only when both Remote Config and
                            // the saved JSON fail. It has a "type" of "default" plus "icons" and
                            // "groups" objects, each mapping a category name to a list of code
                            // strings. A code can appear in both objects, as "avatar" does under
                            // icons.recruit and groups.recruit. The leading and trailing newlines
                            // and spaces are whitespace to Gson and do not change the parsed
                            // result.
                            val JSON = "\n" +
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
                                    "    ],\n" +
                                    "    \"cafe\": [\n" +
                                    "      \"cafe_program_result\",\n" +
                                    "      \"cafe_program_d3\",\n" +
                                    "      \"cafe_program_dday\",\n" +
                                    "      \"cafe_program_edit\",\n" +
                                    "      \"cafe_program_cancel\",\n" +
                                    "      \"cafe_program_visit\"\n" +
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
                                    "      \"cafe_program_result\",\n" +
                                    "      \"cafe_program_d3\",\n" +
                                    "      \"cafe_program_dday\",\n" +
                                    "      \"cafe_program_edit\",\n" +
                                    "      \"cafe_program_cancel\",\n" +
                                    "      \"cafe_program_visit\",\n" +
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
                            // This parse sits outside any try, so the constant must stay valid
                            // JSON that Gson can map to NotificationCenterConfigModel. An
                            // exception thrown here would escape the onErrorResumeNext lambda and
                            // fail the whole chain instead of producing a model.
                            Gson().fromJson(
                                JSON,
                                NotificationCenterConfigModel::class.java
                            )
                        }
                    }
                )
            }
            // 성공 시 받은 값을 로컬(PrefNotificationCenter)에 저장한다.
            .doOnSuccess {
                // This runs for every model that reaches this point, whether it is the remote one
                // or either fallback. A run that ends on the built-in JSON therefore saves it, and
                // the next failed fetch reads it back as the saved JSON. The stored text is Gson's
                // serialization of the model rather than the raw Remote Config string, so JSON
                // fields that the model does not declare are not kept.
                prefs?.setGroupJson(Gson().toJson(it))
            }
            .map(ConfigToResultMapper)
    }
}
