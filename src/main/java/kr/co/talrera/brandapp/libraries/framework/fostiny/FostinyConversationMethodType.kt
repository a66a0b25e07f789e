/*
 * Pairs each conversation method with the string code kept in label.
 */
package kr.co.talrera.brandapp.libraries.framework.fostiny

enum class FostinyConversationMethodType(val label: String) {
    REALTIME("COSL_MTOD_01"),
    RESERVATION("COSL_MTOD_02"),
}
