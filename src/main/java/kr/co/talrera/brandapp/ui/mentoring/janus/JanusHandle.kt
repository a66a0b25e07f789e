package kr.co.talrera.brandapp.ui.mentoring.janus

import java.math.BigInteger

class JanusHandle {
    // janus plugin handler id
    var handleId: BigInteger? = null
    // unique id
    var feedId: String? = null
    // print string
    var display: String? = null
    // host bool
    var isHost: Boolean = false
    // 입장
    var onJoined: OnJoined? = null
    /**
     * Unlike the join and leave callbacks, this one also carries the remote JSEP and whether an
     * answer was created.
     */
    var onRemoteJsep: OnRemoteJsep? = null
    // 퇴장
    var onLeaving: OnJoined? = null
    // setup bool
    var setup: Boolean = false
    // mute audio
    var muted: Boolean = false
    // talking detector
    var talking: Boolean = false
    // join bool
    var isJoined: Boolean = false
}
