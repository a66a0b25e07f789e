// Stand-in for tedpermission-rx3 (io.github.ParkSangGwon:tedpermission-rx3, not served): TedPermission.create()
// and its Builder. request() asks no one (no UI): it answers with the permissions already granted or denied.
// The context is the one the served tedpermission AAR's TedPermissionProvider keeps.
package com.gun0912.tedpermission.rx3

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.gun0912.tedpermission.TedPermissionResult
import com.gun0912.tedpermission.provider.TedPermissionProvider
import io.reactivex.rxjava3.core.Single

class TedPermission {
    class Builder {
        private var permissions: Array<out String> = emptyArray()
        var deniedMessage: CharSequence? = null
            private set

        fun setPermissions(vararg permissions: String) = apply { this.permissions = permissions }

        /**
         * Kept only; the public library shows this message in a dialog after a denial, with a way
         * to settings.
         */
        fun setDeniedMessage(deniedMessage: CharSequence) = apply { this.deniedMessage = deniedMessage }

        fun request(): Single<TedPermissionResult> = Single.fromCallable { check(TedPermissionProvider.context, permissions) }
    }

    companion object {
        @JvmStatic
        fun create() = Builder()

        /** The result of checking [permissions]: those not granted are the denied ones. */
        internal fun check(context: Context, permissions: Array<out String>) = TedPermissionResult(
            permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        )
    }
}
