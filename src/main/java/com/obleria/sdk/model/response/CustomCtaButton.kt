/*
 * Call-to-action button variant that adds a nullable code string.
 */
package com.obleria.sdk.model.response

internal interface CustomCtaButton : CtaButton {
    val code: String?
}
