/*
 * Image resource that also carries a background color as a string.
 */
package com.obleria.sdk.model.response

internal interface Image : ImageResource {
    val backgroundColor: String
}
