/*
 * Describes an image by URL, height and width, plus a nullable Drawable that can be reassigned.
 */
package com.obleria.sdk.model.response

import android.graphics.drawable.Drawable

internal interface ImageResource {
    val resourceUrl: String
    val height: Int
    val width: Int
    var drawable: Drawable?
}
