/*
 * Shows chat rooms found by search, one layout_room_search row per room. Rows read their room from
 * the SearchViewModel list chosen by filter (career or company), not from the adapter's own
 * submitted list, so the two must stay in step. Each bind builds a one-line preview from the
 * room's last message, prefixes a sender marker and sends row taps to viewModel.onClick.
 */
package kr.co.talrera.brandapp.ui.messenger.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.databinding.LayoutRoomSearchBinding
import kr.co.talrera.brandapp.models.response.messenger.Room
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.AutoMsgTypeCancel
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.AutoMsgTypeFeedback
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.AutoMsgTypeSuggest
import kr.co.talrera.brandapp.network.repository.SearchFilter
import kr.co.talrera.brandapp.util.StringUtil

class SearchRoomsAdapter(private val context: Context, val viewModel: SearchViewModel, val filter: SearchFilter): ListAdapter<Room, SearchRoomsAdapter.RoomViewHolder>(RoomItemDiffCallback()) {
    private val gson = Gson()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.layout_room_search, parent, false)

        return RoomViewHolder(binding as LayoutRoomSearchBinding)
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RoomViewHolder(private val binding: LayoutRoomSearchBinding): RecyclerView.ViewHolder(binding.root) {

        private fun onRoomClick(room: Room, view: View) {
            viewModel.onClick(room)
        }

        fun bind(position: Int) {
            // Any filter other than Career reads the company list. A null list leaves the row
            // unbound, and so does a position beyond the list's end.
            val list = if (filter == SearchFilter.Career) { viewModel.careerRoomListState.value }
                       else { viewModel.companyRoomListState.value }
            if (list == null) return

            if (list.size > position) {
                val room = list[position]
                binding.room = room
                var previewText = ""
                // A room whose memState is anything but "normal" shows a fixed notice instead of
                // its last message, whatever the message type.
                if (room.memState != "normal"){
                    previewText = "탈퇴한 기업의 메시지입니다."
                } else {
                    // For automated messages, lastMessage holds JSON. Each type group is parsed
                    // into its model and one field is taken: body for the suggest and feedback
                    // types, header for the cancel types. An empty lastMessage makes Gson return
                    // null, which falls back to "". A type not listed here leaves the preview
                    // empty.
                    when (room.messageType) {
                        "normal" -> previewText = room.lastMessage ?: ""
                        "request_offer","announcement","interview" -> {
                            previewText = gson.fromJson(room.lastMessage
                                ?: "", AutoMsgTypeSuggest::class.java)?.body
                                ?: ""
                        }
                        "request_offer_opened" -> {
                            previewText = gson.fromJson(room.lastMessage
                                ?: "", AutoMsgTypeSuggest::class.java)?.body
                                ?: ""
                        }
                        "offer_cancel", "interview_cancel" -> {
                            previewText = gson.fromJson(room.lastMessage
                                ?: "", AutoMsgTypeCancel::class.java)?.header
                                ?: ""
                        }
                        "offer_feedback", "interview_feedback", "announce_feedback" -> {
                            previewText = gson.fromJson(room.lastMessage
                                ?: "", AutoMsgTypeFeedback::class.java)?.body
                                ?: ""
                        }
                    }
                }
                // The sender marker is added before the HTML conversion, so it passes through
                // StringUtil.fromHtml together with the message.
                if (room.lastSender == "me") {
                    previewText = "나 : $previewText"
                }
                // toString turns the converted result into a plain String for the binding.
                previewText = StringUtil.fromHtml(previewText).toString()

                binding.previewText = previewText
                // Set again on each bind, so a recycled row opens the room it now shows.
                binding.container.setOnClickListener {
                    onRoomClick(room, it)
                }
                binding.executePendingBindings()
            }
        }
    }
}
