/*
 * Groups the upload, app-link, mentoring, counselor and widget paths, and provides EMOJI_FILTER
 * for text input fields.
 */
package kr.co.talrera.brandapp.libraries.framework.constants

import android.text.InputFilter
import kr.co.talrera.brandapp.libraries.framework.common.emoji.EmojiUtils

/**
 * 웹 경로(각 base url 뒤에 붙인다)와 공용 상수
 */
object FrameworkConst {
    // 업로드 API
    const val API_ATTACH_FILE_UPLOAD = "/api/upload/attach-file"
    const val API_PROFILE_PHOTO_UPLOAD = "/api/upload/profile-photo"
    const val API_RESUME_PHOTO_UPLOAD = "/api/upload/resume-photo"

    // 앱 링크
    const val URL_MENTORING_PREVIEW = "/app-link/go-mentoring-room"
    const val URL_APP_LINK_GO_POSTINY = "/app-link/go-fostiny"

    // 멘토링
    const val URL_MENTORING_FINISHED = "/mentoring/finished"
    /**
     * Ends with the query key and '=', so the caller appends the value for cors_req_no; the other
     * paths carry no query.
     */
    const val URL_MENTORING_REVIEW = "/mentoring/review?cors_req_no="
    const val URL_MENTORING_MY = "/mentoring/my"

    // 포스티니
    const val URL_FOSTINY_COUNSELOR_FINISHED = "/counselor/finished"
    const val URL_FOSTINY_TELLER_FINISHED = "/teller/finished"
    const val URL_FOSTINY_REVIEW = "/counselor/review"
    const val URL_FOSTINY_POSTPAY = "/counselor/postpay"

    // 위젯
    const val URL_W_SEARCH = "/search"
    const val URL_W_SCRAP = "/scrap-job/list"
    const val URL_W_AVATAR = "/recommend/avatar"
    const val URL_W_APPLY_STATE = "/apply/status"
    const val URL_W_VIEW = "/job-search/view"
    const val URL_BOARD = "/board"
    const val URL_WEB_CALENDAR = "/calendar"

    const val URL_PUSH_SETTING = "/push/setting"

    /**
     * 이모지 입력 제한
     */
    val EMOJI_FILTER = InputFilter { source, start, end, _, _, _ ->
        val text = EmojiUtils.removeEmojis(source.subSequence(start, end).toString())
        // An InputFilter returns null to accept the inserted range as typed, or returns a
        // replacement for it. If EmojiUtils.removeEmojis leaves the length of source[start, end)
        // unchanged, nothing was removed, so null keeps the original text and its spans. Otherwise
        // the stripped text replaces the inserted range.
        if (text.length == end - start) null else text
    }
}
