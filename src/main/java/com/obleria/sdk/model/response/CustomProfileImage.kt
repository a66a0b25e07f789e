/*
 * Profile image variant that adds a nullable code to the image resource fields.
 */
package com.obleria.sdk.model.response

internal interface CustomProfileImage : ProfileImage {
    val code: String?
}
