package kr.co.talrera.brandapp.feature.mentoring

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBinding
import kr.co.talrera.brandapp.feature.mentoring.databinding.PopupAudioroomSoundModeBinding
import kr.co.talrera.brandapp.feature.mentoring.manager.AppRTCAudioManager
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

/**
 * Activity for an audio room: builds the sound-mode popup from the current audio device and binds
 * it to the sound-mode button.
 */
@AndroidEntryPoint
class AudioRoomActivity :
    BaseActivity<ActivityAudioroomBinding>(R.layout.activity_audioroom) {

    companion object {

    }


    // 팝업 바인딩
    private lateinit var popupView: PopupAudioroomSoundModeBinding
    /**
     * Kept as a property so each init method overwrites it when it re-inflates the popup binding.
     */
    private lateinit var inflater: LayoutInflater

    // 팝업
    private lateinit var popupWindow: PopupWindow

    // 원격 변수
    lateinit var roomInfo: RoomJoinInfoResponseModel.RoomInfo

    // 오디오
    private var audioManager: AppRTCAudioManager? = null

    // 스피커 모드, 전화 모드, 유선 이어폰 모드
    private fun initSoundModePopup() {
        // The application context's inflater is used, so the popup layout is not themed by this
        // activity.
        inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupView = PopupAudioroomSoundModeBinding.inflate(inflater)

        // 사운드 모드 체크 표시 초기화
        popupView.imgCheckSpeakerMode.visibility = View.INVISIBLE
        // All three checks are hidden first, so exactly one check ends up visible, whatever the
        // layout's defaults.
        popupView.imgCheckCallMode.visibility = View.INVISIBLE
        popupView.imgCheckEarphoneMode.visibility = View.INVISIBLE

        // When audioManager is null, the subject is null and falls into the else branch, so
        // speaker mode is shown as selected.
        when (audioManager?.selectedAudioDevice) {
            // Bluetooth Device : 사운드 모드 (Earphone Mode)
            AppRTCAudioManager.AudioDevice.BLUETOOTH, AppRTCAudioManager.AudioDevice.WIRED_HEADSET -> {
                // Bluetooth has no row of its own, so it is marked on the earphone row.
                DevLog.i("sound Mode = BLUETOOTH or WIRED_HEADSET")
                popupView.imgCheckEarphoneMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_earphone_mode)
            }

            // Earpiece : 사운드 모드 (Call Mode)
            AppRTCAudioManager.AudioDevice.EARPIECE -> {
                DevLog.i("sound Mode = EARPIECE")
                popupView.imgCheckCallMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_call_mode)
            }

            else -> {
                DevLog.i("sound Mode = SPEAKER_PHONE")
                popupView.imgCheckSpeakerMode.visibility = View.VISIBLE
                // A null tint clears the highlight, so speaker mode is the only mode shown without
                // the primary-colour background.
                binding.iconSoundModeBackground.backgroundTintList = null
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_speaker_mode_darkmode)
            }
        }

        // 사운드 모드 : 스피커 모드
        popupView.layerSpeakerMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)

            // These listeners read the popupWindow property at click time. It is assigned further
            // down in this method, before the button can open the popup.
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }

        // 사운드 모드 : 전화 모드
        popupView.layerCallMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE)

            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }

        // 사운드 모드 : 유선 이어폰 모드
        popupView.layerEarphoneMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.WIRED_HEADSET)

            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }

        // 이어폰 연결 상태에 따른 뷰 처리
        if (audioManager?.isWiredHeadset == true) {
            // 이어폰 연결 상태일 때, 전화 모드 비표시
            popupView.line1.visibility = View.GONE
            // With a wired headset connected, the call (earpiece) row is removed, leaving the
            // speaker and earphone rows.
            popupView.layerCallMode.visibility = View.GONE
            popupView.line2.visibility = View.VISIBLE
            popupView.layerEarphoneMode.visibility = View.VISIBLE
            // The popup is two rows high: 180 x 89 dp. Sizes are converted with the system display
            // metrics, not this activity's resources. The last argument, true, makes the popup
            // focusable, so touching outside it dismisses it.
            popupWindow = PopupWindow(
                popupView.root,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    180f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    89f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                true
            )
        } else {
            // 이어폰 연결 상태가 아닐 때, 모든 모드 표시
            popupView.line1.visibility = View.VISIBLE
            // With no headset, all three rows are shown, so the height below grows to 134 dp.
            popupView.layerCallMode.visibility = View.VISIBLE
            popupView.line2.visibility = View.VISIBLE
            popupView.layerEarphoneMode.visibility = View.VISIBLE
            popupWindow = PopupWindow(
                popupView.root,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    180f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    134f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                true
            )
        }

        // 사운드 모드 변경 버튼 클릭시 팝업
        val popup = popupWindow
        // The listener shows the instance captured in popup. Calling init again replaces both the
        // property and this listener, so the button always opens the newest popup.
        binding.iconSoundModeBackground.setOnClickListener {
            popup.showAsDropDown(it)
        }
    }

    // 스피커 모드, 전화 모드
    private fun initSoundModePopupCallOnly() {
        // Re-inflating gives a fresh binding each time, so no row visibility or listener from an
        // earlier call carries over.
        inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupView = PopupAudioroomSoundModeBinding.inflate(inflater)

        // 이어폰 모드 비표시
        popupView.layerEarphoneMode.visibility = View.GONE
        // This variant offers only speaker and call mode. The earphone row and its divider are
        // removed before the popup is sized.
        popupView.line2.visibility = View.GONE

        // 사운드 모드 체크 표시 초기화
        popupView.imgCheckSpeakerMode.visibility = View.INVISIBLE
        popupView.imgCheckCallMode.visibility = View.INVISIBLE
        popupView.imgCheckEarphoneMode.visibility = View.INVISIBLE

        // Same mapping from device to check and button icon as initSoundModePopup. A null
        // audioManager shows speaker mode.
        when (audioManager?.selectedAudioDevice) {
            // Bluetooth Device : 사운드 모드 (Earphone Mode)
            AppRTCAudioManager.AudioDevice.BLUETOOTH, AppRTCAudioManager.AudioDevice.WIRED_HEADSET -> {
                DevLog.i("sound Mode = BLUETOOTH or WIRED_HEADSET")
                popupView.imgCheckEarphoneMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_earphone_mode)
            }

            // Earpiece : 사운드 모드 (Call Mode)
            AppRTCAudioManager.AudioDevice.EARPIECE -> {
                DevLog.i("sound Mode = EARPIECE")
                popupView.imgCheckCallMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_call_mode)
            }

            else -> {
                DevLog.i("sound Mode = SPEAKER_PHONE")
                popupView.imgCheckSpeakerMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList = null
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_speaker_mode_darkmode)
            }
        }

        // 사운드 모드 : 스피커 모드
        popupView.layerSpeakerMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)

            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }

        // 사운드 모드 : 전화 모드
        popupView.layerCallMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE)

            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
        // The height of 89 dp matches the two-row popup: the speaker row plus the call row.
        popupWindow = PopupWindow(popupView.root, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 180f,
            Resources.getSystem().displayMetrics).toInt(), TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 89f,
            Resources.getSystem().displayMetrics).toInt(), true)

        // 사운드 모드 변경 버튼 클릭시 팝업
        val popup = popupWindow
        // Tapping the button shows the popup as a drop-down anchored to the tapped view.
        binding.iconSoundModeBackground.setOnClickListener {
            popup.showAsDropDown(it)
        }
    }
}
