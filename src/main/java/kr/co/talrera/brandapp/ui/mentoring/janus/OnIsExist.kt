/*
 * Single-method callback that receives a JanusHandle, which may be null.
 */
package kr.co.talrera.brandapp.ui.mentoring.janus

interface OnIsExist {
    fun onIsExist(jh: JanusHandle?)
}
