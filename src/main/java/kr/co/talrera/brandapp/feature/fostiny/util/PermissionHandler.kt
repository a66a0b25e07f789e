/*
 * Requests the runtime permissions that match the device's Android version through TedPermission's
 * RxJava API and passes the single outcome to callbacks supplied by the caller. A result goes to
 * onGranted or onDenied, and a failed stream goes to onError. requestPermissions builds the
 * permission list, subscribes, and returns the Disposable that the caller must keep in order to
 * cancel the request.
 */
package kr.co.talrera.brandapp.feature.fostiny.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.gun0912.tedpermission.TedPermissionResult
import com.gun0912.tedpermission.rx3.TedPermission
import io.reactivex.rxjava3.disposables.Disposable
import kr.co.talrera.brandapp.feature.fostiny.R
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class PermissionHandler (
    private val context: Context,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit = {},
    private val onError: (Throwable) -> Unit = {}
) {
    // Branches are checked from the newest SDK downward, so the first match wins. For example, SDK
    // 33 gets RECORD_AUDIO plus BLUETOOTH_CONNECT, SDK 30 gets RECORD_AUDIO only, and SDK 29 gets
    // RECORD_AUDIO plus READ_EXTERNAL_STORAGE.
    private fun getRequiredPermissions(): List<String> {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> { // Android 12 이상
                listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> { // Android 11
                listOf(Manifest.permission.RECORD_AUDIO)
            }

            else -> { // Android 10 이하
                listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

    // Exactly one callback runs per result, and any result whose isGranted is false goes to
    // onDenied.
    private fun handleResult(result: TedPermissionResult) {
        if (result.isGranted) {
            DevLog.i("permission granted")
            onGranted()
        } else {
            DevLog.i("permission denied")
            onDenied()
        }
    }

    // Only the error's toString is logged, not its stack, before it is forwarded. The default
    // onError ignores it.
    private fun handleError(error: Throwable) {
        DevLog.i(error.toString())
        onError(error)
    }

    /**
     * TedPermission의 RxJava 버전을 이용해 권한 요청을 진행합니다.
     * dispose()를 호출하려면 requestPermissions()의 반환값을 저장해주세요
     * @return Disposable 권한 요청 구독 RxJava Disposable 객체
     */

    @SuppressLint("CheckResult")
    fun requestPermissions(): Disposable {
        // The denied message puts the app name from the components module into the feature's
        // string. The spread operator passes the list as TedPermission's vararg permissions.
        return TedPermission.create()
            .setDeniedMessage(
                context.getString(
                    R.string.fostiny_permission_denied_message,
                    context.getString(kr.co.talrera.brandapp.libraries.components.R.string.app_name)
                )
            ).setPermissions(
                *getRequiredPermissions().toTypedArray()
            ).request()
            .subscribe(
                { result -> handleResult(result) },
                { error -> handleError(error) }
            )
    }
}
