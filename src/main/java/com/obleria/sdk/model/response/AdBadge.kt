/*
 * Marker for ad badge text; it adds nothing beyond the inherited value.
 */
package com.obleria.sdk.model.response

internal interface AdBadge : Text
