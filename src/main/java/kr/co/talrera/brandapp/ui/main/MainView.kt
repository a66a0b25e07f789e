/*
 * Contract between the main screen and its presenter. It covers web view setup and URL loading,
 * and the start-up flow of tutorial, permission guide, init, update and login. It also covers file
 * and photo upload hand-offs and the loading and error state. Only checkTaskRoot and currentUrl
 * return values, which lets the presenter query the screen; every other method is a command.
 */
package kr.co.talrera.brandapp.ui.main

import android.content.Intent
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import kr.co.talrera.brandapp.libraries.framework.error.SriNetworkExceptionCauseWrapper
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import kr.co.talrera.brandapp.ui.dialog.UpdateDialog
import kr.co.talrera.brandapp.webview.CustomWebView
import kr.co.talrera.brandapp.webview.WebViewFragment

interface MainView {
    // for webview
    fun setWebView()
    fun setStatusBarColor(url: String)

    /**
     * Cold start 후 보관된 인텐트 작업을 수행합니다.
     */
    fun executeAfterColdStartIntent()
    fun checkTaskRoot(): Boolean
    fun restartActivity(intent: Intent)
    fun activityFinish()
    fun showTutorialActivity()
    fun firstWebLoad(url: String)
    fun openWebViewActivity(url: String, type: String)

    // for permission popup.
    fun showPermissionGuideDialogAndStartInit()
    fun startInit()
    /**
     * The listener receives the dialog's button clicks; UpdateStartAppDialogListener and
     * WarmStartUpdateDialogListener both implement this listener type.
     */
    fun showUpdateDialog(response: UpdateResponseModel, listener: UpdateDialog.OnDialogClickListener)

    // for login page open
    fun openLoginActivity(url: String, loginType: String, checkAutoLogin: Boolean, referrer: String = "")
    fun openLoginActivityForInit(url: String, loginType: String, checkAutoLogin: Boolean, alertMsg: String?)
    fun showPushAgreeDialog()
    fun showEventWebView(eventUrl: String, eventBlockDays: Int)
    fun loadUrl(url: String)
    fun requestFocusLoadUrl(url: String)

    fun readyToSearch()
    fun reloadUrl()
    fun currentUrl(): String
    fun removeWait()
    fun showWait()
    fun setIsUploading(isUploading: Boolean)
    fun onLoadFinish()
    fun uploadPhoto(uri: Uri, uploadPath: WebViewFragment.PhotoUploadPath)
    fun uploadAttachFile(uri: Uri)
    fun requestPhotoEdit(uri: Uri, requestCode: Int)
    fun locationJobSearch(json: String)
    fun onRenderProcessGone(broken: CustomWebView, detail: RenderProcessGoneDetail?)
    /**
     * Takes the nullable wrapper type that the error reporters store in
     * App.sriNetworkExceptionCauseCache.
     */
    fun logNetworkError(exceptionCache: SriNetworkExceptionCauseWrapper?)
    fun dismissLoadingLayout()
    fun setAfterColdStartIntent(afterColdStartIntent: AfterColdStartIntent)
}
