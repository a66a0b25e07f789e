/*
 * Base for text-bearing response elements, exposing a single string value.
 */
package com.obleria.sdk.model.response

internal interface Text {
    val value: String
}
