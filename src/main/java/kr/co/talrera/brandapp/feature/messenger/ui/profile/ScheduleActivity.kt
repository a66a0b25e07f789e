/*
 * Shows a list of suggestion history entries passed in through the intent and opens a web page for
 * the tapped one. onCreate logs the screen, inflates the layout, reads the list, wires the back
 * button and then builds the adapter. setUpAdapter installs the click listener before handing over
 * the list, so the adapter has its listener by the time rows bind. Each tap logs an event and maps
 * the entry's action to a web path under the configured base URL.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.feature.messenger.databinding.ActivityScheduleListBinding
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.extensions.openWebViewActivity
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider
import kr.co.talrera.brandapp.libraries.framework.rx.RxViewWrapper
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse

@AndroidEntryPoint
class ScheduleActivity : Hilt_ScheduleActivity() {

    private lateinit var binding: ActivityScheduleListBinding
    private lateinit var adapter: ScheduleListAdapter
    /**
     * Stays null when the extra is absent, and setList then adds nothing.
     */
    private var suggests: List<SuggestHistoryResponse.SuggestHistoryResponseModel.Suggest>? = null

    @Inject
    lateinit var intentProvider: IntentProvider

    @Inject
    lateinit var gaFabricAnalytics: GAFabricAnalytics

    @Inject
    lateinit var appConfig : AppConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gaFabricAnalytics.sendScreenMessenger("msg_profile_schedule")

        binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_list)

        val extras = intent.extras
        // The list arrives as a Serializable extra under "suggests". A missing extra leaves it
        // null. An empty list returns after the back button is set up, before the adapter.
        suggests =
            extras?.getSerializable("suggests") as List<SuggestHistoryResponse.SuggestHistoryResponseModel.Suggest>?
        compositeDisposable += RxViewWrapper.clicks(binding.backButton)
            .subscribe({
                // A tap on the back button acts like the system back key, and stream errors go to
                // StackTraceLogger.
                onBackPressed()
            }, StackTraceLogger)
        if (suggests?.isEmpty() == true) return

        setUpAdapter()

    }

    private fun setUpAdapter() {
        adapter = ScheduleListAdapter()
        // Must be assigned before setList, because binding a row reads this lateinit listener.
        adapter.listener = object : ScheduleListAdapter.ScheduleListAdapterListener {

            override fun onClickItem(data: SuggestHistoryResponse.SuggestHistoryResponseModel.Suggest) {
                gaFabricAnalytics.sendEventMessenger("msg_profile_schedule_each_btn")
                var url = ""
                // Builds the target from the configured web base URL. The interview and offer
                // pages take only hiringSpecResRSeq, while announcement also takes hiringSpecSeq.
                // Any other action keeps the initial value.
                when(data.action){
                    "interview" -> url = appConfig.webBaseUrl() + "/member/suggest/interview-view?hiringSpecResRSeq=${data.hiringSpecResRSeq}"
                    "offer" -> url = appConfig.webBaseUrl() + "/member/suggest/offer-view?hiringSpecResRSeq=${data.hiringSpecResRSeq}"
                    "announcement" -> url = appConfig.webBaseUrl() + "/member/suggest/announcement-view?hiringSpecSeq=${data.hiringSpecSeq}&hiringSpecResRSeq=${data.hiringSpecResRSeq}"
                }
                val intent = intentProvider.getWebviewActivityIntent(baseContext)
                this@ScheduleActivity.openWebViewActivity(intent, url, "slide")
            }
        }
        binding.productListView.adapter = adapter
        // setList copies the non-null entries and refreshes the whole list.
        adapter.setList(suggests)
    }
}
