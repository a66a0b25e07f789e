/*
 * Wraps a list of JSON elements with a request timestamp for Gson serialization.
 */
package co.ab180.airbridge.internal.body

import co.ab180.dependencies.com.google.gson.JsonElement
import co.ab180.dependencies.com.google.gson.annotations.SerializedName

/**
 * data holds raw JsonElement items, so entries of any JSON shape can go together.
 */
internal data class ReportBody(
    @SerializedName("requestTimestamp")
    val requestTimestamp: Long,
    @SerializedName("data")
    val data: List<JsonElement>
)
