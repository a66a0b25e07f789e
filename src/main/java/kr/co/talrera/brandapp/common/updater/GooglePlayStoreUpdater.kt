package kr.co.talrera.brandapp.common.updater

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * Google Play 스토어에서 앱 업데이트를 관리하는 클래스입니다.
 */
class GooglePlayStoreUpdater(val context: Context) {

    /**
     * The manager is created on first use, so building this class alone does not touch Play Core.
     */
    private val appUpdateManagerLazy = lazy {
        AppUpdateManagerFactory.create(context)
    }
    private val appUpdateManager: AppUpdateManager by appUpdateManagerLazy

    private var installStateListener: InstallStateUpdatedListener? = null

    private fun releaseInstallStateListener() {
        installStateListener?.let { appUpdateManager.unregisterListener(it) }
        installStateListener = null
    }

    /**
     * Called when a flexible update reaches DOWNLOADED; the caller must then call completeUpdate
     * to install and restart.
     */
    private var completeListener: CompleteListener? = null

    fun getCompleteListener(): CompleteListener? = completeListener

    fun setCompleteListener(completeListener: CompleteListener?) {
        this.completeListener = completeListener
    }

    /**
     * 인앱 업데이트를 진행할 때 진행상황을 주입 받는 인터페이스
     */
    interface CompleteListener {
        fun updateComplete()
    }

    /**
     * 인앱 업데이트를 완료함
     * 유연한 업데이트인 InstallStatus.DOWNLOADED 에서만 사용합니다
     */
    fun completeUpdate() {
        // Failures are only logged, so a failed install leaves the app running on the current
        // version.
        try {
            appUpdateManager.completeUpdate()
        } catch (e: Exception) {
            DevLog.i("inapp update completeUpdate exception = ${e.message}")
        }
    }

    /**
     * 인앱 업데이트를 시작합니다.
     * @param updateResultLauncher ActivityResultLauncher<IntentSenderRequest>
     * @param updateOptions AppUpdateOptions
     */
    fun startUpdateFlow(
        updateResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        updateOptions: AppUpdateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
    ) {
        // Exceptions thrown while requesting update info are logged and swallowed; the caller gets
        // no error signal.
        try {
            // Task that checks for an available update.
            val appUpdateInfo = appUpdateManager.appUpdateInfo

            // Handles the update state and availability once the info is available.
            val updateInfoHandler: (AppUpdateInfo) -> Unit = {
                // 먼저 유연한 업데이트인 InstallStatus.DOWNLOADED 가 발생 했는지 확인하고
                // 업데이트가 완료되었다면 바로 업데이트 완료 로직을 진행하도록 return하고
                // DOWNLOADED 가 발생 하지 않았어도 업데이트 가능한 경우에는 업데이트를 시작함

                fun onInstallStateChanged(it: InstallState) {
                    DevLog.i("inapp it.installStatus() = ${it.installStatus()}")
                    when (it.installStatus()) {
                        InstallStatus.DOWNLOADED -> {
                            releaseInstallStateListener()
                            completeListener?.updateComplete()
                        }

                        InstallStatus.FAILED, InstallStatus.CANCELED -> releaseInstallStateListener()

                        else -> {}
                    }
                }
                if (it.installStatus() == InstallStatus.DOWNLOADED) {
                    // 업데이트 완료가 진행 중이라면 바로 업데이트 로직 진행
                    completeListener?.updateComplete()
                } else if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // 업데이트가 가능할 때 업데이트 시작
                    releaseInstallStateListener()
                    installStateListener = InstallStateUpdatedListener { state -> onInstallStateChanged(state) }
                        .also { listener -> appUpdateManager.registerListener(listener) }
                    // The launcher must be registered before the Activity is started, as with any
                    // ActivityResultLauncher.
                    appUpdateManager.startUpdateFlowForResult(it, updateResultLauncher, updateOptions)
                }
            }
            // Handlers run asynchronously when the info task finishes, after this method returns.
            appUpdateInfo.addOnSuccessListener(updateInfoHandler)
            appUpdateInfo.addOnFailureListener {
                DevLog.i("inapp update addOnFailureListener = ${it.message}")
            }
            appUpdateInfo.addOnCanceledListener {
                DevLog.i("inapp update addOnCanceledListener ")
            }
        } catch (e: Exception) {
            DevLog.i("inapp update Exception = ${e.message}")
        }
    }
}
