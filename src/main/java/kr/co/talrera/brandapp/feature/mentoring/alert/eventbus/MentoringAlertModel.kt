/*
 * Holds an alert's message, title and closed flag, all nullable and defaulted.
 */
package kr.co.talrera.brandapp.feature.mentoring.alert.eventbus

data class MentoringAlertModel (
    var message : String? = "",
    var title : String? = "",
    var closed : Boolean? = false
)
