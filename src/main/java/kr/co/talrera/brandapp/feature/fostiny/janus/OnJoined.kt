/*
 * Single-method callback that receives a joined JanusHandle, which may be null.
 */
package kr.co.talrera.brandapp.feature.fostiny.janus

interface OnJoined {
    fun onJoined(jh: JanusHandle?)
}
