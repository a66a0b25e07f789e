/*
 * Image variant that adds a nullable code beside its resource and background fields.
 */
package com.obleria.sdk.model.response

internal interface CustomImage : Image {
    val code: String?
}
