/*
 * Shared no-argument action that does nothing, usable wherever a callback is required.
 */
package kr.co.talrera.brandapp.feature.fostiny

internal object NoOpAction : () -> Unit { override fun invoke() = Unit }
