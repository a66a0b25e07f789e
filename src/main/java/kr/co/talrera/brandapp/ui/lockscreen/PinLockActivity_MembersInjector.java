/*
 * Fills six fields of PinLockActivity from one provider each: a key store, key generator, cipher,
 * fingerprint UI helper builder, fingerprint manager and preferences. injectMembers queries every
 * provider in that fixed order and assigns each result through its own static helper. These
 * helpers can also set a single field on their own. The providers are stored at construction and
 * not touched until injection.
 */
package kr.co.talrera.brandapp.ui.lockscreen;

import android.hardware.fingerprint.FingerprintManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.fingerprint.FingerprintUiHelper.FingerprintUiHelperBuilder;

@QualifierMetadata
@DaggerGenerated
public final class PinLockActivity_MembersInjector implements MembersInjector<PinLockActivity> {
  /**
   * None of these providers is queried at construction, so building the injector performs no
   * key-store, cipher or fingerprint lookups.
   */
  private final Provider<KeyStore> mKeyStoreProvider;

  private final Provider<KeyGenerator> mKeyGeneratorProvider;

  private final Provider<Cipher> mCipherProvider;

  /**
   * The type is FingerprintUiHelper's nested builder, so the activity receives a builder rather
   * than a finished helper.
   */
  private final Provider<FingerprintUiHelperBuilder> mFingerprintUiHelperBuilderProvider;

  private final Provider<FingerprintManager> mFingerprintManagerProvider;

  private final Provider<PrefDefault> preferencesProvider;

  /**
   * Only stores the six providers; it calls none of them.
   */
  public PinLockActivity_MembersInjector(Provider<KeyStore> mKeyStoreProvider,
      Provider<KeyGenerator> mKeyGeneratorProvider, Provider<Cipher> mCipherProvider,
      Provider<FingerprintUiHelperBuilder> mFingerprintUiHelperBuilderProvider,
      Provider<FingerprintManager> mFingerprintManagerProvider,
      Provider<PrefDefault> preferencesProvider) {
    this.mKeyStoreProvider = mKeyStoreProvider;
    this.mKeyGeneratorProvider = mKeyGeneratorProvider;
    this.mCipherProvider = mCipherProvider;
    this.mFingerprintUiHelperBuilderProvider = mFingerprintUiHelperBuilderProvider;
    this.mFingerprintManagerProvider = mFingerprintManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that passes all six providers through unchanged and in the same order.
   */
  public static MembersInjector<PinLockActivity> create(Provider<KeyStore> mKeyStoreProvider,
      Provider<KeyGenerator> mKeyGeneratorProvider, Provider<Cipher> mCipherProvider,
      Provider<FingerprintUiHelperBuilder> mFingerprintUiHelperBuilderProvider,
      Provider<FingerprintManager> mFingerprintManagerProvider,
      Provider<PrefDefault> preferencesProvider) {
    return new PinLockActivity_MembersInjector(mKeyStoreProvider, mKeyGeneratorProvider, mCipherProvider, mFingerprintUiHelperBuilderProvider, mFingerprintManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PinLockActivity instance) {
    // Each provider is asked for a value on every call. If one throws, for example while obtaining
    // a key store or cipher, the fields after it in this order stay unset.
    injectMKeyStore(instance, mKeyStoreProvider.get());
    injectMKeyGenerator(instance, mKeyGeneratorProvider.get());
    injectMCipher(instance, mCipherProvider.get());
    injectMFingerprintUiHelperBuilder(instance, mFingerprintUiHelperBuilderProvider.get());
    // The fingerprint manager is assigned after the cipher and the helper builder, so it is still
    // unset if either of their providers fails.
    injectMFingerprintManager(instance, mFingerprintManagerProvider.get());
    // Preferences come last, so they are set only if all five earlier providers succeed.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity.mKeyStore")
  public static void injectMKeyStore(PinLockActivity instance, KeyStore mKeyStore) {
    // A direct field assignment, so every injected field in PinLockActivity must be visible from
    // this package.
    instance.mKeyStore = mKeyStore;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity.mKeyGenerator")
  public static void injectMKeyGenerator(PinLockActivity instance, KeyGenerator mKeyGenerator) {
    instance.mKeyGenerator = mKeyGenerator;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity.mCipher")
  public static void injectMCipher(PinLockActivity instance, Cipher mCipher) {
    // Stores the reference the provider returned; whether other objects share that Cipher depends
    // on how its binding is scoped.
    instance.mCipher = mCipher;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity.mFingerprintUiHelperBuilder")
  public static void injectMFingerprintUiHelperBuilder(PinLockActivity instance,
      FingerprintUiHelperBuilder mFingerprintUiHelperBuilder) {
    instance.mFingerprintUiHelperBuilder = mFingerprintUiHelperBuilder;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity.mFingerprintManager")
  public static void injectMFingerprintManager(PinLockActivity instance,
      FingerprintManager mFingerprintManager) {
    instance.mFingerprintManager = mFingerprintManager;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity.preferences")
  public static void injectPreferences(PinLockActivity instance, PrefDefault preferences) {
    // Same assignment pattern as the other helpers; calling it alone changes only the preferences
    // field.
    instance.preferences = preferences;
  }
}
