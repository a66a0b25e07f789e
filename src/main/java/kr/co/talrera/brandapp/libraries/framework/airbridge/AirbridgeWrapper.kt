/*
 * Declares an analytics wrapper that is set up with the application and can refresh its user id.
 * It sends login events through three overloads that differ in which member details they accept.
 */
package kr.co.talrera.brandapp.libraries.framework.airbridge

import kr.co.talrera.brandapp.libraries.framework.base.app.BaseApplication

interface AirbridgeWrapper {
    fun initAirbridge(application: BaseApplication<*>)

    /**
     * loginProvider defaults to "talrera" only in this overload.
     */
    fun sendAirbridgeLoginEvent(
        lastLoginDt: String,
        gb: String?,
        memSt: String?,
        realNameVerified: Boolean?,
        membercompanyConfirmResult: String?,
        loginProvider: String = "talrera",
    )

    /**
     * Every parameter except loginProvider defaults to null, so a caller can pass only
     * loginProvider by name.
     */
    fun sendAirbridgeLoginEvent(
        gb: String? = null,
        memSt: String? = null,
        realNameVerified: Boolean? = null,
        memberCompanyConfirmResult: String? = null,
        loginProvider: String,
    )

    /**
     * Takes a single memberType string in place of the status fields of the other overloads, and
     * loginProvider is still required.
     */
    fun sendAirbridgeLoginEvent(
        memberType: String,
        gb: String? = null,
        loginProvider: String,
    )

    fun refreshAirbridgeUserId()
}
