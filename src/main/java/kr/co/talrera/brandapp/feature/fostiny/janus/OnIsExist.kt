/*
 * Single-method callback that receives a JanusHandle, which may be null.
 */
package kr.co.talrera.brandapp.feature.fostiny.janus

interface OnIsExist {
    fun onIsExist(jh: JanusHandle?)
}
