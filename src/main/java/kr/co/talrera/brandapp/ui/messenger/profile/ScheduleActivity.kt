/*
 * Lists the suggestion history entries passed in through the "suggests" intent extra and opens a
 * web page for the entry the user taps. onCreate logs the screen, binds the layout, reads the list
 * and wires the back button. Back-button clicks call onBackPressed, and errors on that stream are
 * logged by ThrowableLogConsumer. The adapter is then built and filled with the list, and its item
 * listener maps each entry's action to a web URL.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign

import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.databinding.ActivityScheduleListBinding
import kr.co.talrera.brandapp.models.response.messenger.SuggestHistoryResponse.SuggestHistoryResponseModel
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.rx.RxViewWrapper
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.util.GAFabricAnalytics

@AndroidEntryPoint
class ScheduleActivity : Hilt_ScheduleActivity() {
    private lateinit var binding: ActivityScheduleListBinding

    /**
     * Stays uninitialized when the list is empty, because onCreate returns before setupAdapter.
     */
    private lateinit var adapter: ScheduleListAdapter

    private var suggests: List<SuggestHistoryResponseModel.Suggest>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GAFabricAnalytics.sendScreenMessenger("msg_profile_schedule")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_list)

        // A missing extras bundle or key yields null; a stored value that is not a List fails the
        // cast.
        suggests =
            intent.extras?.getSerializable("suggests") as List<SuggestHistoryResponseModel.Suggest>?

        compositeDisposable += RxViewWrapper.clicks(binding.backButton)
            .subscribe(
                {
                    onBackPressed()
                },
                ThrowableLogConsumer
            )

        if (suggests?.isEmpty() == true) {
            // An empty list stops setup after the back button is wired, before the adapter. A
            // missing list (null) does not stop here and goes on to setupAdapter with null.
            return
        }

        setupAdapter()
    }

    private fun setupAdapter() {
        adapter = ScheduleListAdapter().apply {
            listener = object : ScheduleListAdapter.ScheduleListAdapterListener {
                override fun onClickItem(data: SuggestHistoryResponseModel.Suggest) {
                    GAFabricAnalytics.sendEventMessenger("msg_profile_schedule_each_btn")

                    // For example, action "offer" with hiringSpecResRSeq 5 gives WEB_BASE_URL plus
                    // /member/suggest/offer-view?hiringSpecResRSeq=5. "announcement" also adds
                    // hiringSpecSeq, and any other action yields an empty string that is still
                    // passed to openWebViewActivity.
                    val url = when (data.action) {
                        "offer" -> {
                            "${Const.WEB_BASE_URL}/member/suggest/offer-view?hiringSpecResRSeq=${data.hiringSpecResRSeq}"
                        }

                        "announcement" -> {
                            "${Const.WEB_BASE_URL}/member/suggest/announcement-view?hiringSpecSeq=${data.hiringSpecSeq}&hiringSpecResRSeq=${data.hiringSpecResRSeq}"
                        }

                        "interview" -> {
                            "${Const.WEB_BASE_URL}/member/suggest/interview-view?hiringSpecResRSeq=${data.hiringSpecResRSeq}"
                        }
                        else -> {
                            ""
                        }
                    }

                    openWebViewActivity(this@ScheduleActivity, url, "slide")
                }

            }
        }
        binding.productListView.adapter = adapter
        // The list goes in after the adapter is attached, and it may be null here when the extra
        // was absent.
        adapter.setList(suggests)
    }

    /**
     * Passing this as the error handler keeps a click-stream error out of RxJava's unhandled-error
     * path and only prints its stack trace.
     */
    private object ThrowableLogConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            DevLog.printStackTrace(throwable)
        }
    }

}
