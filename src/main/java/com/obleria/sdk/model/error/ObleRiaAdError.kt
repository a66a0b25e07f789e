/*
 * Serializable error carrying a numeric code and message; toString renders it as JSON through
 * kotlinx.serialization.
 */
package com.obleria.sdk.model.error

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
open class ObleRiaAdError(
    val code: Int,
    val message: String,
) {

    override fun toString(): String {
        return Json.encodeToString(this)
    }
}
