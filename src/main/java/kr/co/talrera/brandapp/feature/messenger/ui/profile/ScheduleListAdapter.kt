/*
 * Renders suggestion history entries as rows, each with button, title and inflow texts and two
 * formatted timestamps, and reports row taps to a listener. setList fills the item store that
 * getItemCount and onBindViewHolder read, onCreateViewHolder inflates one item binding per row,
 * and ItemViewHolder.onBind fills it. Rejected entries use one shared color across all five text
 * views. Taps flow from an Rx click stream on the row container into ClickEventConsumer, which
 * calls the listener with that row's entry, while stream errors are dropped.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kr.co.talrera.brandapp.feature.messenger.databinding.ScheduleListItemBinding
import kr.co.talrera.brandapp.libraries.framework.rx.RxViewWrapper
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse.SuggestHistoryResponseModel.Suggest

class ScheduleListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only non-null entries and is filled by setList.
     */
    private val items = ArrayList<Suggest>()

    /**
     * Must be set before any row binds, since onBindViewHolder passes it to every holder.
     */
    lateinit var listener: ScheduleListAdapterListener

    interface ScheduleListAdapterListener {
        fun onClickItem(data: Suggest)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this check passes for every row.
        if (holder is ItemViewHolder) {
            holder.onBind(items[position], listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ScheduleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setList(data: List<Suggest?>?) {
        data?.forEach {
            it?.let { data -> items.add(data) }
        }
        notifyDataSetChanged()
    }

    class ItemViewHolder(val binding: ScheduleListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Turns a timestamp in the parse pattern into a short label. A date in the current year
         * shows as MM.dd, and one from another year shows as yy.MM.dd. A null parse result or any
         * exception, such as from unparsable input, yields an empty label.
         */
        private fun formatAnswerDate(regDt: String): String {
            // answerDt 형식: "yyyy-MM-dd HH:mm:ss"
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val monthDayFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
            val fullDateFormat = SimpleDateFormat("yy.MM.dd", Locale.getDefault())

            return try {
                val date = sdf.parse(regDt)
                if (date != null) {
                    // The same Calendar first reads the entry's year and is then reset to now to
                    // read the current year; both reads use the default time zone.
                    val cal = Calendar.getInstance()
                    cal.time = date
                    val inflowYear = cal.get(Calendar.YEAR)
                    cal.time = Date()
                    val currentYear = cal.get(Calendar.YEAR)
                    if (inflowYear != currentYear) {
                        fullDateFormat.format(date)
                    } else {
                        monthDayFormat.format(date)
                    }
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Follows the same rule as formatAnswerDate, except the other-year pattern keeps the
         * four-digit year and adds a trailing literal suffix.
         */
        private fun formatInflowDate(regDt: String): String {
            // inflowDt 형식: "yyyy-MM-dd HH:mm:ss"
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val monthDayFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
            val fullDateFormat = SimpleDateFormat("yyyy.MM.dd일", Locale.getDefault())

            return try {
                val date = sdf.parse(regDt)
                if (date != null) {
                    val cal = Calendar.getInstance()
                    cal.time = date
                    val inflowYear = cal.get(Calendar.YEAR)
                    cal.time = Date()
                    val currentYear = cal.get(Calendar.YEAR)
                    if (inflowYear != currentYear) {
                        fullDateFormat.format(date)
                    } else {
                        monthDayFormat.format(date)
                    }
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }
        }

        @SuppressLint("CheckResult")
        fun onBind(data: Suggest, listener: ScheduleListAdapterListener) {
            binding.let {
                it.tvButtonText.text = data.buttonText
                it.tvMessage.text = data.titleText
                it.tvInflowText.text = data.inflowText
                // Missing timestamps are passed as empty strings, which fail to parse and leave
                // the label blank.
                it.tvRegDate.text = formatInflowDate(data.inflowDt?: "")
                it.tvDate.text = formatAnswerDate(data.answerDt?: "")

                // Colors are set in both branches because a recycled holder keeps the colors of
                // the row it showed before.
                if(data.reject == true){
                    binding.tvInflowText.setTextColor(Color.parseColor("#8491A7"))
                    binding.tvDate.setTextColor(Color.parseColor("#8491A7"))
                    binding.tvButtonText.setTextColor(Color.parseColor("#8491A7"))
                    binding.tvMessage.setTextColor(Color.parseColor("#8491A7"))
                    binding.tvRegDate.setTextColor(Color.parseColor("#8491A7"))
                }else{
                    binding.tvInflowText.setTextColor(Color.parseColor("#5C667B"))
                    binding.tvDate.setTextColor(Color.parseColor("#5C667B"))
                    binding.tvButtonText.setTextColor(Color.parseColor("#4876EF"))
                    binding.tvMessage.setTextColor(Color.parseColor("#5A657F"))
                    binding.tvRegDate.setTextColor(Color.parseColor("#3A3A3A"))
                }
            }

            // Each bind subscribes a new click stream on the container, which delivers taps with
            // the entry bound at that moment.
            RxViewWrapper.clicks(binding.itemContainer)
                .subscribe(
                    ClickEventConsumer(
                        listener,
                        data
                    ), ErrorIgnoringConsumer
                )
        }

        /**
         * Passes each tap to the listener along with the entry captured at bind time.
         */
        private class ClickEventConsumer(
            private val listener: ScheduleListAdapterListener,
            private val data: Suggest
        ) :
            Consumer<Unit> {
            override fun accept(t: Unit) {
                listener.onClickItem(data)
            }
        }

        /**
         * Swallows click stream errors without logging them.
         */
        private object ErrorIgnoringConsumer : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
            }
        }
    }
}
