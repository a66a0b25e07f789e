/*
 * Pairs mentor and mentee roles with their role code strings.
 */
package kr.co.talrera.brandapp.libraries.framework.mentoring

enum class MentoringMemRoleType(val label: String) {
    MENTOR("ROLE001"),
    MENTEE("ROLE002"),
}
