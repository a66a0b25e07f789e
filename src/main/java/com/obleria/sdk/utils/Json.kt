package com.obleria.sdk.utils

import kotlinx.serialization.json.Json

/**
 * Shared by the ad response decoding and the request's JSON values; keys the SDK does not know
 * are skipped.
 */
internal val json = Json { ignoreUnknownKeys = true }
