/*
 * Exposes one lazily created RxUserApiClient, shared by all callers, as UserApiClient.rx.
 */
package com.kakao.sdk.user

private val rxDelegate: RxUserApiClient by lazy { RxUserApiClient() }

val UserApiClient.Companion.rx: RxUserApiClient get() = rxDelegate
