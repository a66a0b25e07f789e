package kr.co.talrera.brandapp.models

/**
 * Notification-center categories, each carrying a Korean label string.
 */
enum class NotiCenterCategory(val text: String) {
    All("전체"), Recruit("채용"), Career("커리어"),
}
