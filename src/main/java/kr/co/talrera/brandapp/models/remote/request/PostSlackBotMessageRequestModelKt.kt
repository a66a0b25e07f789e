/*
 * Adds an extension that serializes a Slack request model to JSON with Gson.
 */
@file:JvmName("PostSlackBotMessageRequestModelKt")

package kr.co.talrera.brandapp.models.remote.request

import com.google.gson.Gson

fun PostSlackBotMessageRequestModel.toJsonString(): String {
    return Gson().toJson(this)
}
