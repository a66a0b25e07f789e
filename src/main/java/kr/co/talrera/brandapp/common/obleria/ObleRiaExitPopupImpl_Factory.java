/*
 * Creates ObleRiaExitPopupImpl from an Activity: get() takes the current Activity from its
 * provider and passes it to newInstance.
 */
package kr.co.talrera.brandapp.common.obleria;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The activity scope is only recorded here as metadata. get() itself keeps no instance and builds
 * a new popup on every call, so any one-per-Activity reuse has to come from outside this class.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ObleRiaExitPopupImpl_Factory implements Factory<ObleRiaExitPopupImpl> {
  private final Provider<Activity> activityProvider;

  public ObleRiaExitPopupImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ObleRiaExitPopupImpl get() {
    return newInstance(activityProvider.get());
  }

  public static ObleRiaExitPopupImpl_Factory create(Provider<Activity> activityProvider) {
    return new ObleRiaExitPopupImpl_Factory(activityProvider);
  }

  public static ObleRiaExitPopupImpl newInstance(Activity activity) {
    return new ObleRiaExitPopupImpl(activity);
  }
}
