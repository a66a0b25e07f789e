// Stand-in for firebase-config-ktx (not served): Firebase.remoteConfig, remoteConfigSettings { } and the get operator.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

private var instance: FirebaseRemoteConfig? = null

val Firebase.remoteConfig: FirebaseRemoteConfig
    @Synchronized get() = instance ?: FirebaseRemoteConfig(app.applicationContext).also { instance = it }

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
