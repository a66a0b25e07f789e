/*
 * Maps numeric codes, constant names and messages to a fixed set of ad error kinds. Each companion
 * lookup scans the entries in order, returns the first match, and falls back to UNKNOWN when
 * nothing matches.
 */
package com.obleria.sdk.model.error

enum class AdErrorCode(val code: Int, val message: String) {

    NOT_INITIALIZED(code = 1000, "SDK is not initialized"),

    NO_ADS(code = 3000, message = "No ads"),

    INSUFFICIENT_ADS(code = 3001, message = "Received ads are less than requested"),

    BAD_REQUEST(code = 4000, message = "Bad request"),

    INVALID_REQUEST(code = 4001, message = "Invalid request"),

    INTERNAL_SERVER_ERROR(code = 5000, message = "Internal server error"),

    TIME_OUT(code = 5001, message = "Timeout"),

    NOT_CONNECTED_INTERNET(code = 5002, message = "Not connected internet"),

    UNKNOWN(code = 9999, message = "Unknown");

    /**
     * Returns false only for NO_ADS, INSUFFICIENT_ADS and NOT_CONNECTED_INTERNET; every other
     * entry, UNKNOWN included, returns true.
     */
    fun shouldReport(): Boolean {
        return this != NO_ADS &&
                this != INSUFFICIENT_ADS &&
                this != NOT_CONNECTED_INTERNET
    }

    companion object {
        fun byMessage(message: String): AdErrorCode {
            return entries.firstOrNull { it.message == message } ?: UNKNOWN
        }

        /**
         * An unmatched code yields UNKNOWN's text: messageOf(1234) returns "Unknown", while
         * messageOf(3000) returns "No ads".
         */
        fun messageOf(code: Int): String {
            return of(code).message
        }

        /**
         * The constant name must match exactly and with the same case, so "no_ads" gives UNKNOWN.
         */
        fun of(type: String): AdErrorCode {
            return entries.firstOrNull { it.name == type } ?: UNKNOWN
        }

        fun of(code: Int): AdErrorCode {
            return entries.firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
