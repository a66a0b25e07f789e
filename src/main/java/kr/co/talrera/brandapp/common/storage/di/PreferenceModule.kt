/*
 * Dagger module in the singleton component that builds PrefMessenger and PrefVersion from the
 * application Context, and @Singleton makes each provider run once per component, so injections
 * and getPrefMessenger lookups share that instance.
 */
package kr.co.talrera.brandapp.common.storage.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kr.co.talrera.brandapp.common.storage.PrefMessenger
import kr.co.talrera.brandapp.common.storage.PrefVersion

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
class PreferenceModule {

    @Provides
    @Singleton
    fun provideMessengerPreference(@ApplicationContext context: Context): PrefMessenger {
        return PrefMessenger(context)
    }

    @Provides
    @Singleton
    fun providePrefVersion(@ApplicationContext context: Context): PrefVersion {
        // Obtained through PrefVersion's own getInstance factory rather than a constructor call.
        return PrefVersion.getInstance(context)
    }

}
