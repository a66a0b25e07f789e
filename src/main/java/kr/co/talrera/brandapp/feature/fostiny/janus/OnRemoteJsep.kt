/*
 * Callback that receives a handle, a remote JSON jsep and a createdAnswer flag.
 */
package kr.co.talrera.brandapp.feature.fostiny.janus

import org.json.JSONObject

interface OnRemoteJsep {
    fun onRemoteJsep(jh: JanusHandle?, jsep: JSONObject?, createdAnswer: Boolean)
}
