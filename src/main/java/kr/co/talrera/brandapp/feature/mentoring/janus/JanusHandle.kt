/*
 * Holds one participant handle's mutable state: ids, display name, state flags and callbacks for
 * joining, remote JSON and leaving.
 */
package kr.co.talrera.brandapp.feature.mentoring.janus

import java.math.BigInteger

class JanusHandle {
    var handleId: BigInteger? = null
    var feedId: String? = null
    var display: String? = null
    var isHost = false
    var onJoined: OnJoined? = null
    var onRemoteJsep: OnRemoteJsep? = null
    /**
     * Uses the OnJoined type, the same type as onJoined.
     */
    var onLeaving: OnJoined? = null
    var setup = false
    var muted = false
    var talking = false
    var isJoined = false
}
