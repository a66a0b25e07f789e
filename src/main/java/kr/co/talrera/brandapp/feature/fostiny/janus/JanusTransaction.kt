/*
 * Pairs a transaction id with success and error callbacks, all initially null.
 */
package kr.co.talrera.brandapp.feature.fostiny.janus

class JanusTransaction {
    var tid: String? = null
    var success: TransactionCallbackSuccess? = null
    var error: TransactionCallbackError? = null
}
