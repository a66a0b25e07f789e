/*
 * Lists chat rooms found by a search, one data-bound layout_room_search row per room. Rows take
 * their room from the view model's career or company room list, chosen by filter, not from
 * ListAdapter's currentList, so position indexes that list. Binding sets the room, loads its image
 * through setProfileImageSrc, builds a one-line preview from the last message and routes a row
 * click to viewModel.onClick. Image paths without an http or https scheme are joined to a base
 * server address read from PrefDefault.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.messenger.SearchFilter
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.feature.messenger.databinding.LayoutRoomSearchBinding
import kr.co.talrera.brandapp.libraries.framework.util.StringUtil
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeCancel
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeFeedback
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeSuggest

class SearchRoomsAdapter(
    private val context: Context,
    val viewModel: SearchViewModel,
    val filter: SearchFilter,
    private val preferences: PrefDefault
) : ListAdapter<Room, SearchRoomsAdapter.RoomViewHolder>(RoomItemDiffCallback()) {

    private val gson = Gson()

    /**
     * Picks a fallback drawable, then loads with Glide. When defaultImage is given it decides the
     * fallback; otherwise imageType does. "company" maps to the company icon, and anything else,
     * including null, maps to the profile icon. A null, empty or literal "null" profileImage loads
     * only the fallback; otherwise the fallback is shown as a placeholder while the path loads.
     */
    fun setProfileImageSrc(view: ImageView, imageType: String?, profileImage: String?, defaultImage: String?) {
        view.let {
            // 이미지를 가져오지 않고 기본 값을 설정할 경우
            val defaultImg = if (defaultImage != null) {
                when (defaultImage) {
                    "company" -> {
                        R.drawable.ico_company_32
                    }
                    else -> {
                        R.drawable.ic_profile_64
                    }
                }
            } else {
                if (imageType != null) {
                    when (imageType) {
                        "company" -> {
                            R.drawable.ico_company_32
                        }
                        else -> {
                            R.drawable.ic_profile_64
                        }
                    }
                } else {
                    R.drawable.ic_profile_64
                }
            }

            if (profileImage.isNullOrEmpty() || profileImage == "null") {
                Glide.with(it)
                    .load(defaultImg)
                    .into(it)
            } else {
                // Relative paths get a base: "company" and "person" use
                // basePersonCompanyImageServer, "profile" uses baseProfileImageServer, and other
                // or null types use an empty base. For example, type "profile" with "a.png" gives
                // baseProfileImageServer + "/a.png".
                var imagePath = profileImage
                if (!profileImage.startsWith("https://") && !profileImage.startsWith("http://")) {
                    val baseImageServerAddr: String = if (imageType != null) {
                        when (imageType) {
                            "company", "person" -> {
                                preferences.basePersonCompanyImageServer
                            }
                            "profile" -> {
                                preferences.baseProfileImageServer
                            }
                            else -> {
                                ""
                            }
                        }
                    } else {
                        ""
                    }
                    imagePath = "$baseImageServerAddr/$profileImage"
                }
                Glide.with(it)
                    .load(imagePath)
                    .placeholder(defaultImg)
                    .into(it)
            }
        }
    }

    inner class RoomViewHolder(private val binding: LayoutRoomSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            // currentList 대신 필터에 맞는 목록을 뷰모델에서 직접 가져온다.
            val inputList = if (filter == SearchFilter.Career) {
                viewModel.careerRoomListState.value
            } else {
                viewModel.companyRoomListState.value
            }

            inputList?.let  {
                // An out-of-range position binds nothing and leaves the holder's earlier content.
                if (it.count() > position) {
                    val room = it[position]

                    // 데이터 바인딩
                    binding.room = room
                    // Passing "profile" as defaultImage always yields the profile icon fallback.
                    // Rooms whose memState is not "normal" get a null image path, so only that
                    // fallback loads.
                    setProfileImageSrc(binding.imageView, room.imgType, if (room.memState.equals("normal")) { room.profileImg } else { null }, "profile")
                    // Rooms whose memState is not "normal" get a fixed notice. Otherwise, "normal"
                    // messages use lastMessage as plain text. Other types parse the JSON
                    // lastMessage with Gson: body for feedback and suggestion types, header for
                    // cancel types. Unknown types, and a missing field, give empty text.
                    var msgBody = if (room.memState != "normal") {
                        "탈퇴한 기업의 메시지입니다."
                    } else {
                        when (room.messageType) {
                            "normal" -> room.lastMessage ?: ""
                            "offer_feedback", "interview_feedback", "announce_feedback" -> {
                                gson.fromJson(room.lastMessage ?: "", AutoMsgTypeFeedback::class.java)?.body ?: ""
                            }
                            "announcement", "interview", "request_offer_opened", "request_offer" -> {
                                gson.fromJson(room.lastMessage ?: "", AutoMsgTypeSuggest::class.java)?.body ?: ""
                            }
                            "offer_cancel", "interview_cancel" -> {
                                gson.fromJson(room.lastMessage ?: "", AutoMsgTypeCancel::class.java)?.header ?: ""
                            }
                            else -> {
                                ""
                            }
                        }
                    }

                    // lastSender가 "me" 인 경우 앞에 "나 : " 붙이기
                    if (room.lastSender == "me") {
                        msgBody = "나 : $msgBody"
                    }
                    binding.previewText = StringUtil.fromHtml(msgBody).toString()

                    // The lambda captures this room, so a click reports the room bound at this
                    // moment to the view model.
                    binding.container.setOnClickListener {
                        onRoomClick(this@SearchRoomsAdapter, room, it)
                    }

                    // Data bindings 강제 실행
                    binding.executePendingBindings()
                }
            }
        }

        private fun onRoomClick(adapter: SearchRoomsAdapter, room: Room, view: View) {
            adapter.viewModel.onClick(room)
        }
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val binding: LayoutRoomSearchBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_room_search,
            parent,
            false)
        return RoomViewHolder(binding)
    }
}
