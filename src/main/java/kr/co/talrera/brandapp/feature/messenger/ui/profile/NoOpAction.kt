package kr.co.talrera.brandapp.feature.messenger.ui.profile

/**
 * Shared empty callback for places that need a no-argument action doing nothing.
 */
val noOpAction: () -> Unit = {}
