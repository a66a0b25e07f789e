/*
 * Context extensions that build and show Korean-text calendar-sharing dialogs: a permission prompt
 * linking to this app's settings screen, and two notices with only a close button. Each configures
 * the builder, then sets cancelability and calls show in a second apply.
 */
package kr.co.talrera.brandapp.common.extension

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

fun Context.alertCalendarPermission() {
    AlertDialog.Builder(this).apply {
        setMessage("샘플 캘린더 공유하기를 사용하시려면 설정에서 캘린더 권한을 허용해주세요.")
        setNegativeButton("닫기") { di, _ -> di.dismiss() }
        // Opens the system app-details settings screen for the hard-coded package, then dismisses
        // the dialog.
        setPositiveButton("설정") { di, _ ->
            startActivity(
                Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:kr.co.talrera.brandapp")
                )
            )
            di.dismiss()
        }
    }.apply {
        // Only the two buttons can close this dialog.
        setCancelable(false)
        show()
    }
}

fun Context.alertGoogleCalendarNotInstalled() {
    AlertDialog.Builder(this).apply {
        setMessage("공유하기 기능은 구글 캘린더에서 이용 가능합니다. 앱 설치 후 이용해주세요.")
        setNegativeButton("닫기") { di, _ -> di.dismiss() }
    }.apply {
        setCancelable(true)
        show()
    }
}

fun Context.alertNotFoundMyCalendar() {
    AlertDialog.Builder(this).apply {
        setMessage("구글 캘린더 앱 My Calendar에서 확인 가능합니다. 계정 확인 후 이용해주세요.")
        setNegativeButton("닫기") { di, _ -> di.dismiss() }
    }.apply {
        setCancelable(true)
        show()
    }

}
