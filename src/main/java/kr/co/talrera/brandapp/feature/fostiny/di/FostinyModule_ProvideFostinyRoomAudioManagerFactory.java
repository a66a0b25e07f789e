/*
 * Supplies FostinyRoomAudioManager by passing a Context, qualified as the application context, to
 * FostinyModule.provideFostinyRoomAudioManager. get creates no cached copy, so reuse relies on the
 * singleton scope applied around this factory.
 */
package kr.co.talrera.brandapp.feature.fostiny.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.feature.fostiny.manager.FostinyRoomAudioManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FostinyModule_ProvideFostinyRoomAudioManagerFactory implements Factory<FostinyRoomAudioManager> {
  private final FostinyModule module;

  private final Provider<Context> contextProvider;

  public FostinyModule_ProvideFostinyRoomAudioManagerFactory(FostinyModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FostinyRoomAudioManager get() {
    // The context is fetched from its provider on each call, then passed on unchanged.
    return provideFostinyRoomAudioManager(module, contextProvider.get());
  }

  public static FostinyModule_ProvideFostinyRoomAudioManagerFactory create(FostinyModule module,
      Provider<Context> contextProvider) {
    return new FostinyModule_ProvideFostinyRoomAudioManagerFactory(module, contextProvider);
  }

  public static FostinyRoomAudioManager provideFostinyRoomAudioManager(FostinyModule instance,
      Context context) {
    // A null result from the module fails here with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFostinyRoomAudioManager(context));
  }
}
