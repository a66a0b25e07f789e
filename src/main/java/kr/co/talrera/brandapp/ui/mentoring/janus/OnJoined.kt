/*
 * Single-method callback taking a nullable JanusHandle. JanusHandle uses this type for both
 * onJoined and onLeaving.
 */
package kr.co.talrera.brandapp.ui.mentoring.janus

interface OnJoined {
    fun onJoined(jh: JanusHandle?)
}
