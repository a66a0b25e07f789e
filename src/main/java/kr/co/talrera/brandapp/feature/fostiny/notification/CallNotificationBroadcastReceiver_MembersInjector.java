/*
 * Sets the receiver's intentProvider field from a Provider. The constructor and create() only keep
 * the Provider. injectMembers then asks it for one value per call and passes that value to the
 * static setter. Other code can also call the setter directly with a ready value.
 */
package kr.co.talrera.brandapp.feature.fostiny.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider;

@QualifierMetadata
@DaggerGenerated
public final class CallNotificationBroadcastReceiver_MembersInjector implements MembersInjector<CallNotificationBroadcastReceiver> {
  /**
   * The Provider's get() runs anew on every injectMembers call, so whether the same IntentProvider
   * returns depends on how it is bound.
   */
  private final Provider<IntentProvider> intentProvider;

  public CallNotificationBroadcastReceiver_MembersInjector(
      Provider<IntentProvider> intentProvider) {
    this.intentProvider = intentProvider;
  }

  public static MembersInjector<CallNotificationBroadcastReceiver> create(
      Provider<IntentProvider> intentProvider) {
    return new CallNotificationBroadcastReceiver_MembersInjector(intentProvider);
  }

  @Override
  public void injectMembers(CallNotificationBroadcastReceiver instance) {
    injectIntentProvider(instance, intentProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.notification.CallNotificationBroadcastReceiver.intentProvider")
  public static void injectIntentProvider(CallNotificationBroadcastReceiver instance,
      IntentProvider intentProvider) {
    // This is a plain field write from another class, so the receiver's field cannot be private.
    instance.intentProvider = intentProvider;
  }
}
