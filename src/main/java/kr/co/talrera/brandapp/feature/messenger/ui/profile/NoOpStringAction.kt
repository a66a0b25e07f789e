package kr.co.talrera.brandapp.feature.messenger.ui.profile

/**
 * Empty callback taking a String; the text is ignored and nothing happens.
 */
val noOpStringAction: (String) -> Unit = {}
