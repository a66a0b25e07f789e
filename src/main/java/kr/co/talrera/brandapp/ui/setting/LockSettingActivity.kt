/*
 * Lets the user turn the app's PIN lock and fingerprint unlock on or off and change the PIN,
 * keeping both switches as lockSetting and fingerprintSetting in PrefDefault. onCreate draws every
 * row from those stored flags, then routes all row clicks to onClick. Turning the lock on or off,
 * and changing the PIN, are handed to PinLockActivity with a "type" extra and a request code.
 * onActivityResult applies the outcome only when the result code equals the request code, saving
 * the flag and redrawing the rows. Fingerprint state comes from the injected FingerprintManager
 * through two getters that report false when the call throws SecurityException.
 */
package kr.co.talrera.brandapp.ui.setting

import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Color
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.databinding.ActivityLockSettingBinding
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity

@AndroidEntryPoint
class LockSettingActivity : Hilt_LockSettingActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLockSettingBinding

    /**
     * The injected fields are filled by Hilt inside super.onCreate, so they are ready for every
     * call that follows it in onCreate.
     */
    @Inject
    lateinit var gaFabricAnalytics: GAFabricAnalytics

    @Inject
    lateinit var mFingerprintManager: FingerprintManager

    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var appConst: Const

    private val marshmallowOrLater = true

    /**
     * Starts as true and is refreshed in onCreate only when hardware is detected; onClick reads
     * this cached value rather than asking the manager again.
     */
    private var fingerprintEnrolled = true
    private var hardwareAvailable = true

    /**
     * With the lock on, the change-PIN row is coloured as active and made clickable, and the
     * fingerprint row appears only when hardware is detected and the model is not excluded. For
     * example, with the lock on, fingerprint on and no fingerprints enrolled, the switch shows on
     * and the prompt to open security settings is visible.
     */
    private fun updateLockSettingViews() {
        if (preferences.lockSetting) {
            binding.mLockSettingView.setImageResource(R.drawable.btn_on)
            binding.mChangePasswordTextView.setTextColor(Color.parseColor("#333333"))
            binding.mChangePasswordLayout.isEnabled = true
            if (marshmallowOrLater) {
                DevLog.d("MODEL : " + Build.MODEL)
                // The SM-N920 model is excluded from fingerprint unlock
                if (isFingerprintHardwareDetected && !Build.MODEL.contains("SM-N920")) {
                    binding.mFingerprintLayout.visibility = View.VISIBLE
                    if (!preferences.fingerprintSetting) {
                        binding.mFingerprintSettingView.setImageResource(R.drawable.btn_off)
                    } else {
                        binding.mFingerprintSettingView.setImageResource(R.drawable.btn_on)
                        // The prompt's visibility is set only in this branch; when fingerprint is
                        // off it keeps whatever visibility the layout gave it.
                        binding.mFingerprintSettingTextView.visibility =
                            if (isFingerprintEnrolled) View.GONE else View.VISIBLE
                    }
                } else {
                    binding.mFingerprintLayout.visibility = View.GONE
                }
            } else {
                binding.mFingerprintLayout.visibility = View.GONE
            }
        } else {
            binding.mChangePasswordTextView.setTextColor(Color.parseColor("#c6c5c5"))
            binding.mChangePasswordLayout.isEnabled = false

            // Lock off hides the fingerprint row and prompt, but the stored fingerprintSetting is
            // left as it is.
            binding.mFingerprintSettingTextView.visibility = View.GONE
            binding.mFingerprintLayout.visibility = View.GONE
        }
    }

    /**
     * All five views share this activity as their listener, so onClick tells them apart by view
     * id.
     */
    private fun setClickListeners() {
        binding.mCloseBtn.setOnClickListener(this)
        binding.mFingerprintLayout.setOnClickListener(this)
        binding.mLockSettingLayout.setOnClickListener(this)
        binding.mChangePasswordLayout.setOnClickListener(this)
        binding.mFingerprintSettingTextView.setOnClickListener(this)
    }

    /**
     * Asks the manager afresh on every read; if the call throws SecurityException, the result
     * stays false and is treated as not enrolled.
     */
    private val isFingerprintEnrolled: Boolean
        get() {
            var enrolled = false
            try {
                enrolled = mFingerprintManager.hasEnrolledFingerprints()
            } catch (e: SecurityException) {
            }
            return enrolled
        }
    /**
     * Same fallback as above: a SecurityException makes the device count as having no fingerprint
     * hardware.
     */
    private val isFingerprintHardwareDetected: Boolean
        get() {
            var detected = false
            try {
                detected = mFingerprintManager.isHardwareDetected
            } catch (e: SecurityException) {
            }
            return detected
        }

    /**
     * The caller receives result 60 only while the lock is on; otherwise whatever result was set
     * earlier stays, which is RESULT_CANCELED if none was set.
     */
    override fun finish() {
        if (preferences.lockSetting) {
            setResult(60)
        }
        super.finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        DevLog.d("onActivityResult>> requestCode :$requestCode// resultCode : $resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        // PinLockActivity must return the same code it was started with. Request 35 (change PIN)
        // has no branch here, so its result changes nothing on this screen.
        if (requestCode == 33 && resultCode == 33) {
            DevLog.d("onActivityResult : REQUEST_LOCK_SETTING requestCode:$requestCode// resultCode :$resultCode")
            binding.mLockSettingView.setImageResource(R.drawable.btn_on)
            preferences.lockSetting = true
            gaFabricAnalytics.sendEvent("setting_lock", "click", "on")
            if (marshmallowOrLater) {
                if (isFingerprintHardwareDetected && !Build.MODEL.contains("SM-N920")) {
                    binding.mFingerprintLayout.visibility = View.VISIBLE
                    binding.mFingerprintSettingView.setImageResource(R.drawable.btn_on)
                    // Turning the lock on also switches fingerprint unlock on whenever the
                    // fingerprint row is shown.
                    preferences.fingerprintSetting = true
                    binding.mFingerprintSettingTextView.visibility =
                        if (isFingerprintEnrolled) View.GONE else View.VISIBLE
                } else {
                    binding.mFingerprintLayout.visibility = View.GONE
                    binding.mFingerprintSettingTextView.visibility = View.GONE
                }
            } else {
                binding.mFingerprintLayout.visibility = View.GONE
                binding.mFingerprintSettingTextView.visibility = View.GONE
            }
            binding.mChangePasswordTextView.setTextColor(Color.parseColor("#333333"))
            binding.mChangePasswordLayout.isEnabled = true
        } else if (requestCode == 34 && resultCode == 34) {
            DevLog.d("onActivityResult : REQUEST_LOCK_SETTING_CANCEL requestCode:$requestCode// resultCode :$resultCode")
            binding.mLockSettingView.setImageResource(R.drawable.btn_off)
            preferences.lockSetting = false
            gaFabricAnalytics.sendEvent("setting_lock", "click", "off")
            binding.mFingerprintLayout.visibility = View.GONE
            binding.mFingerprintSettingTextView.visibility = View.GONE
            binding.mChangePasswordTextView.setTextColor(Color.parseColor("#c6c5c5"))
            binding.mChangePasswordLayout.isEnabled = false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mCloseBtn -> {
                finish()
            }

            // The stored flag picks the mode: on sends "cancel" with 34, off sends "enroll" with
            // 33. The preference changes only in onActivityResult, so leaving PinLockActivity
            // without the matching result leaves the lock as it was.
            R.id.mLockSettingLayout -> {
                if (preferences.lockSetting) {
                    val lockIntent = Intent(
                        this@LockSettingActivity,
                        PinLockActivity::class.java
                    )
                    lockIntent.putExtra("type", "cancel")
                    startActivityForResult(
                        lockIntent,
                        34
                    )
                } else {
                    val lockIntent = Intent(
                        this@LockSettingActivity,
                        PinLockActivity::class.java
                    )
                    lockIntent.putExtra("type", "enroll")
                    startActivityForResult(lockIntent, 33)
                }
            }

            R.id.mChangePasswordLayout -> {
                val lockInt =
                    Intent(this@LockSettingActivity, PinLockActivity::class.java)
                lockInt.putExtra("type", "change")
                startActivityForResult(lockInt, 35)
            }

            // Works as a three-way toggle: on goes to off; off with fingerprints enrolled goes to
            // on; off without enrolled fingerprints still goes to on, but shows the prompt that
            // leads to security settings.
            R.id.mFingerprintLayout -> {
                if (preferences.fingerprintSetting) {
                    binding.mFingerprintSettingView.setImageResource(R.drawable.btn_off)
                    binding.mFingerprintSettingTextView.visibility = View.GONE
                    preferences.fingerprintSetting = false
                } else if (fingerprintEnrolled) {
                    preferences.fingerprintSetting = true
                    binding.mFingerprintSettingView.setImageResource(R.drawable.btn_on)
                    binding.mFingerprintSettingTextView.visibility = View.GONE
                } else {
                    binding.mFingerprintSettingView.setImageResource(R.drawable.btn_on)
                    preferences.fingerprintSetting = true
                    binding.mFingerprintSettingTextView.visibility = View.VISIBLE
                }
            }

            // Opens the system security settings, where fingerprints can be enrolled.
            R.id.mFingerprintSettingTextView -> {
                val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                // The settings screen is started in its own task rather than on top of this
                // activity's task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    /**
     * The binding must be inflated and set as content before updateLockSettingViews and
     * setClickListeners, because both read the lateinit binding.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DevLog.d("isUpMashmallow : $marshmallowOrLater")
        binding = ActivityLockSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same slide animation pair is used in finish, so the screen slides in when opened and
        // slides out when closed.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
        updateLockSettingViews()
        setClickListeners()
        // The enrolled state is cached only when hardware is detected; otherwise
        // fingerprintEnrolled keeps its initial true.
        if (marshmallowOrLater) {
            if (!isFingerprintHardwareDetected) {
                hardwareAvailable = false
            } else {
                hardwareAvailable = true
                fingerprintEnrolled = isFingerprintEnrolled
            }
        }
        // One screen-view event is sent each time the activity is created, including re-creation
        // after a configuration change.
        gaFabricAnalytics.sendScreen("setting_lock")
    }

    companion object {
    }
}
