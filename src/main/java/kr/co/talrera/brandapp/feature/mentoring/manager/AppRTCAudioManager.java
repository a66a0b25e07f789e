/*
 * Routes the audio room's sound between speakerphone, wired headset and earpiece. start saves the
 * current mode and speaker state, switches to communication mode, registers for headset plug
 * broadcasts and picks a device. stop undoes each of these steps, so the two calls are meant to
 * come in pairs. Every change of headset state or user choice runs updateAudioDeviceState, which
 * rebuilds the available set, applies the chosen device and notifies the listener.
 */
package kr.co.talrera.brandapp.feature.mentoring.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import java.util.HashSet;
import java.util.Set;

/**
 * 오디오 방의 출력 장치(스피커, 통화 스피커, 유선 이어폰) 관리. 유선 이어폰이 꽂히면 이어폰으로, 아니면 스피커로 시작한다.
 */
public class AppRTCAudioManager {
  public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

  /** 선택된 장치나 쓸 수 있는 장치가 바뀌면 불린다 */
  public interface AudioManagerEvents {
    void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
  }

  private final Context context;
  private final AudioManager audioManager;
  private AudioManagerEvents events;
  private int savedAudioMode = AudioManager.MODE_NORMAL;
  private boolean savedIsSpeakerPhoneOn;
  private boolean wiredHeadset;
  private AudioDevice selectedAudioDevice = AudioDevice.NONE;
  private AudioDevice userSelectedAudioDevice = AudioDevice.NONE;
  private final Set<AudioDevice> audioDevices = new HashSet<>();
  private boolean receiverRegistered;

  private final BroadcastReceiver wiredHeadsetReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The plug broadcast's state extra is 1 when a headset is connected; a missing extra counts
      // as unplugged.
      wiredHeadset = intent.getIntExtra("state", 0) == 1;
      updateAudioDeviceState();
    }
  };

  private AppRTCAudioManager(Context context) {
    this.context = context;
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }

  public static AppRTCAudioManager create(Context context) {
    return new AppRTCAudioManager(context);
  }

  @SuppressWarnings("deprecation")
  public void start(AudioManagerEvents audioManagerEvents) {
    events = audioManagerEvents;
    // Saved before any change, so stop can restore the mode and the speaker state as they were.
    savedAudioMode = audioManager.getMode();
    savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    wiredHeadset = audioManager.isWiredHeadsetOn();
    context.registerReceiver(wiredHeadsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    receiverRegistered = true;
    updateAudioDeviceState();
  }

  public void stop() {
    // The flag prevents a second unregister, which would throw, when stop runs twice or before
    // start.
    if (receiverRegistered) {
      context.unregisterReceiver(wiredHeadsetReceiver);
      receiverRegistered = false;
    }
    audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
    audioManager.setMode(savedAudioMode);
    // Cleared so that later updates, such as a selectAudioDevice call after stop, notify nobody.
    events = null;
  }

  public void selectAudioDevice(AudioDevice device) {
    userSelectedAudioDevice = device;
    updateAudioDeviceState();
  }

  public AudioDevice getSelectedAudioDevice() {
    return selectedAudioDevice;
  }

  public boolean isWiredHeadset() {
    return wiredHeadset;
  }

  public void setMaxVoiceStream() {
    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
  }

  public void updateAudioDeviceState() {
    audioDevices.clear();
    audioDevices.add(AudioDevice.SPEAKER_PHONE);
    if (wiredHeadset) {
      audioDevices.add(AudioDevice.WIRED_HEADSET);
    } else if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
      audioDevices.add(AudioDevice.EARPIECE);
    }
    // Example: with a headset plugged in and the user choosing EARPIECE, the set is
    // {SPEAKER_PHONE, WIRED_HEADSET}, so the choice is dropped and WIRED_HEADSET is used. NONE and
    // BLUETOOTH are never in the set, so they always fall back the same way.
    AudioDevice device = audioDevices.contains(userSelectedAudioDevice) ? userSelectedAudioDevice
        : wiredHeadset ? AudioDevice.WIRED_HEADSET : AudioDevice.SPEAKER_PHONE;
    selectedAudioDevice = device;
    audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
    if (events != null) {
      // The listener gets a copy, so it cannot change the internal set that the next update
      // clears.
      events.onAudioDeviceChanged(selectedAudioDevice, new HashSet<>(audioDevices));
    }
  }
}
