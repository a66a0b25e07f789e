/*
 * Pairs each member role with the string code kept in label.
 */
package kr.co.talrera.brandapp.libraries.framework.fostiny

enum class FostinyMemRoleType(val label: String) {
    COUNSELOR("ROLE001"),
    TELLER("ROLE002"),
}
