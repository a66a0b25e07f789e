/*
 * Lets any Context fetch the AutoLoginUseCase singleton; Java calls it as
 * AutoLoginUseCaseProviderEntryPointKt.getAutoLoginUseCase(context).
 */
@file:JvmName("AutoLoginUseCaseProviderEntryPointKt")

package kr.co.talrera.brandapp.domain.usecase.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase

/**
 * Any context resolves via its application, so every caller shares one instance.
 */
fun Context.getAutoLoginUseCase(): AutoLoginUseCase =
    EntryPointAccessors.fromApplication(
        this.applicationContext!!,
        AutoLoginUseCaseProviderEntryPoint::class.java
    ).getAutoLoginUseCase()
