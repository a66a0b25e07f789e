/*
 * Send status of a logged action; new logs start as NOT_SENT.
 */
package com.obleria.sdk.room

enum class ActionLogState {
    NOT_SENT, SENT
}
