/*
 * Pairs each member type with its lowercase string label.
 */
package kr.co.talrera.brandapp.libraries.framework.fostiny

enum class FostinyMemType(val label: String) {
    COUNSEL("counsel"),
    CLIENT("client"),
}
