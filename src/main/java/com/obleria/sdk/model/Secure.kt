/*
 * Serializable user record named "secure" for serialization; cuid and gender must be present,
 * while the other three fields may be null.
 */
package com.obleria.sdk.model

import com.obleria.sdk.enums.Gender
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("secure")
@Serializable
data class Secure(
    val login_id: String?,
    val adid: String?,
    val cuid: String,
    val gender: Gender,
    val age: Int?
)
