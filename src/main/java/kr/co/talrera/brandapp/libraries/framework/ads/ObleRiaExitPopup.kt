package kr.co.talrera.brandapp.libraries.framework.ads

/**
 * Flags are mutable so both the implementation and its callers can update popup state.
 */
interface ObleRiaExitPopup {
    var isComplete: Boolean
    var isNoAds: Boolean
    var isError: Boolean

    fun initializePopupAd()

    fun showPopup()

    fun cleanup()
}
