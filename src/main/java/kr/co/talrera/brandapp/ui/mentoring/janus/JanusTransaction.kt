/*
 * Pairs a transaction id with optional success and error callbacks.
 */
package kr.co.talrera.brandapp.ui.mentoring.janus

class JanusTransaction {
    var tid: String? = null
    var success: TransactionCallbackSuccess? = null
    var error: TransactionCallbackError? = null
}
