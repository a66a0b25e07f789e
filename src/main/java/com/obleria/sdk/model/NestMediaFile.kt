/*
 * Serializable record of one media file's URL, type, delivery, bitrate, size, scaling flags and
 * API framework; every field may be null.
 */
package com.obleria.sdk.model

import kotlinx.serialization.Serializable

@Serializable
class NestMediaFile(
    val id: String?,
    val url: String?,
    val type: String?,
    val delivery: String?,
    val bitrate: Int?,
    val width: Int?,
    val height: Int?,
    val isScalable: Boolean?,
    val isMaintainAspectRatio: Boolean?,
    val apiFramework: String?
)
