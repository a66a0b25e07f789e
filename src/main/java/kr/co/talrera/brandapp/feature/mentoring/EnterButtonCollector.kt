/*
 * Handles each audio chat room info response by storing its data on AudioPreviewActivity,
 * restyling the activity's enterRoom button and starting Janus room work. Every branch reads
 * activity.roomInfo after it is set, so that field is the shared state. A mentor joins an existing
 * room or creates one. Any other member joins only once a room key exists, and otherwise the
 * button shows a waiting state.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.graphics.Color
import android.widget.Toast

import androidx.core.content.ContextCompat

import kotlinx.coroutines.flow.FlowCollector

import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioPreviewBinding
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel

internal class EnterButtonCollector(
    private val activity: AudioPreviewActivity
) : FlowCollector<AudioChatRoomInfoResponseModel>
{
    private val binding: ActivityAudioPreviewBinding
        get() = activity.binding

    override suspend fun emit(value: AudioChatRoomInfoResponseModel)
    {
        // Stored before any check, so the activity holds the latest response, including a null
        // that marks the room as unavailable.
        activity.roomInfo = value.data

        if (activity.roomInfo == null)
        {
            binding.enterRoom.text = "입장불가"
            binding.enterRoom.setTextColor(Color.parseColor("#B4C0D3"))
            binding.enterRoom.backgroundTintList =
                ContextCompat.getColorStateList(activity, R.color.audioBoxDisableColor)
        }
        else
        {
            // The role is found by comparing the response's selMemRole string with the MENTOR
            // label; any other value, including null, takes the non-mentor branch.
            if (activity.roomInfo?.selMemRole ==  MentoringMemRoleType.MENTOR.label)
            {
                binding.enterRoom.text = "입장하기"
                binding.enterRoom.setTextColor(Color.parseColor("#ffffff"))
                binding.enterRoom.backgroundTintList =
                    ContextCompat.getColorStateList(activity, R.color.audioBoxEnableColor)

                // A non-empty linkKeyNo means a room already exists, so the mentor joins it
                // instead of creating another one.
                if (activity.roomInfo?.linkKeyNo != null && (activity.roomInfo?.linkKeyNo != ""))
                {
                    val roomId: String? = activity.roomInfo?.linkKeyNo

                    if (roomId != null)
                    {
                        activity.janusViewModel.joinAudioRoom(roomId)
                    }
                    else
                    {
                        Toast.makeText(activity, "roomId가 없습니다.", Toast.LENGTH_SHORT).show()
                    }
                }
                else
                {
                    // Both vals are assigned only inside the try, after chatEndDt is known; if
                    // chatEndDt is null, no room is created and no message is shown.
                    val roomTitle: String
                    val token: String

                    try
                    {
                        val chatEndDt = activity.roomInfo?.chatEndDt
                        if (chatEndDt != null)
                        {
                            // Any exception from parsing here or formatting below goes to the
                            // catch, which shows the end-time error toast.
                            val originalTheDate = activity.dateFormat.parse(chatEndDt)

                            // The token is the chat end time passed through addMinuteByDate(10)
                            // and formatted with the activity's own dateFormat, so it has the same
                            // text layout as chatEndDt.
                            val chatEndDtm =  originalTheDate.addMinuteByDate(10)
                            token = activity.dateFormat.format(chatEndDtm)
                            roomTitle = "mentoring"
                            // Room capacity is fixed at two participants.
                            val participantNum = 2

                            activity.janusViewModel.createAudioRoom(roomTitle, token, participantNum)
                        }
                    }
                    catch (e: Exception)
                    {
                        Toast.makeText(activity, "(chatEndDt) 채팅방 종료시간에 이상이 있습니다.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else
            {
                // Non-mentors never create rooms; they can enter only once linkKeyNo carries a
                // non-empty room key.
                if (activity.roomInfo?.linkKeyNo != null && (activity.roomInfo?.linkKeyNo != ""))
                {
                    binding.enterRoom.text = "입장하기"
                    binding.enterRoom.setTextColor(Color.parseColor("#ffffff"))
                    binding.enterRoom.backgroundTintList =
                        ContextCompat.getColorStateList(activity, R.color.audioBoxEnableColor)

                    val roomId: String? = activity.roomInfo?.linkKeyNo
                    if (roomId != null)
                    {
                        activity.janusViewModel.joinAudioRoom(roomId)
                    }
                    else
                    {
                        Toast.makeText(activity, "roomId가 없습니다.", Toast.LENGTH_SHORT).show()
                    }
                }
                else
                {
                    // Without a room key, the button keeps the disabled style with a waiting
                    // label, and no Janus call is made.
                    binding.enterRoom.text = "멘토를 기다리는 중"
                    binding.enterRoom.setTextColor(Color.parseColor("#B4C0D3"))
                    binding.enterRoom.backgroundTintList =
                        ContextCompat.getColorStateList(activity, R.color.audioBoxDisableColor)
                }
            }
        }
    }
}
