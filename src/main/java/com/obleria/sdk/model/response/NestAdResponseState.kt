/*
 * Closed set of ad request outcomes: Success, Error or InsufficientAds. Only Error lacks a
 * response and an action log.
 */
package com.obleria.sdk.model.response

import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.room.ActionLog

internal sealed interface NestAdResponseState {

    /**
     * Lets one when-branch handle Success and InsufficientAds alike, reading result and actionLog
     * without telling them apart.
     */
    interface WithCreatives : NestAdResponseState {
        val result: ObleRiaResponse
        val actionLog: ActionLog
    }

    data class Success(
        override val result: ObleRiaResponse,
        override val actionLog: ActionLog,
    ) : WithCreatives

    data class Error(val error: ObleRiaAdError) : NestAdResponseState

    data class InsufficientAds(
        override val result: ObleRiaResponse,
        override val actionLog: ActionLog,
    ) : WithCreatives
}
