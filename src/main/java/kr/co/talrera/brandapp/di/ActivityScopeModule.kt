/*
 * Binds the exit popup per activity: Hilt's activity component builds one ObleRiaExitPopupImpl
 * around each activity instance and reuses it for every injection inside that activity.
 */
package kr.co.talrera.brandapp.di

import android.app.Activity

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

import kr.co.talrera.brandapp.common.obleria.ObleRiaExitPopupImpl
import kr.co.talrera.brandapp.libraries.framework.ads.ObleRiaExitPopup

@Module
@InstallIn(ActivityComponent::class)
object ActivityScopeModule {
    @ActivityScoped
    @Provides
    fun provideExitPopup(
        activity: Activity
    ): ObleRiaExitPopup {
        return ObleRiaExitPopupImpl(activity)
    }
}
