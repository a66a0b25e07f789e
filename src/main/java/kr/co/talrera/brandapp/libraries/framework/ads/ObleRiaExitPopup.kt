/*
 * Contract for an exit popup ad: three status flags that can be read and set, plus calls to set
 * up, show and clean up the popup.
 */
package kr.co.talrera.brandapp.libraries.framework.ads

interface ObleRiaExitPopup {
    fun isComplete(): Boolean
    fun isNoAds(): Boolean
    fun isError(): Boolean
    fun setComplete(complete: Boolean)
    fun setNoAds(noAds: Boolean)
    fun setError(error: Boolean)

    fun initializePopupAd()

    fun showPopup()

    fun cleanup()
}
