/*
 * Fills the preferences and appConst fields of a ReviewRequestActivity. injectMembers takes one
 * value from each stored provider and writes it through the static setters, which can also be
 * called directly with ready-made values.
 */
package kr.co.talrera.brandapp.ui.appreview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.constants.Const;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewRequestActivity_MembersInjector implements MembersInjector<ReviewRequestActivity> {
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<Const> appConstProvider;

  public ReviewRequestActivity_MembersInjector(Provider<PrefDefault> preferencesProvider,
      Provider<Const> appConstProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appConstProvider = appConstProvider;
  }

  public static MembersInjector<ReviewRequestActivity> create(
      Provider<PrefDefault> preferencesProvider, Provider<Const> appConstProvider) {
    return new ReviewRequestActivity_MembersInjector(preferencesProvider, appConstProvider);
  }

  @Override
  public void injectMembers(ReviewRequestActivity instance) {
    // Providers are queried on each call, so injecting the same activity again overwrites both
    // fields with whatever the providers return then.
    injectPreferences(instance, preferencesProvider.get());
    injectAppConst(instance, appConstProvider.get());
  }

  // The annotation string identifies the exact field written, ReviewRequestActivity.preferences,
  // and must match that field's declaration.
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.appreview.ReviewRequestActivity.preferences")
  public static void injectPreferences(ReviewRequestActivity instance, PrefDefault preferences) {
    // Assigns the field directly with no null check, so it must be visible from this package and a
    // null value is stored as is.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.appreview.ReviewRequestActivity.appConst")
  public static void injectAppConst(ReviewRequestActivity instance, Const appConst) {
    instance.appConst = appConst;
  }
}
