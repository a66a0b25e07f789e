/*
 * Fills PushAgreeGuideDialogActivity's preferences and pushAgreeUseCase fields from one provider
 * each. injectMembers takes a value from both providers on every call and assigns it through the
 * static helpers. These helpers also set a single field when called directly.
 */
package kr.co.talrera.brandapp.ui.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.usecase.service.push.PushAgreeUseCase;

@QualifierMetadata
@DaggerGenerated
public final class PushAgreeGuideDialogActivity_MembersInjector implements MembersInjector<PushAgreeGuideDialogActivity> {
  /**
   * Not queried until injectMembers runs; depending on the binding's scope, each get() may return
   * a shared instance or a new one.
   */
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<PushAgreeUseCase> pushAgreeUseCaseProvider;

  public PushAgreeGuideDialogActivity_MembersInjector(Provider<PrefDefault> preferencesProvider,
      Provider<PushAgreeUseCase> pushAgreeUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.pushAgreeUseCaseProvider = pushAgreeUseCaseProvider;
  }

  /**
   * Factory that forwards both providers unchanged to the constructor, in the same order.
   */
  public static MembersInjector<PushAgreeGuideDialogActivity> create(
      Provider<PrefDefault> preferencesProvider,
      Provider<PushAgreeUseCase> pushAgreeUseCaseProvider) {
    return new PushAgreeGuideDialogActivity_MembersInjector(preferencesProvider, pushAgreeUseCaseProvider);
  }

  @Override
  public void injectMembers(PushAgreeGuideDialogActivity instance) {
    // Preferences are set before the use case; if a provider throws, the fields assigned after it
    // stay unset.
    injectPreferences(instance, preferencesProvider.get());
    injectPushAgreeUseCase(instance, pushAgreeUseCaseProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity.preferences")
  public static void injectPreferences(PushAgreeGuideDialogActivity instance,
      PrefDefault preferences) {
    // A direct field write, so the activity's field cannot be private.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity.pushAgreeUseCase")
  public static void injectPushAgreeUseCase(PushAgreeGuideDialogActivity instance,
      PushAgreeUseCase pushAgreeUseCase) {
    instance.pushAgreeUseCase = pushAgreeUseCase;
  }
}
