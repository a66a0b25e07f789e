/*
 * Pairs each payment timing with the string code kept in label.
 */
package kr.co.talrera.brandapp.libraries.framework.fostiny

enum class FostinyPayType(val label: String) {
    POSTPAID("PAY_TP_01"),
    PREPAYMENT("PAY_TP_02"),
}
