/*
 * Request codes passed when starting activities for a result, so the result callback can tell
 * which request came back, and values must stay distinct for one caller.
 */
package kr.co.talrera.brandapp.constants

/**
 * Activity 요청 코드 모음
 */
object RequestCode {

    const val REQUEST_WEBVIEW_ACTIVITY = 131
    const val REQUEST_LOGIN_ACTIVITY = 132
    const val REQUEST_SETTING_ACTIVITY = 133
    const val REQUEST_TUTORIAL_ACTIVITY = 134
    const val REQUEST_LOGIN_ACTIVITY_NOTICENTER = 135

    /**
     * Codes for file choosing and photo editing start at 160.
     */
    const val REQUEST_ATTACH_FILECHOOSER = 160
    const val REQUEST_RESUME_PHOTO_FILECHOOSER = 161
    const val REQUEST_RESUME_PHOTO_EDIT = 162
    const val REQUEST_PROFILE_PHOTO_FILECHOOSER = 164
    const val REQUEST_PROFILE_PHOTO_EDIT = 165

    const val REQUEST_MENTORING_SERVICE_ACTIVITY = 170
    const val REQUEST_FOSTINY_SERVICE_ACTIVITY = 171

}
