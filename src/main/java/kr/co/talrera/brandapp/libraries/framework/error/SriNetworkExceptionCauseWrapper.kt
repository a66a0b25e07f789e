/*
 * Bundles a failing request's url and cause with a scene label, which defaults to
 * SriNetworkExceptionDefaultScene.
 */
package kr.co.talrera.brandapp.libraries.framework.error

data class SriNetworkExceptionCauseWrapper(
    val url: String,
    val cause: Throwable,
    val scene: String = SriNetworkExceptionDefaultScene,
)
