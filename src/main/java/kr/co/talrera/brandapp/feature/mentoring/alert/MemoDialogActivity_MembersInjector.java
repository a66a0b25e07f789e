/*
 * Fills MemoDialogActivity's appConst field with an AppConfig taken from a Provider. Each
 * injectMembers call reads the provider again through the static injectAppConst setter.
 */
package kr.co.talrera.brandapp.feature.mentoring.alert;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MemoDialogActivity_MembersInjector implements MembersInjector<MemoDialogActivity> {
  // get() is called on every injectMembers call, so whether the same AppConfig comes back depends
  // on how the provider is bound.
  private final Provider<AppConfig> appConfigProvider;

  public MemoDialogActivity_MembersInjector(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  // A static factory equivalent to calling the constructor.
  public static MembersInjector<MemoDialogActivity> create(Provider<AppConfig> appConfigProvider) {
    return new MemoDialogActivity_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(MemoDialogActivity instance) {
    injectAppConst(instance, appConfigProvider.get());
  }

  // Writes the field directly, so appConst must be visible from this package. The annotation
  // records which field is written.
  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.mentoring.alert.MemoDialogActivity.appConst")
  public static void injectAppConst(MemoDialogActivity instance, AppConfig appConst) {
    instance.appConst = appConst;
  }
}
