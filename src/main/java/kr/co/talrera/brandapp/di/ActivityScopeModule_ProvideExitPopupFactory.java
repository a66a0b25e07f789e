package kr.co.talrera.brandapp.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.ads.ObleRiaExitPopup;

/**
 * Builds a ObleRiaExitPopup for one Activity by delegating to the ActivityScopeModule object; the
 * scope metadata records that the binding is activity scoped, so caching per activity is done by
 * the component, not here.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ActivityScopeModule_ProvideExitPopupFactory implements Factory<ObleRiaExitPopup> {
  private final Provider<Activity> activityProvider;

  public ActivityScopeModule_ProvideExitPopupFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ObleRiaExitPopup get() {
    // The Activity is fetched fresh on every call, so each get() passes whatever the provider
    // currently returns.
    return provideExitPopup(activityProvider.get());
  }

  public static ActivityScopeModule_ProvideExitPopupFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityScopeModule_ProvideExitPopupFactory(activityProvider);
  }

  public static ObleRiaExitPopup provideExitPopup(Activity activity) {
    // The module is a singleton object reached through INSTANCE, so no module instance is stored;
    // a null result from the module fails fast here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(ActivityScopeModule.INSTANCE.provideExitPopup(activity));
  }
}
