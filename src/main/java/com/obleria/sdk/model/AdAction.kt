/*
 * Read-only ad fields: impression and click URLs plus landing destination.
 */
package com.obleria.sdk.model

interface AdAction {
    val impressionUrls: List<String>?
    val landingUrl: String?
    val landingUrlType: String?
    val clickUrls: List<String>?
}
