/*
 * Declares suspend operations on an audio chat keyed by a Long chat index; apart from the info
 * lookup, each setter returns a Flow of the same AudioChatBeakAwayResponseModel type.
 */
package kr.co.talrera.brandapp.domain.repository.mentoring

import kotlinx.coroutines.flow.Flow

import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel

interface MentoringServiceRepository {
    suspend fun getAudioChatInfo(chatIdx:Long): Flow<AudioChatRoomInfoResponseModel>
    /**
     * Sends chatRemainTime and lastLeveDtm as Longs together with the member id string.
     */
    suspend fun setAudioBreakAway(chatIdx:Long, memIdx:String, chatRemainTime:Long, lastLeveDtm:Long): Flow<AudioChatBeakAwayResponseModel>
    suspend fun setPreRoomInfo(chatIdx:Long,memIdx:String,typeCode:String): Flow<AudioChatBeakAwayResponseModel>
    suspend fun setTimeUpdate(chatIdx:Long,linkKeyNo:String,chatRemainTime:Long): Flow<AudioChatBeakAwayResponseModel>
    suspend fun setMemberInfo(chatIdx:Long, linkKeyNo:String, status:String): Flow<AudioChatBeakAwayResponseModel>
    suspend fun setMemoInfo(chatIdx:Long, memo:String): Flow<AudioChatBeakAwayResponseModel>
}
