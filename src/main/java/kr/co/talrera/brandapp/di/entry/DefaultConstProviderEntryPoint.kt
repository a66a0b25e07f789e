/*
 * Hilt entry point exposing the singleton component's Const binding to code that is not injected.
 */
package kr.co.talrera.brandapp.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.constants.Const

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DefaultConstProviderEntryPoint {
    val const: Const
}
