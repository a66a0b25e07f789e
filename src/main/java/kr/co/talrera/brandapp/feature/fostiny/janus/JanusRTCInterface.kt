/*
 * Declares the callbacks an implementer receives: handle and feed info changes, remote session
 * descriptions as JSONObject, leave and talking notices, and web-socket and token lifecycle
 * events. Handles are identified by BigInteger ids and audio feeds by String ids.
 */
package kr.co.talrera.brandapp.feature.fostiny.janus

import java.math.BigInteger
import org.json.JSONObject

interface JanusRTCInterface {
    fun settingMyInfo (jh: JanusHandle)
    fun settingFeedInfo (jh: JanusHandle, isMyFeedID: Boolean)
    fun removeFeedInfo (jh: JanusHandle)
    fun removeAudioFeedInfo (feedId: String)
    /**
     * createdAnswer is passed through as-is, so the implementer decides whether the given jsep
     * still needs a local answer.
     */
    fun subscriberHandleRemoteJsep (handleId: BigInteger, jsep: JSONObject, createdAnswer: Boolean)
    fun onPublisherJoined (handleId: BigInteger)
    /**
     * The publisher's jsep arrives without the createdAnswer flag that the subscriber variant
     * carries.
     */
    fun onPublisherRemoteJsep (handleId: BigInteger, jsep: JSONObject)
    fun onLeaving (handleId: BigInteger)
    fun onLeavingAudio (feedId: String)
    fun webrtcUp ()
    fun receiving (receiving: Boolean)
    /**
     * talkingFeed and stopTalkingFeed have empty default bodies, so implementers may skip them;
     * every other member must be implemented.
     */
    fun talkingFeed(feedId: String) {}
    fun stopTalkingFeed(feedId: String) {}
    fun webSocketExceptionEvent ()
    fun webSocketonClosedEvent ()
    fun webSocketonFailureEvent ()
    fun webSocketonClosingEvent ()
    fun onClosing ()
    fun expireToken()
    fun destoryToken()
    fun noFeedInfo()
}
