/*
 * Implements MentoringServiceRepository by handing each call straight to MentoringRemoteDataSource
 * with the same arguments in the same order and returning its Flow. Every call is keyed by
 * chatIdx, and the data source is the only state. Any order between the room-info, pre-room,
 * member, memo, leave and time calls is therefore left to callers.
 */
package kr.co.talrera.brandapp.network.repository.mentoring

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kr.co.talrera.brandapp.domain.repository.mentoring.MentoringServiceRepository
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.remote.source.mentoring.MentoringRemoteDataSource

class MentoringServiceRepositoryImpl @Inject constructor(
    private val remote: MentoringRemoteDataSource
) : MentoringServiceRepository {

    override suspend fun getAudioChatInfo(chatIdx: Long): Flow<AudioChatRoomInfoResponseModel> {
        return remote.getAudioChatInfo(chatIdx)
    }

    /**
     * chatRemainTime and lastLeveDtm are both positional Longs, so swapping them would compile and
     * send the wrong values.
     */
    override suspend fun setAudioBreakAway(
        chatIdx: Long,
        memIdx: String,
        chatRemainTime: Long,
        lastLeveDtm: Long
    ): Flow<AudioChatBeakAwayResponseModel> {
        return remote.setAudioBreakAway(
            chatIdx,
            memIdx,
            chatRemainTime,
            lastLeveDtm
        )
    }

    override suspend fun setMemberInfo(
        chatIdx: Long,
        linkKeyNo: String,
        status: String
    ): Flow<AudioChatBeakAwayResponseModel> {
        return remote.setMemberInfo(
            chatIdx,
            linkKeyNo,
            status
        )
    }

    /**
     * memo is forwarded unchanged, with no length or content check here.
     */
    override suspend fun setMemoInfo(chatIdx: Long, memo: String): Flow<AudioChatBeakAwayResponseModel> {
        return remote.setMemoInfo(
            chatIdx,
            memo
        )
    }

    override suspend fun setPreRoomInfo(
        chatIdx: Long,
        memIdx: String,
        typeCode: String
    ): Flow<AudioChatBeakAwayResponseModel> {
        return remote.setPreRoomInfo(
            chatIdx,
            memIdx,
            typeCode
        )
    }

    /**
     * Unlike the Fostiny setTimeUpdate, this one also sends linkKeyNo between the room number and
     * the remaining time.
     */
    override suspend fun setTimeUpdate(
        chatIdx: Long,
        linkKeyNo: String,
        chatRemainTime: Long
    ): Flow<AudioChatBeakAwayResponseModel> {
        return remote.setTimeUpdate(
            chatIdx,
            linkKeyNo,
            chatRemainTime
        )
    }


}
