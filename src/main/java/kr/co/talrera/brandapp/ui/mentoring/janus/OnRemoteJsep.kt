/*
 * Callback receiving a nullable handle, a nullable JSEP object and a createdAnswer flag.
 */
package kr.co.talrera.brandapp.ui.mentoring.janus

import org.json.JSONObject

interface OnRemoteJsep {
    fun onRemoteJsep(jh: JanusHandle?, jsep: JSONObject?, createdAnswer: Boolean)
}
