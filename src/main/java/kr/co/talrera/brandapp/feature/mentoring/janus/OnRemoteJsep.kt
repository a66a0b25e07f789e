package kr.co.talrera.brandapp.feature.mentoring.janus

import org.json.JSONObject

/**
 * Callback taking a nullable handle, a nullable JSON object and the createdAnswer flag.
 */
interface OnRemoteJsep {
    fun onRemoteJsep (jh: JanusHandle?, jsep: JSONObject?, createdAnswer: Boolean)
}
