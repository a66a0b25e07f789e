/*
 * Runs a four-digit PIN lock screen whose mode comes from the "type" extra: enroll a new PIN,
 * confirm the PIN to unlock, check it before a change, or check it before turning the lock off.
 * Keypad taps raise passwordCount, light one of four indicators and insert the digit into
 * inputDigits. On the fourth digit the mode's handler joins the digits and either compares them
 * with the stored PIN, decrypted by Crypt under the device hash id, or saves a newly confirmed PIN
 * encrypted. Follow-up screen states are posted as message codes 131 to 134 through PinLockHandler
 * to dispatchMessage. An optional FingerPrintDialog built in onCreate is shown from onNewIntent
 * and onResume and reports through onSuccess, and outcomes leave through setResult and finish.
 */
package kr.co.talrera.brandapp.ui.lockscreen

import android.annotation.TargetApi
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ImageView
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.inject.Inject
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.databinding.ActivityPinLockBinding
import kr.co.talrera.brandapp.fingerprint.FingerprintUiHelper
import kr.co.talrera.brandapp.libraries.framework.util.Crypt
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.KeyBoardButtonModel
import kr.co.talrera.brandapp.util.Device

/**
 * The injected fingerprint and key fields below are usable once super.onCreate has returned; the
 * activity is also the result listener handed to the fingerprint dialog.
 */
@AndroidEntryPoint
class PinLockActivity : Hilt_PinLockActivity(), FingerPrintDialog.OnResultListener {

    private lateinit var binding: ActivityPinLockBinding

    /**
     * Digits typed in the current attempt, 0 to 4; handlers read it right after it is incremented,
     * and messages 131 to 133 set it back to 0.
     */
    private var passwordCount: Int = 0
    private lateinit var mHandler: PinLockHandler
    /**
     * 0 while the first entry of a new PIN is awaited and 1 while the repeat is awaited; message
     * 132 moves it to 1, and 131 or a saved PIN moves it back to 0.
     */
    private var enrollStep: Int = 0

    @Inject
    lateinit var mCipher: Cipher

    @Inject
    lateinit var mFingerprintManager: FingerprintManager

    @Inject
    lateinit var mFingerprintUiHelperBuilder: FingerprintUiHelper.FingerprintUiHelperBuilder

    @Inject
    lateinit var mKeyGenerator: KeyGenerator

    @Inject
    lateinit var mKeyStore: KeyStore

    @Inject
    lateinit var preferences: PrefDefault

    private var fingerPrintDialog: FingerPrintDialog? = null

    /**
     * Drawables for the twelve grid cells in row order: digits 1 to 9, cancel, 0, delete.
     */
    private val imageId = intArrayOf(
        R.drawable.selector_btn_num1, R.drawable.selector_btn_num2, R.drawable.selector_btn_num3,
        R.drawable.selector_btn_num4, R.drawable.selector_btn_num5, R.drawable.selector_btn_num6,
        R.drawable.selector_btn_num7, R.drawable.selector_btn_num8, R.drawable.selector_btn_num9,
        R.drawable.num_cancel, R.drawable.selector_btn_num0, R.drawable.btn_x
    )

    /**
     * Mode from the "type" extra; the keypad acts on cancel, change, enroll, new_enroll and
     * confirm, and at run time it moves from change to new_enroll and from new_enroll to enroll.
     */
    private var lockType: String = "enroll"
    /**
     * From the "from" extra; "intro" and "background" allow the fingerprint icon, and "background"
     * also skips the slide animation in onNewIntent.
     */
    private var fromSource: String = ""

    private val keyButtons = ArrayList<KeyBoardButtonModel>()

    /**
     * Digits are inserted at index passwordCount - 1 and the list is never cleared, so after a
     * failed attempt new digits push old ones toward the end and indices 0 to 3 hold the current
     * attempt. Example: [1,2,3,4] and then typing 5 gives [5,1,2,3,4].
     */
    private val inputDigits = ArrayList<Int>()
    /**
     * The first entry during enrollment, or the typed PIN in the checking modes.
     */
    private var password = ""
    private var repeatPassword = ""

    /**
     * FingerprintManager exists from API 23, so below that no dialog is built and the icon stays
     * hidden.
     */
    private val fingerprintSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M


    /**
     * Position i gets digit i + 1, except position 10, which gets 0; positions 9 and 11 get 10 and
     * 12, but they are handled as cancel and delete before any number is read. Example: tapping
     * position 4 enters 5.
     */
    private fun initKeyButtons() {
        for (i in 0..11) {
            if (i == 10) {
                keyButtons.add(i, KeyBoardButtonModel(imageId[i], 0))
            } else {
                keyButtons.add(i, KeyBoardButtonModel(imageId[i], i + 1))
            }
        }
    }

    /**
     * Turns all four entry indicators off; it runs whenever passwordCount goes back to 0.
     */
    private fun resetIndicators() {
        binding.mNumber1.setImageResource(R.drawable.touch_off)
        binding.mNumber2.setImageResource(R.drawable.touch_off)
        binding.mNumber3.setImageResource(R.drawable.touch_off)
        binding.mNumber4.setImageResource(R.drawable.touch_off)
    }

    private fun shakeLockLayout() {
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.mLockLayout.startAnimation(shake)
    }

    /**
     * Adds the slide-down exit animation and clears the global lock-screen flag on every path that
     * calls finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
        App.mLockScreenShowed = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        DevLog.d("onActivityResult requestCode : $requestCode, resultCode : $resultCode")

        // Request code 42 returning RESULT_OK is passed on as result 42, and the lock screen
        // closes.
        if (requestCode == 42 && resultCode == RESULT_OK) {
            setResult(42)
            finish()
        }

    }

    override fun onBackPressed() {

        // In confirm mode, back does not dismiss the lock: it opens the home screen and leaves
        // this activity in place, so the PIN is still required on return.
        if (lockType == "confirm") {

            val intent = Intent()
            intent.action = "android.intent.action.MAIN"
            intent.addCategory("android.intent.category.HOME")
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_FORWARD_RESULT or
                        Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            )
            this.startActivity(intent)
        } else {
            finish()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DevLog.d("==============onCreate()===================")

        binding = ActivityPinLockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created before onNewIntent and onResume run, so that the messages they and the digit
        // handlers post have a target.
        mHandler = PinLockHandler(this)

        val intent = getIntent()
        // Without extras, the mode stays enroll and the source stays empty.
        if (intent != null && intent.getExtras() != null) {
            lockType = getIntent().getStringExtra("type") ?: "enroll"
            fromSource = getIntent().getStringExtra("from") ?: ""
        }

        setupListeners()
        // The key buttons must be filled before the adapter below is built from them.
        initKeyButtons()
        DevLog.d("=======onCreate() check before ==========")
        // A dialog is built only on API 23 or later, with hardware present, a fingerprint
        // enrolled, a model name not containing SM-N920, a mode other than enroll, cancel or
        // change, and the fingerprint setting on. Otherwise fingerPrintDialog stays null and every
        // later show call is skipped.
        if (!fingerprintSupported) {
            // Fingerprint not supported by the platform
        } else {
            if (isFingerprintHardwareDetected()) {
                if (checkEnrolledFingerprints()) {
                    val model = Build.MODEL
                    if (!model.contains("SM-N920")) {
                        if (lockType != "enroll" &&
                            lockType != "cancel" &&
                            lockType != "change" &&
                            preferences.fingerprintSetting
                        ) {
                            // prepare fingerprint dialog
                            val dialog = FingerPrintDialog(
                                this, mKeyStore, mKeyGenerator,
                                mCipher, mFingerprintUiHelperBuilder
                            )
                            dialog.mOnResultListener = this
                            dialog.create()
                            fingerPrintDialog = dialog
                        }
                    }
                }

            }
        }
        DevLog.d("=======onCreate() check after ==========")

        // Called directly so the first launch gets the same title, subtitle and fingerprint icon
        // setup as a later intent.
        onNewIntent(getIntent())

        val adapter = PinLockGridAdapter(this, keyButtons, fromSource)
        binding.mGridView.setAdapter(adapter)

    }


    private fun setupListeners() {
        // An empty StateListDrawable removes the grid's default selection highlight.
        binding.mGridView.setSelector(StateListDrawable())
        binding.mGridView.setOnItemClickListener { parent, view, position, id ->
            // 키패드 버튼 클릭 시 호출되는 메서드
            onKeypadItemClick(parent, view, position, id)
        }

        binding.mFingerprintTextView.setOnClickListener {
            // 지문 인식 아이콘 클릭 시 호출되는 메서드
            onFingerprintIconClick(it)
        }

    }

    /**
     * Position 9 cancels, 11 deletes the last digit, and every other position is a digit for the
     * current mode; a mode outside the five listed leaves the tap ignored apart from the log line.
     */
    private fun onKeypadItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            9-> { //cancel button
                setResult(RESULT_CANCELED)  // cancel button pressed
                finish()
            }
            11 -> { //delete button
                // Removes the digit at index passwordCount - 1 and turns its indicator off; at a
                // count of 0 nothing happens.
                when(passwordCount) {
                    1 -> deleteDigit(binding.mNumber1, passwordCount - 1)
                    2 -> deleteDigit(binding.mNumber2, passwordCount - 1)
                    3 -> deleteDigit(binding.mNumber3, passwordCount - 1)
                    4 -> deleteDigit(binding.mNumber4, passwordCount - 1)
                }
            }
            else -> { // number buttons
                // passwordCount is raised before each handler, so the handler sees 1 for the first
                // digit and 4 for the last; taps past the fourth that arrive before a reset
                // message match no handler branch.
                when (lockType) {
                    "cancel" -> {
                        passwordCount++
                        handleCancelInput(position)
                    }
                    "change" -> {
                        passwordCount++
                        handleChangeInput(position)
                    }
                    "enroll" -> {
                        passwordCount++
                        handleEnrollInput(position)
                    }
                    "new_enroll" -> {
                        passwordCount++
                        handleNewEnrollInput(position)
                    }
                    "confirm" -> {
                        passwordCount++
                        DevLog.d("confirm, fingerprint : " + preferences.fingerprintSetting)
                        handleConfirmInput(position)
                    }
                }
                DevLog.d("onItemClick!!! " + keyButtons[position].num)
            }
        }
    }

    /**
     * Restarts listening and shows the dialog only when one was built and is not already on
     * screen.
     */
    private fun onFingerprintIconClick(view: View) {
        // 지문 인식 아이콘을 클릭했을 때의 동작 정의
        if (fingerPrintDialog != null) {
            if (!fingerPrintDialog!!.isShowing) {
                fingerPrintDialog!!.startListening()

                fingerPrintDialog!!.show()
            }
        }
    }

    /**
     * Fingerprint success returns the same code, 41, as a correct PIN in confirm mode.
     */
    override fun onSuccess() {
        setResult(41)
        finish()
    }

    /**
     * A failed fingerprint attempt leaves the PIN pad unchanged.
     */
    override fun onFail() {
    }

    override fun onDestroy() {
        // A visible dialog is dismissed so it does not outlive the activity window.
        if (fingerPrintDialog != null && fingerPrintDialog!!.isShowing) fingerPrintDialog!!.dismiss()
        App.mLockScreenShowed = false
        super.onDestroy()
    }

    //Fingerprint scan
    @TargetApi(Build.VERSION_CODES.M)
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        DevLog.d("=======onNewIntent()==========")

        DevLog.d("mLockType : " + lockType + "// mFromIntro : " + fromSource)

        // Uses the lockType and fromSource fields set in onCreate, not the extras of the intent
        // passed here.
        if (fromSource != "background") {
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
        }

        DevLog.d("Preferences.getFingerprintSetting() : " + preferences.fingerprintSetting)
        // The icon shows only with the setting on and a source of intro or background; a
        // SecurityException from the manager, such as one raised without the fingerprint
        // permission, is only logged.
        if (preferences.fingerprintSetting && (fromSource == "intro" || fromSource == "background")) {

            if (fingerprintSupported) {
                try {
                    if (mFingerprintManager.hasEnrolledFingerprints()) {
                        val model = Build.MODEL
                        if (!model.contains("SM-N920")) {
                            binding.mFingerprintTextView.setVisibility(View.VISIBLE)

                            if (fingerPrintDialog != null && !fingerPrintDialog!!.isShowing) {
                                fingerPrintDialog!!.show()
                            }
                        } else {
                            binding.mFingerprintTextView.setVisibility(View.INVISIBLE)
                        }
                    } else { // hide fingerprint scan
                        binding.mFingerprintTextView.setVisibility(View.INVISIBLE)
                    }
                } catch (e: SecurityException) {
                    DevLog.printStackTrace(e)
                }
            } else {
                binding.mFingerprintTextView.setVisibility(View.INVISIBLE)
            }
        } else {
            binding.mFingerprintTextView.setVisibility(View.INVISIBLE)
        }


        // Enroll and cancel hide the icon whatever the checks above decided.
        if (lockType == "cancel") {
            binding.mFingerprintTextView.setVisibility(View.INVISIBLE)
        } else if (lockType == "enroll") {
            binding.mFingerprintTextView.setVisibility(View.INVISIBLE)
        }

        if (lockType == "change") {
            binding.mMainTitle.setText("암호입력")
            binding.mSubTitle.setText("현재 예시 앱 암호를 입력해 주세요.")
            binding.mFingerprintTextView.setVisibility(View.INVISIBLE)
        } else {
            binding.mSubTitle.setText("예시 앱 암호를 입력해 주세요.")
        }

        // A launch with type new_enroll shows the new PIN prompt but is handled by the enroll path
        // from here on.
        if (lockType == "new_enroll") {
            binding.mMainTitle.setText("암호입력")
            binding.mSubTitle.setText("새로운 예시 앱 암호를 입력해 주세요.")
            lockType = "enroll"
        }
    }

    /**
     * A SecurityException is treated as no hardware; checkEnrolledFingerprints below treats it the
     * same way, as no fingerprints enrolled.
     */
    private fun isFingerprintHardwareDetected(): Boolean {
        return try {
            mFingerprintManager.isHardwareDetected
        } catch (e: SecurityException) {
            false
        }
    }

    private fun checkEnrolledFingerprints(): Boolean {
        return try {
            mFingerprintManager.hasEnrolledFingerprints()
        } catch (e: SecurityException) {
            false
        }
    }

    override fun onResume() {
        DevLog.d("onResume() ======================")
        // Posted rather than run directly, so the fingerprint dialog starts after onResume has
        // finished.
        mHandler.sendEmptyMessage(134)
        super.onResume()
    }

    /**
     * Holds the activity weakly so pending or delayed messages do not keep a finished activity
     * alive; once the activity is gone, messages are dropped. The no-argument Handler binds to the
     * thread that creates it, which is the main thread in onCreate.
     */
    private class PinLockHandler(activity: PinLockActivity) : Handler() {
        private val activityRef: WeakReference<PinLockActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            activity?.dispatchMessage(msg)
        }
    }

    /**
     * Runs on the main thread and does every reset of passwordCount after a full entry;
     * inputDigits is left as it is, because new digits are inserted ahead of old ones.
     */
    private fun dispatchMessage(msg: Message) {
        when (msg.what) {
            131 -> { // current password confirmed: start entering a new one
                enrollStep = 0
                passwordCount = 0
                resetIndicators()
                binding.mMainTitle.setText("암호입력")
                binding.mSubTitle.setText("새로운 예시 앱 암호를 입력해 주세요.")
                // From here, digit taps go to handleNewEnrollInput with enrollStep 0, so the next
                // four digits become the new password.
                lockType = "new_enroll"
            }

            132 -> { // ask for the password once more
                // enrollStep goes from 0 to 1, so the next four digits are compared with password.
                enrollStep++
                binding.mMainTitle.setText("암호 재입력")
                binding.mSubTitle.setText("확인을 위해 한번 더 입력해주세요.")
                resetIndicators()
                passwordCount = 0
            }

            133 -> { // wrong input
                shakeLockLayout()
                resetIndicators()
                passwordCount = 0
            }

            134 -> { // start fingerprint scan
                if (fingerPrintDialog != null) {
                    fingerPrintDialog!!.startListening()

                    fingerPrintDialog!!.show()
                }
            }
        }
    }

    /**
     * pos is the index of the digit typed last, so removeAt drops exactly that digit;
     * passwordCount drops by one, so the next digit is inserted at the same index.
     */
    private fun deleteDigit(view: ImageView?, pos: Int) {
        passwordCount--
        inputDigits.removeAt(pos)
        if (view != null) view.setImageResource(R.drawable.touch_off)
        DevLog.d("onDeleteNumber... pos : " + pos)
    }

    /**
     * Checks the typed PIN and, on a match, turns the lock setting off and returns result 34.
     */
    private fun handleCancelInput(position: Int) { // cancel lock screen
        DevLog.d("lock cancelType=======================")

        when (passwordCount) {
            1 -> {
                binding.mNumber1.setImageResource(R.drawable.touch_on)
                inputDigits.add(0, keyButtons[position].num)
            }
            2 -> {
                binding.mNumber2.setImageResource(R.drawable.touch_on)
                inputDigits.add(1, keyButtons[position].num)
            }
            3 -> {
                binding.mNumber3.setImageResource(R.drawable.touch_on)
                inputDigits.add(2, keyButtons[position].num)
            }
            4 -> {
                binding.mNumber4.setImageResource(R.drawable.touch_on)
                inputDigits.add(3, keyButtons[position].num)

                // Joins the four digits as text; for example, digits 1, 2, 3, 4 give "1234".
                password = "" +
                        inputDigits[0] +
                        inputDigits[1] +
                        inputDigits[2] +
                        inputDigits[3]

                val savedPass = preferences.keyLockPassword // lock password
                var encSavedPass = preferences.keyEncryptLockPassword // encrypted password
                var decPass = ""

                // When no encrypted PIN is stored, the plain keyLockPassword is encrypted with the
                // device hash id and saved, the plain value is cleared, and the result is
                // decrypted back for the comparison. A null id or any exception leaves decPass
                // empty, so the entry is rejected.
                if (encSavedPass.isEmpty()) { // first time to check lock password
                    try {
                        val strId = Device.getHashId(this, preferences)
                        if (strId != null) {
                            encSavedPass = Crypt.encrypt(savedPass, strId)
                            preferences.keyEncryptLockPassword = encSavedPass // save encrypted password
                            preferences.keyLockPassword = ""
                            decPass = Crypt.decrypt(encSavedPass, strId)
                        }
                    } catch (e: java.lang.Exception) {
                        DevLog.d("decryption failed")
                    }
                } else {
                    // check encrypted lock password
                    try {
                        val strId = Device.getHashId(this, preferences)
                        if (strId != null) {
                            decPass = Crypt.decrypt(encSavedPass, strId)
                        }
                    } catch (e: java.lang.Exception) {
                        DevLog.printStackTrace(e)
                    }
                }
                DevLog.d("savedEncPass : " + encSavedPass)

                if (decPass == password.trim()) {
                    preferences.lockSetting = false
                    setResult(34)
                    finish()
                } else {
                    // Wrong PIN: the handler shakes the layout and restarts the entry.
                    mHandler.sendEmptyMessage(133)
                }
            }
        }
    }

    /**
     * Checks the current PIN before a change; it runs the same move of a plain stored PIN into
     * encrypted storage when none is encrypted, with the branches in the opposite order to
     * handleCancelInput.
     */
    private fun handleChangeInput(position: Int) { // CHANGE_CHECK
        DevLog.d("lock changeType=======================")

        when (passwordCount) {
            1 -> {
                binding.mNumber1.setImageResource(R.drawable.touch_on)
                inputDigits.add(0, keyButtons[position].num)
            }

            2 -> {
                binding.mNumber2.setImageResource(R.drawable.touch_on)
                inputDigits.add(1, keyButtons[position].num)
            }

            3 -> {
                binding.mNumber3.setImageResource(R.drawable.touch_on)
                inputDigits.add(2, keyButtons[position].num)
            }

            4 -> {
                binding.mNumber4.setImageResource(R.drawable.touch_on)
                inputDigits.add(3, keyButtons[position].num)

                password = "" +
                        inputDigits[0] +
                        inputDigits[1] +
                        inputDigits[2] +
                        inputDigits[3]

                var encSavedPass = preferences.keyEncryptLockPassword // encrypted password
                var decPass = ""

                if (encSavedPass.isNotEmpty()) { // we can check encrypted password
                    try {
                        val strId = Device.getHashId(this, preferences)
                        if (strId != null) {
                            decPass = Crypt.decrypt(encSavedPass, strId)
                        }
                    } catch (e: java.lang.Exception) {
                        DevLog.printStackTrace(e)
                    }
                } else {
                    // check encrypted
                    try {
                        val savedPass = preferences.keyLockPassword // lock password
                        val strId = Device.getHashId(this, preferences)
                        if (strId != null) {
                            encSavedPass = Crypt.encrypt(savedPass, strId)
                            preferences.keyLockPassword = ""
                            preferences.keyEncryptLockPassword = encSavedPass // save encrypted password
                            decPass = Crypt.decrypt(encSavedPass, strId)
                        }
                    } catch (e: java.lang.Exception) {
                        DevLog.printStackTrace(e)
                    }
                }
                DevLog.d("encSavedPass : " + encSavedPass)

                if (decPass == password.trim()) {
                    // The 100 ms delay leaves the fourth indicator lit briefly before message 131
                    // clears the pad for the new PIN.
                    mHandler.sendEmptyMessageDelayed(131, 100)
                } else {
                    binding.mNumber4.setImageResource(R.drawable.touch_on)
                    mHandler.sendEmptyMessage(133)
                }
            }
        }
    }

    /**
     * Unlocks with result 41 when the typed PIN matches the stored one.
     */
    private fun handleConfirmInput(position: Int) { // CONFIRM
        DevLog.d("confirmType passwordCount : " + passwordCount)

        when (passwordCount) {
            1 -> {
                binding.mNumber1.setImageResource(R.drawable.touch_on)
                inputDigits.add(0, keyButtons[position].num)
            }

            2 -> {
                binding.mNumber2.setImageResource(R.drawable.touch_on)
                inputDigits.add(1, keyButtons[position].num)
            }

            3 -> {
                binding.mNumber3.setImageResource(R.drawable.touch_on)
                inputDigits.add(2, keyButtons[position].num)
            }

            4 -> {
                binding.mNumber4.setImageResource(R.drawable.touch_on)
                inputDigits.add(3, keyButtons[position].num)

                password = "" +
                        inputDigits[0] +
                        inputDigits[1] +
                        inputDigits[2] +
                        inputDigits[3]
                val savedPass = preferences.keyLockPassword // lock password
                var encSavedPass = preferences.keyEncryptLockPassword // encrypted password
                var decPass = ""

                // One try covers both branches; in the second, a null hash id throws at the !! and
                // lands in the catch, which leaves decPass empty so the entry counts as wrong.
                try {
                    if (encSavedPass.isEmpty()) { // first time to check lock password
                        val strId = Device.getHashId(this, preferences)
                        if (strId != null) {
                            encSavedPass = Crypt.encrypt(savedPass, strId)
                            preferences.keyEncryptLockPassword = encSavedPass // save encrypted password
                            preferences.keyLockPassword = ""
                            decPass = Crypt.decrypt(encSavedPass, strId)
                        }
                    } else {
                        // check encrypted lock password
                        val strId = Device.getHashId(this, preferences)
                        decPass = Crypt.decrypt(encSavedPass, strId!!)
                    }
                } catch (e: java.lang.Exception) {
                    DevLog.printStackTrace(e)
                }
                DevLog.d("savedEncPass : " + encSavedPass)

                if (decPass == password.trim()) {
                    setResult(41)
                    finish()
                } else {
                    binding.mNumber4.setImageResource(R.drawable.touch_on)
                    mHandler.sendEmptyMessage(133)
                }
            }
        }

    }

    /**
     * Takes two passes of four digits: the first is stored in password and message 132 asks for
     * the repeat, and the second must match the first.
     */
    private fun handleEnrollInput(position: Int) { // ENROLL
        DevLog.d("lock enrollType=======================")

        when (passwordCount) {
            1 -> {
                binding.mNumber1.setImageResource(R.drawable.touch_on)
                inputDigits.add(0, keyButtons[position].num)
            }
            2 -> {
                binding.mNumber2.setImageResource(R.drawable.touch_on)
                inputDigits.add(1, keyButtons[position].num)
            }
            3 -> {
                binding.mNumber3.setImageResource(R.drawable.touch_on)
                inputDigits.add(2, keyButtons[position].num)
            }
            4 -> {
                binding.mNumber4.setImageResource(R.drawable.touch_on)
                inputDigits.add(3, keyButtons[position].num)

                if (enrollStep == 0) {
                    password = "" +
                            inputDigits[0] +
                            inputDigits[1] +
                            inputDigits[2] +
                            inputDigits[3]

                    mHandler.sendEmptyMessageDelayed(132, 100)
                } else if (enrollStep == 1) {
                    repeatPassword = "" +
                            inputDigits[0] +
                            inputDigits[1] +
                            inputDigits[2] +
                            inputDigits[3]

                    // On a match, the PIN is encrypted with the device hash id; if that yields
                    // nothing, the activity returns RESULT_CANCELED without saving.
                    if (password == repeatPassword) {
                        var encPass: String
                        try {
                            val strId = Device.getHashId(this, preferences)
                            if (strId != null) {
                                encPass = Crypt.encrypt(repeatPassword.trim(), strId) ?: ""
                            } else {
                                encPass = ""
                            }
                        } catch (e: java.lang.Exception) {
                            DevLog.printStackTrace(e)
                            encPass = ""
                        }
                        if (encPass.isEmpty()) {
                            setResult(RESULT_CANCELED)
                            finish()
                            return
                        }
                        // The encrypted PIN replaces any plain stored one, and the lock is
                        // switched on before result 33 is returned.
                        preferences.keyEncryptLockPassword = encPass
                        preferences.keyLockPassword = ""
                        preferences.lockSetting = true
                        DevLog.d("encPass : $encPass")

                        passwordCount = 0
                        enrollStep = 0
                        setResult(33)
                        finish()
                    } else {
                        // A mismatched repeat keeps enrollStep at 1, so only the repeat is typed
                        // again, against the same first entry.
                        mHandler.sendEmptyMessage(133)
                    }
                }

            }
        }
    }

    /**
     * Follows the same two-pass flow as handleEnrollInput and is reached after a successful change
     * check; it also returns 33 on success.
     */
    private fun handleNewEnrollInput(position: Int) { // enroll
        DevLog.d("lock newEnrollType=======================")

        when (passwordCount) {
            1 -> {
                binding.mNumber1.setImageResource(R.drawable.touch_on)
                inputDigits.add(0, keyButtons[position].num)
            }
            2 -> {
                binding.mNumber2.setImageResource(R.drawable.touch_on)
                inputDigits.add(1, keyButtons[position].num)
            }
            3 -> {
                binding.mNumber3.setImageResource(R.drawable.touch_on)
                inputDigits.add(2, keyButtons[position].num)
            }
            4 -> {
                // Here the fourth indicator and digit are set inside each enrollStep branch rather
                // than before them, so any other enrollStep value records nothing.
                if (enrollStep == 0) {
                    binding.mNumber4.setImageResource(R.drawable.touch_on)
                    inputDigits.add(3, keyButtons[position].num)

                    password = "" +
                            inputDigits[0] +
                            inputDigits[1] +
                            inputDigits[2] +
                            inputDigits[3]
                    mHandler.sendEmptyMessageDelayed(132, 100)
                } else if (enrollStep == 1) {
                    binding.mNumber4.setImageResource(R.drawable.touch_on)
                    inputDigits.add(3, keyButtons[position].num)

                    repeatPassword = "" +
                            inputDigits[0] +
                            inputDigits[1] +
                            inputDigits[2] +
                            inputDigits[3]
                    if (password == repeatPassword) {
                        var encPass: String
                        try {
                            val strId = Device.getHashId(this, preferences)
                            if (strId != null) {
                                encPass = Crypt.encrypt(repeatPassword.trim(), strId) ?: ""
                            } else {
                                encPass = ""
                            }
                        } catch (e: java.lang.Exception) {
                            DevLog.printStackTrace(e)
                            encPass = ""
                        }
                        if (encPass.isEmpty()) {
                            setResult(RESULT_CANCELED)
                            finish()
                            return
                        }
                        preferences.keyEncryptLockPassword = encPass
                        preferences.keyLockPassword = ""
                        preferences.lockSetting = true
                        DevLog.d("savedEncPass : $encPass")
                        passwordCount = 0
                        enrollStep = 0
                        setResult(33)
                        finish()
                    } else {
                        mHandler.sendEmptyMessage(133)
                    }
                }

            }
        }
    }

    companion object

}
