package kr.co.talrera.brandapp.feature.messenger.ui.profile

/**
 * Empty no-argument callback, kept as its own value; invoking it does nothing.
 */
val noOpActionThree: () -> Unit = {}
