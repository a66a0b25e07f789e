/*
 * Enumerates the notification center categories, each paired with its Korean label text.
 */
package kr.co.talrera.brandapp.models.remote

enum class NotiCenterCategory(val text: String) {
    All("전체"),
    Recruit("채용"),
    Career("커리어")
}
