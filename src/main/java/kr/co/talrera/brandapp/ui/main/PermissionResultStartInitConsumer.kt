package kr.co.talrera.brandapp.ui.main

import com.gun0912.tedpermission.TedPermissionResult
import io.reactivex.rxjava3.functions.BiConsumer

/** 권한 요청 결과와 관계없이 초기화 시작 */
internal class PermissionResultStartInitConsumer(
    private val activity: MainActivity,
) : BiConsumer<TedPermissionResult, Throwable> {
    /**
     * Both the result and the error are ignored, so startInit runs whether permission was granted,
     * denied or failed.
     */
    override fun accept(result: TedPermissionResult?, e: Throwable?) {
        activity.startInit()
    }
}
