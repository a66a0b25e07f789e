/*
 * Supplies the app-wide ResourceProvider: Hilt builds one ResourceProviderImpl from the
 * application context, and the Airbridge, Amplitude and Braze wrappers in ApplicationModule all
 * receive that same instance.
 */
package kr.co.talrera.brandapp.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider
import kr.co.talrera.brandapp.provider.ResourceProviderImpl

@Module
@InstallIn(SingletonComponent::class)
class ProviderModule {
    @Provides
    @Singleton
    fun provideResourceProviderImpl(
        @ApplicationContext context: Context,
    ): ResourceProvider {
        return ResourceProviderImpl(context)
    }
}
