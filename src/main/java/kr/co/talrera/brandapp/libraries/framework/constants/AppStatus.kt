/*
 * Plain enum of three app states with no fields or behavior.
 */
package kr.co.talrera.brandapp.libraries.framework.constants

/**
 * 앱 상태(백그라운드, 포그라운드, 포그라운드 복귀)
 */
enum class AppStatus {
    BACKGROUND,
    FOREGROUND,
    RETURNED_TO_FOREGROUND
}
