/*
 * Profile image that has only the shared URL, size and Drawable fields.
 */
package com.obleria.sdk.model.response

internal interface ProfileImage : ImageResource
