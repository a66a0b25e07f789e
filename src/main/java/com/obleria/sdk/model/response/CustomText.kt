/*
 * Text variant that pairs its string value with a nullable code.
 */
package com.obleria.sdk.model.response

internal interface CustomText : Text {
    val code: String?
}
