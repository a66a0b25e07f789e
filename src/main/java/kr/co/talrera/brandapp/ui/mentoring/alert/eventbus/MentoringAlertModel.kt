/*
 * Mutable alert data: message, title and closed flag, each nullable, defaulting to empty strings
 * and false.
 */
package kr.co.talrera.brandapp.ui.mentoring.alert.eventbus

data class MentoringAlertModel(
    var message : String? = "",
    var title : String? = "",
    var closed : Boolean? = false
)
