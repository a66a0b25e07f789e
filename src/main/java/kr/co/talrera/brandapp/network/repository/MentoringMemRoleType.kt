/*
 * Links each mentoring member role to its role code label.
 */
package kr.co.talrera.brandapp.network.repository

enum class MentoringMemRoleType(val label: String) {

    MENTOR("ROLE001"),
    MENTEE("ROLE002"),

}
