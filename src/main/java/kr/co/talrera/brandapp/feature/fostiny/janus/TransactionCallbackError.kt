/*
 * Transaction error callback that receives a JSON object, which may be null.
 */
package kr.co.talrera.brandapp.feature.fostiny.janus

import org.json.JSONObject

interface TransactionCallbackError {
    fun error(jo: JSONObject?)
}
