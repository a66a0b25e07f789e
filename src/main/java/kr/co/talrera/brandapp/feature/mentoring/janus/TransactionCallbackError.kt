package kr.co.talrera.brandapp.feature.mentoring.janus

import org.json.JSONObject

/**
 * Functional interface, so a Kotlin lambda can serve as JanusTransaction's error callback.
 */
fun interface TransactionCallbackError {
    fun error (jo: JSONObject?)
}
