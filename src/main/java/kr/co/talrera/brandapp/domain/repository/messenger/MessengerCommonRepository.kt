/*
 * Declares a synchronous usability check and two Single sources of the messenger token string.
 */
package kr.co.talrera.brandapp.domain.repository.messenger

import io.reactivex.rxjava3.core.Single

interface MessengerCommonRepository {
    fun isMessengerTokenUnusable(): Boolean

    fun getMessengerToken(): Single<String>

    fun messengerTokenSingle(): Single<String>
}
