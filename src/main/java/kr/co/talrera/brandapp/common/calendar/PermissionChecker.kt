/*
 * Answers whether a permission rationale should be shown; null counts as no.
 */
package kr.co.talrera.brandapp.common.calendar

interface PermissionChecker {
    fun showPermissionRationale(permission: String): Boolean?
}
