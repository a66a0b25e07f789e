/*
 * Scene labels for SriNetworkExceptionCauseWrapper; the default one fills its scene when the
 * caller omits it.
 */
@file:JvmName("SriNetworkExceptionCauseWrapperKt")

package kr.co.talrera.brandapp.libraries.framework.error

const val SriNetworkExceptionDefaultScene = "default"
const val SriNetworkExceptionApplicationScene = "application"
