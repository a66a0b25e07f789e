/*
 * Declares the callbacks a Janus listener implements. They cover feed info setup and removal,
 * publisher and subscriber JSEP handling, leaving, token and closing events, data channel
 * readiness and talking changes. Handle-based calls take a BigInteger handle id, while the audio
 * and talking calls take a String feed id.
 */
package kr.co.talrera.brandapp.ui.mentoring.janus

import java.math.BigInteger
import org.json.JSONObject

interface JanusRTCInterface {
    // janus action
    fun settingFeedInfo(handle: JanusHandle, isJoined: Boolean)
    fun settingMyInfo(handle: JanusHandle)
    fun removeAudioFeedInfo(feedId: String)
    fun removeFeedInfo(handle: JanusHandle)
    fun onPublisherJoined(handleId: BigInteger)
    fun onPublisherRemoteJsep(handleId: BigInteger, jsep: JSONObject)
    fun subscriberHandleRemoteJsep(handleId: BigInteger, jsep: JSONObject, createdAnswer: Boolean)
    fun onLeaving(handleId: BigInteger)
    fun onLeavingAudio(feedId: String)
    // app 통신 action
    fun destoryToken()
    fun expireToken()
    fun onClosing()
    // data channel
    fun webrtcUp()
    // talking detector
    fun talkingFeed(feedId: String) { return }
    fun stopTalkingFeed(feedId: String) { return }
}
