package kr.co.talrera.brandapp.feature.mentoring.janus

/**
 * Callback with a nullable JanusHandle, used as the type of JanusHandle.onJoined and onLeaving.
 */
interface OnJoined {
    fun onJoined (jh: JanusHandle?)
}
