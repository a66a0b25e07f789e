/*
 * Holds the outcome of adding events to a calendar as success and attempt counts, where -1 means a
 * count was never set. It turns that outcome into a message shown to the user.
 */
package kr.co.talrera.brandapp.common.calendar

import kr.co.talrera.brandapp.App

data class CalendarInsertResult(
    val successCount: Int = -1,
    val tryCount: Int = -1
)

/**
 * 시도 또는 성공 카운트가 -1 인 경우
 */
fun CalendarInsertResult.isError(): Boolean {
    if (tryCount == -1 || successCount == -1) {
        return true
    }

    return false
}

fun CalendarInsertResult.isNone(): Boolean {
    if (tryCount == -1 && successCount == -1) {
        return true
    }

    return false
}

/**
 * 성공한 카운트가 시도한 카운트와 같을 경우
 */
fun CalendarInsertResult.isPerfectComplete(): Boolean {
    if (isError()) {
        return false
    }

    if (successCount == tryCount) {
        return true
    }

    return false
}

/**
 * isNone is checked first because a result with both counts at -1 would also pass isError, and the
 * default result shows nothing. Example: successCount 3 with tryCount 5 shows the partial message
 * with 3, while 0 of 0 counts as complete.
 */
fun CalendarInsertResult.toast() {
    if (isNone()) {
        return
    }

    if (isError()) {
        App.toastCustom("구글 캘린더(My Calendar) 공유 하기가 완료 되지 않았습니다. 다시 한번 시도해주세요")
        return
    }

    if (isPerfectComplete()) {
        App.toastCustom("캘린더 공유가 완료되었습니다. \n\n구글 캘린더 > 계정관리 > My Calendar을 활성화하신 후 확인 가능합니다.")
        return
    }

    App.toastCustom("선택하신 공고 중 ${successCount}건 캘린더 공유가 완료되었습니다.\n\n구글 캘린더 > 계정관리 > My Calendar을 활성화하신 후 확인 가능합니다.")
}
