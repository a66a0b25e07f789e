/*
 * Error callback held by JanusTransaction, which receives a JSONObject that may be null.
 */
package kr.co.talrera.brandapp.ui.mentoring.janus

import org.json.JSONObject

interface TransactionCallbackError {
    fun error(jo: JSONObject?)
}
