/*
 * Ad badge variant that adds an optional code string alongside its text.
 */
package com.obleria.sdk.model.response

internal interface CustomAdBadge : AdBadge {
    val code: String?
}
