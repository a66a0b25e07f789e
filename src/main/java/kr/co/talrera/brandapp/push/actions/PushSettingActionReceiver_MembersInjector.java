/*
 * Fills PushSettingActionReceiver's service field. The constructor and create only store a
 * Provider of Service. Each injectMembers call asks that provider for a value and writes it
 * through the static injectService. Callers that already hold a Service can call injectService
 * directly.
 */
package kr.co.talrera.brandapp.push.actions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.Service;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushSettingActionReceiver_MembersInjector implements MembersInjector<PushSettingActionReceiver> {
  private final Provider<Service> serviceProvider;

  public PushSettingActionReceiver_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PushSettingActionReceiver> create(
      Provider<Service> serviceProvider) {
    return new PushSettingActionReceiver_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(PushSettingActionReceiver instance) {
    injectService(instance, serviceProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.push.actions.PushSettingActionReceiver.service")
  public static void injectService(PushSettingActionReceiver instance, Service service) {
    // This writes the field directly, so service on PushSettingActionReceiver has to stay visible
    // to this same-package class.
    instance.service = service;
  }
}
