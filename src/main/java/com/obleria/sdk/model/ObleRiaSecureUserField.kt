package com.obleria.sdk.model

import com.obleria.sdk.enums.Gender

/**
 * Personal user data; loginId and age are optional.
 */
internal interface ObleRiaSecureUserField {
    /**
     * Login ID of the user; this can be personal data, so only use it when it's really necessary.
     */
    val loginId: String?

    val gender: Gender

    val age: Int?
}
