/*
 * Fingerprint unlock dialog: showing it prepares a key in the given KeyStore, initializes the
 * cipher and starts FingerprintUiHelper listening, and any dismissal stops listening. The helper
 * calls back onAuthenticated or onError, which report success or failure to mOnResultListener. If
 * the cipher cannot be prepared, listening still starts, but without a CryptoObject.
 */
package kr.co.talrera.brandapp.ui.lockscreen

import android.app.Dialog
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.LayoutInflater
import android.view.Window
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kr.co.talrera.brandapp.databinding.DialogFingerPringBinding
import kr.co.talrera.brandapp.fingerprint.FingerprintUiHelper
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/** 지문 인증 다이얼로그 (잠금 해제): 성공/실패를 mOnResultListener 로 알린다. */
class FingerPrintDialog(
    context: Context,
    private val keyStore: KeyStore,
    private val keyGenerator: KeyGenerator,
    private val cipher: Cipher,
    fingerprintUiHelperBuilder: FingerprintUiHelper.FingerprintUiHelperBuilder
) : Dialog(context), FingerprintUiHelper.Callback {

    interface OnResultListener {
        fun onSuccess()
        fun onFail()
    }

    /**
     * Optional; with no listener set, results only affect the dialog itself.
     */
    var mOnResultListener: OnResultListener? = null

    private val binding = DialogFingerPringBinding.inflate(LayoutInflater.from(context))

    private val fingerprintUiHelper = fingerprintUiHelperBuilder.build(
        binding.fingerprintDialogContent.fingerprintIcon,
        binding.fingerprintDialogContent.fingerprintStatus,
        this
    )

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.mCancelButton.setOnClickListener { dismiss() }
        // Every dismissal, whether by cancel, success or anything else, stops the fingerprint
        // listener.
        setOnDismissListener { fingerprintUiHelper.stopListening() }
    }

    fun startListening() {
        // A failed initCipher passes null, so the authentication is not bound to a crypto object.
        fingerprintUiHelper.startListening(if (initCipher()) FingerprintManager.CryptoObject(cipher) else null)
    }

    override fun show() {
        super.show()
        // Listening starts on every show, after the dialog is on screen.
        startListening()
    }

    private fun initCipher(): Boolean = try {
        // load(null) initializes the keystore without an input stream; the key is generated only
        // when the alias is absent, so later calls reuse it.
        keyStore.load(null)
        if (!keyStore.containsAlias(KEY_NAME)) {
            // The key uses CBC with PKCS7 padding and requires user authentication, so it can be
            // used only after the user authenticates.
            keyGenerator.init(
                KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
            keyGenerator.generateKey()
        }
        // Any exception from loading, generating or initializing is logged and turns into false.
        cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey(KEY_NAME, null) as SecretKey)
        true
    } catch (e: Exception) {
        DevLog.printStackTrace(e)
        false
    }

    override fun onAuthenticated() {
        // Dismisses before reporting, so the dismiss listener has already stopped listening when
        // onSuccess runs.
        dismiss()
        mOnResultListener?.onSuccess()
    }

    override fun onError(errMsgId: Int) {
        // A failure does not dismiss the dialog, which stays open.
        mOnResultListener?.onFail()
    }

    companion object {
        private const val KEY_NAME = "default_key"
    }
}
