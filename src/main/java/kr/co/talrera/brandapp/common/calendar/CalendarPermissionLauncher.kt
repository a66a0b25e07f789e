/*
 * Requests calendar read and write permissions through the Activity Result API and reports the
 * outcome to a CalendarPermissionResult. The launcher is registered while the object is being
 * constructed, so the object must be created while registerForActivityResult is still allowed. The
 * result and checker properties are assigned afterwards and are read only when the permission
 * callback fires.
 */
package kr.co.talrera.brandapp.common.calendar

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class CalendarPermissionLauncher(private val activityResultCaller: ActivityResultCaller) {

    companion object{
        const val DENIED = "DENIED"
        const val EXPLAINED = "EXPLAINED"
    }

    private val permissions: Array<String> = arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")

    /**
     * This must stay declared above permissionLauncher, because property initializers run in order
     * and registering earlier would pass a null callback.
     */
    private val permissionCallback: ActivityResultCallback<Map<String, Boolean>> = ActivityResultCallback { permission -> onPermissionsResult(permission) }

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = registerLauncher()

    var result: CalendarPermissionResult? = null

    private fun onPermissionsResult(permissionsMap: Map<String, Boolean>) {
        // Only refused permissions are kept, and each is tagged by the checker: a true answer
        // gives DENIED, while false, null or no checker gives EXPLAINED. For example, if only
        // WRITE is refused and the answer is true, the map is {DENIED=[WRITE]} and only onDenied
        // runs.
        val resultGroup = permissionsMap.filterNot { (_, authorized) ->
            authorized
        }.keys.map { permission ->
            val state = if (checker?.showPermissionRationale(permission) == true) {
                DENIED
            } else {
                EXPLAINED
            }
            state to permission
        }.groupBy({ it.first }, { it.second })

        when {
            resultGroup.isEmpty() -> {
                result?.onPermittedAll()
            }
            else -> {
                if (resultGroup[DENIED] != null) {
                    result?.onDenied()
                }
                if (resultGroup[EXPLAINED] != null) {
                    result?.onExplained()
                }
            }
        }
    }

    // Registration may throw; the launcher stays null then.
    private fun registerLauncher(): ActivityResultLauncher<Array<String>>? {
        return try {
            activityResultCaller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), permissionCallback)
        } catch (e: Throwable) {
            null
        }
    }


    /**
     * This does nothing when registration failed and the launcher is null.
     */
    fun safeLaunch() {
        permissionLauncher?.launch(permissions)
    }

    var checker: PermissionChecker? = null
}
