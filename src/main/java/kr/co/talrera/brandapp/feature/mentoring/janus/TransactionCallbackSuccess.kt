package kr.co.talrera.brandapp.feature.mentoring.janus

import org.json.JSONObject

/**
 * Functional interface, so a lambda can act as JanusTransaction's success callback.
 */
fun interface TransactionCallbackSuccess {
    fun success (jo: JSONObject?)
}
