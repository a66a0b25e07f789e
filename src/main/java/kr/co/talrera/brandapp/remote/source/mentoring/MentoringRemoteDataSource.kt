/*
 * Declares remote calls for a mentoring audio chat keyed by chatIdx, each a suspend function
 * returning a Flow. One call reads room info, and the others write time, pre-room info, member
 * status, leave events and memos under a shared response type.
 */
package kr.co.talrera.brandapp.remote.source.mentoring

import kotlinx.coroutines.flow.Flow
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel

interface MentoringRemoteDataSource {

    suspend fun getAudioChatInfo(chatIdx: Long): Flow<AudioChatRoomInfoResponseModel>

    /**
     * chatRemainTime is sent together with linkKeyNo, unlike the leave call, which sends memIdx.
     */
    suspend fun setTimeUpdate(
        chatIdx: Long,
        linkKeyNo: String,
        chatRemainTime: Long
    ): Flow<AudioChatBeakAwayResponseModel>

    suspend fun setPreRoomInfo(
        chatIdx: Long,
        memIdx: String,
        typeCode: String
    ): Flow<AudioChatBeakAwayResponseModel>

    suspend fun setMemberInfo(
        chatIdx: Long, linkKeyNo: String, status: String
    ): Flow<AudioChatBeakAwayResponseModel>

    /**
     * lastLeveDtm is a Long passed alongside chatRemainTime when a member leaves.
     */
    suspend fun setAudioBreakAway(
        chatIdx: Long,
        memIdx: String,
        chatRemainTime: Long,
        lastLeveDtm: Long
    ): Flow<AudioChatBeakAwayResponseModel>

    suspend fun setMemoInfo(chatIdx: Long, memo: String): Flow<AudioChatBeakAwayResponseModel>

}
