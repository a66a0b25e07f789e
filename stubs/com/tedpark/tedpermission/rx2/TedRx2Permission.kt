// Stand-in for the old tedpermission-rx2 2.x API (gun0912.ted:tedpermission-rx2, not served): TedRx2Permission.with(ctx)
// and its Builder. request() checks the permissions as the rx3 stand-in does and answers on RxJava 2 (no UI).
package com.tedpark.tedpermission.rx2

import android.content.Context
import com.gun0912.tedpermission.TedPermissionResult
import com.gun0912.tedpermission.rx3.TedPermission
import io.reactivex.Single

class TedRx2Permission {
    class Builder(private val context: Context) {
        private var permissions: Array<out String> = emptyArray()
        var deniedMessage: String? = null
            private set

        fun setPermissions(vararg permissions: String) = apply { this.permissions = permissions }

        /**
         * Kept only; the public library shows it in a dialog after a denial.
         */
        fun setDeniedMessage(deniedMessage: String) = apply { this.deniedMessage = deniedMessage }

        fun request(): Single<TedPermissionResult> = Single.fromCallable { TedPermission.check(context, permissions) }
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = Builder(context)
    }
}
