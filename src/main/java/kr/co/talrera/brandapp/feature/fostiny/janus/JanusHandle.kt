/*
 * A plain mutable record with public fields, where ids and callbacks start as null and every flag
 * as false, so readers must handle a handle that is not yet filled in. onLeaving reuses the
 * OnJoined type.
 */
package kr.co.talrera.brandapp.feature.fostiny.janus

import java.math.BigInteger

/**
 * One Janus handle's state (the mentoring JanusHandle, with host).
 */
class JanusHandle {
    var handleId: BigInteger? = null
    var feedId: String? = null
    var display: String? = null
    var host = false
    var onJoined: OnJoined? = null
    var onRemoteJsep: OnRemoteJsep? = null
    var onLeaving: OnJoined? = null
    var setup = false
    var muted = false
    var talking = false
    var isJoined = false
}
