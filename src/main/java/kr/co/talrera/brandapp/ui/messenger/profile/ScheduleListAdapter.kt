/*
 * Shows a list of suggestion-history entries, one ScheduleListItemBinding row per Suggest. The
 * owner passes entries to setList, which appends the non-null ones and redraws everything.
 * onBindViewHolder then hands each entry and the shared listener to ItemViewHolder.onBind. onBind
 * writes the texts, turns the two timestamps into short dates, picks a color set from the reject
 * flag and sends row taps to the listener. listener must be assigned before any row binds.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kr.co.talrera.brandapp.databinding.ScheduleListItemBinding
import kr.co.talrera.brandapp.models.response.messenger.SuggestHistoryResponse.SuggestHistoryResponseModel
import kr.co.talrera.brandapp.models.response.messenger.SuggestHistoryResponse.SuggestHistoryResponseModel.Suggest
import kr.co.talrera.brandapp.rx.RxViewWrapper

class ScheduleListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only setList adds to this list. It holds no nulls because setList filters them out, and
     * nothing here clears it, so repeated setList calls add up.
     */
    private val items: ArrayList<SuggestHistoryResponseModel.Suggest> = ArrayList()
    /**
     * onBindViewHolder reads this for every row, so binding a row before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ScheduleListAdapterListener

    class ItemViewHolder(val binding: ScheduleListItemBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Parses a "yyyy-MM-dd HH:mm:ss" string and shortens it by year. A stamp from the current
         * year becomes "MM.dd" (month 3, day 9 gives "03.09"), and any other year becomes
         * "yy.MM.dd". Empty or unparseable input makes parse throw; the exception is caught, so
         * the result is "" instead of a crash.
         */
        private fun formatAnswerDate(regDt: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) // 입력 형식
            val outputFormatThisYear = SimpleDateFormat("MM.dd", Locale.getDefault()) // 올해 날짜 형식
            val outputFormatOtherYear = SimpleDateFormat("yy.MM.dd", Locale.getDefault()) // 다른 해 날짜 형식

            return try {
                val date = inputFormat.parse(regDt) // input date parsing
                if (date != null) {
                    val calendar = Calendar.getInstance().apply {
                        time = date
                    }
                    val year = calendar.get(Calendar.YEAR)

                    // Reusing the same calendar for the current time puts both years in the
                    // default time zone. The check therefore compares calendar years only, not how
                    // long ago the stamp was.
                    calendar.time = Date() // 현재 날짜 가져오기
                    val currentYear = calendar.get(Calendar.YEAR)

                    // 올해면 MM.dd, 다른 해면 yy.MM.dd
                    if (year != currentYear) {
                        outputFormatOtherYear.format(date)
                    } else {
                        outputFormatThisYear.format(date)
                    }
                } else {
                    "" // 잘못된 날짜 형식 처리
                }
            } catch (e: Exception) {
                "" // 파싱 오류 시 빈 문자열 반환
            }
        }

        /**
         * Takes the same steps as formatAnswerDate. Only the other-year pattern differs: it gives
         * a four-digit year followed by the literal 일.
         */
        private fun formatInflowDate(regDt: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) // 입력 형식
            val outputFormatThisYear = SimpleDateFormat("MM.dd", Locale.getDefault()) // 올해 날짜 형식
            val outputFormatOtherYear = SimpleDateFormat("yyyy.MM.dd일", Locale.getDefault()) // 다른 해 날짜 형식

            return try {
                val date = inputFormat.parse(regDt) // input date parsing
                if (date != null) {
                    val calendar = Calendar.getInstance().apply {
                        time = date
                    }
                    val year = calendar.get(Calendar.YEAR)

                    calendar.time = Date() // 현재 날짜 가져오기
                    val currentYear = calendar.get(Calendar.YEAR)

                    // 올해면 MM.dd, 다른 해면 yyyy.MM.dd일
                    if (year != currentYear) {
                        outputFormatOtherYear.format(date)
                    } else {
                        outputFormatThisYear.format(date)
                    }
                } else {
                    "" // 잘못된 날짜 형식 처리
                }
            } catch (e: Exception) {
                "" // 파싱 오류 시 빈 문자열 반환
            }
        }

        /**
         * Rows are recycled, so each call sets every text and all five colors. Rejected entries
         * get one shared color for all five fields; others get a separate color per field.
         */
        @SuppressLint("CheckResult")
        fun onBind(data: SuggestHistoryResponseModel.Suggest, listener: ScheduleListAdapterListener) {
            with(binding) {
                tvButtonText.text = data.buttonText
                tvMessage.text = data.titleText
                tvInflowText.text = data.inflowText
                // A null timestamp becomes "", which fails to parse, so the row shows an empty
                // date.
                tvRegDate.text = formatInflowDate(data?.inflowDt ?: "")
                tvDate.text = formatAnswerDate(data?.answerDt ?: "")

                if (data.reject == true) {
                    tvInflowText.setTextColor(Color.parseColor("#8491A7"))
                    tvDate.setTextColor(Color.parseColor("#8491A7"))
                    tvButtonText.setTextColor(Color.parseColor("#8491A7"))
                    tvMessage.setTextColor(Color.parseColor("#8491A7"))
                    tvRegDate.setTextColor(Color.parseColor("#8491A7"))
                } else {
                    tvInflowText.setTextColor(Color.parseColor("#5C667B"))
                    tvDate.setTextColor(Color.parseColor("#5C667B"))
                    tvButtonText.setTextColor(Color.parseColor("#4876EF"))
                    tvMessage.setTextColor(Color.parseColor("#5A657F"))
                    tvRegDate.setTextColor(Color.parseColor("#3A3A3A"))
                }
            }

            // Taps on the row container reach the listener with the entry captured at this bind.
            // Errors from the click stream go to an empty handler.
            RxViewWrapper.clicks(binding.itemContainer).subscribe({
                listener.onClickItem(data)
            }, {
                //ignore
            })
        }
    }

    /**
     * Appends instead of replacing. Null entries and a null list are skipped, and
     * notifyDataSetChanged rebinds every visible row because no positions are tracked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(data: List<Suggest?>?) {
        data?.forEach {
            it?.let {
                this.items.add(it)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every holder comes from onCreateViewHolder as an ItemViewHolder, so the safe cast only
     * matches the generic signature.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemViewHolder)?.onBind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ScheduleListItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    interface ScheduleListAdapterListener {
        fun onClickItem(data: Suggest)
    }
}
