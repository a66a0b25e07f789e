/*
 * Plays a bundled ringtone and a repeating vibration as soon as the service is created, then
 * promotes itself to a foreground service with a high-importance notification. The ringtone and
 * vibrator fields are filled in onCreate and stopped in onDestroy, so sound and vibration last
 * exactly as long as the service instance. onStartCommand does no work; it returns START_STICKY,
 * which lets the system recreate the service after killing it, and that re-runs onCreate and
 * restarts the sound.
 */
package kr.co.talrera.brandapp.feature.fostiny

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log

import androidx.core.app.NotificationCompat

class RingtoneService: Service() {
    /**
     * Kept as fields so onDestroy can stop them; they stay null if the system service or the
     * ringtone cannot be obtained, and every use goes through a safe call.
     */
    private var ringtone: Ringtone? = null
    private var vibrator: Vibrator? = null

    private val notificationChannelId = "fostiny_ringtone_notification"
    private val channelName = "fostiny_channel"
    /**
     * The same id goes to both startForeground and notify, so the later notify call updates the
     * foreground notification instead of posting a second one.
     */
    private val notificationId = 2024

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // 1. 진동 초기화 (버전 분기 적용)
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }

        // 2. 오디오 설정 (벨소리 용도)
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        // Points at the raw resource through an android.resource URI made from the package name
        // and the resource id.
        val ringtoneUri = Uri.parse("android.resource://$packageName/${R.raw.bell_01}")
        ringtone = RingtoneManager.getRingtone(applicationContext, ringtoneUri)

        ringtone?.apply {
            audioAttributes = attributes
            // isLooping exists only from API 28; on older devices the ringtone plays once while
            // the vibration keeps repeating.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                isLooping = true
            }
            play()
        }

        // 3. 진동 시작 (0.25초 간격)
        val vibrationTimings = longArrayOf(250, 250, 250, 250)
        // Each timing pairs with an amplitude: 250 ms at 250 (out of 255), then 250 ms off, twice.
        // Repeat index 0 loops from the start, giving a 1-second cycle that runs until cancel.
        val vibrationAmplitudes = intArrayOf(250, 0, 250, 0)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createWaveform(vibrationTimings, vibrationAmplitudes, 0))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(vibrationTimings, 0)
        }

        // 4. 알림 생성 및 포그라운드 서비스 시작 버전 분기
        try {
            val notification = createNotification()

            // API 30부터 마이크 타입 지정, API 34 이상은 특수 용도 타입을 함께 지정
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // On API 34+ both type flags are combined with a bitwise or.
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                } else {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                }
                startForeground(notificationId, notification, type)
            } else {
                startForeground(notificationId, notification)
            }
            val notify = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notify.notify(notificationId, notification)
        } catch (e: Exception) {
            // 실패 시 로그 기록
            Log.e("FostinyAudioService", e.message.toString())
        }
    }

    private fun createNotification(): Notification {
        // This local shadows the field with the same value.
        val notificationChannelId = notificationChannelId
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every call, but creating a channel whose id already exists does not add a
            // duplicate.
            val channel = NotificationChannel(
                notificationChannelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(this, notificationChannelId)
            .setContentText("운세 포스티니가 백그라운드 실행중입니다.")
            .setSmallIcon(R.drawable.icon_widget_logo)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both stops are null-safe, so a failed init in onCreate does not crash teardown.
        vibrator?.cancel()
        ringtone?.stop()
    }
}
