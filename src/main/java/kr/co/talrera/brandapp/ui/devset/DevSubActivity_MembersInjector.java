/*
 * Injects the single preferences field of a DevSubActivity: injectMembers takes one PrefDefault
 * from the provider and hands it to the static setter, which assigns the field directly.
 */
package kr.co.talrera.brandapp.ui.devset;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;

@QualifierMetadata
@DaggerGenerated
public final class DevSubActivity_MembersInjector implements MembersInjector<DevSubActivity> {
  private final Provider<PrefDefault> prefDefaultProvider;

  public DevSubActivity_MembersInjector(Provider<PrefDefault> prefDefaultProvider) {
    this.prefDefaultProvider = prefDefaultProvider;
  }

  public static MembersInjector<DevSubActivity> create(Provider<PrefDefault> prefDefaultProvider) {
    return new DevSubActivity_MembersInjector(prefDefaultProvider);
  }

  @Override
  public void injectMembers(DevSubActivity instance) {
    injectPreferences(instance, prefDefaultProvider.get());
  }

  /**
   * The field is assigned directly, so the preferences field in DevSubActivity must stay reachable
   * from this package; the annotation records its fully qualified name.
   */
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.devset.DevSubActivity.preferences")
  public static void injectPreferences(DevSubActivity instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }
}
