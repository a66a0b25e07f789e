package kr.co.talrera.brandapp.feature.messenger.ui.profile

/**
 * Second empty Int callback; whatever value arrives is ignored.
 */
val noOpIntActionTwo: (Int) -> Unit = {}
