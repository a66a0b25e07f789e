/*
 * Fills PreNoticeDialogActivity's preferences field with a PrefDefault from a Provider. Each
 * injectMembers call fetches a value and hands it to the static injectPreferences setter.
 */
package kr.co.talrera.brandapp.feature.mentoring.alert;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreNoticeDialogActivity_MembersInjector implements MembersInjector<PreNoticeDialogActivity> {
  // Queried on every injectMembers call, so instance reuse depends on the provider's binding, not
  // on this class.
  private final Provider<PrefDefault> prefDefaultProvider;

  public PreNoticeDialogActivity_MembersInjector(Provider<PrefDefault> prefDefaultProvider) {
    this.prefDefaultProvider = prefDefaultProvider;
  }

  // A static factory equivalent to the public constructor.
  public static MembersInjector<PreNoticeDialogActivity> create(
      Provider<PrefDefault> prefDefaultProvider) {
    return new PreNoticeDialogActivity_MembersInjector(prefDefaultProvider);
  }

  @Override
  public void injectMembers(PreNoticeDialogActivity instance) {
    injectPreferences(instance, prefDefaultProvider.get());
  }

  // Assigns the field directly, so preferences must be accessible from this package. The
  // annotation names the exact field that is written.
  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.mentoring.alert.PreNoticeDialogActivity.preferences")
  public static void injectPreferences(PreNoticeDialogActivity instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }
}
