/*
 * Developer settings screen opened with a "type" extra: "info" shows device details, "url"
 * switches showUrl between true and false, and each key in menus edits a ";;"-separated list in
 * PrefDefault together with its current value. Tapping an entry makes it current, and add and
 * remove rewrite the stored list. Every change goes straight to PrefDefault through bound property
 * references, and showMenu rebuilds the whole list after each change.
 */
package kr.co.talrera.brandapp.ui.devset

import android.app.AlertDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KMutableProperty0
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.databinding.ActivityDevSubBinding
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.util.Device

/**
 * 개발 설정 상세 (DevActivity 에서 type 으로 연다): info 는 기기 정보, 그 밖에는 서버 목록(PrefDefault 의 ;; 구분 목록).
 * 목록에서 고른 것이 현재 서버가 되고, 추가 버튼으로 항목을 더하고 삭제 버튼으로 고른 항목을 뺀다.
 */
@AndroidEntryPoint
class DevSubActivity : Hilt_DevSubActivity() {

    @Inject
    lateinit var preferences: PrefDefault

    private lateinit var binding: ActivityDevSubBinding

    /**
     * Read once in onCreate; empty when the extra is missing, which matches no menu and shows only
     * the header row.
     */
    private var type = ""

    /** type 별 (목록, 현재 값) */
    private val menus: Map<String, Pair<KMutableProperty0<String>, KMutableProperty0<String>>> by lazy {
        // Each entry pairs the property that stores the list with the one that stores the current
        // value, so get and set read and write PrefDefault directly.
        mapOf(
            "api" to (preferences::apiList to preferences::currentApiServer),
            "chat" to (preferences::chatList to preferences::currentChatServer),
            "web" to (preferences::webList to preferences::currentWebServer),
            "noti" to (preferences::notiList to preferences::currentNotificationMode),
            "webrtc" to (preferences::webrtcApiList to preferences::mentoringBaseServer),
            "webMentoring" to (preferences::webMentoringList to preferences::currentMentoringWebServer)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevSubBinding.inflate(layoutInflater)
        setContentView(binding.root)

        type = intent.getStringExtra("type").orEmpty()
        with(binding) {
            finishButton.setOnClickListener { finish() }
            addButton.setOnClickListener { addChoice() }
            subButton.setOnClickListener { removeChoice() }
            infoLayout.visibility = if (type == "info") View.VISIBLE else View.GONE
            menuLayout.visibility = if (type == "info") View.GONE else View.VISIBLE
            // 목록을 고칠 수 있는 type 에만 추가/삭제 버튼
            addButton.visibility = if (menus.containsKey(type)) View.VISIBLE else View.GONE
            // Remove is shown exactly when add is.
            subButton.visibility = addButton.visibility
            if (type == "info") {
                deviceIdView.text = Device.getHashId(this@DevSubActivity, preferences)
                deviceTokenView.text = preferences.deviceToken
                deviceModelView.text = Build.MODEL
                osVersionView.text = OsUtil.getOsVersion()
                appVersionView.text = OsUtil.getVersionName(this@DevSubActivity)
                targetSdkVersionView.text = applicationInfo.targetSdkVersion.toString()
                // Always this fixed value, not read from preferences.
                consumerKindView.text = "brand"
            } else {
                showMenu()
            }
        }
    }

    /**
     * E.g. "a;;;;b" splits into [a, "", b] and the blank entry is dropped, giving [a, b]; an
     * unknown type or an empty list gives no choices.
     */
    private fun choices(): List<String> =
        if (type == "url") listOf("true", "false")
        else menus[type]?.first?.get().orEmpty().split(";;").filter { it.isNotBlank() }

    /**
     * For "url" the Boolean is shown as "true" or "false", so it matches one of the two fixed
     * choices.
     */
    private fun current(): String = if (type == "url") preferences.showUrl.toString() else menus[type]?.second?.get().orEmpty()

    private fun pick(choice: String) {
        // For "url", toBoolean makes only "true" give true; other types store the chosen string as
        // the current value, and the redraw moves the highlight.
        if (type == "url") preferences.showUrl = choice.toBoolean() else menus[type]?.second?.set(choice)
        showMenu()
    }

    /** 현재 값 한 줄, 그 아래 고를 수 있는 항목들 (현재 값은 파란색) */
    private fun showMenu() {
        // Clears the old rows first; without this, each redraw would append a second copy of the
        // list.
        binding.menuLayout.removeAllViews()
        binding.menuLayout.addView(TextView(this).apply { text = "$type : ${current()}" })
        choices().forEach { choice ->
            binding.menuLayout.addView(TextView(this).apply {
                text = choice
                setPadding(0, 24, 0, 24)
                // current() is read for each row, so the highlight follows the stored value; a
                // current value that is not in the list appears only in the header.
                setTextColor(if (choice == current()) Color.parseColor("#4876EF") else Color.parseColor("#333333"))
                setOnClickListener { pick(choice) }
            })
        }
    }

    private fun addChoice() {
        // Only types in menus have a list, so for "url", "info" or an unknown type this returns
        // without opening a dialog.
        val list = menus[type]?.first ?: return
        val input = EditText(this).apply { contentDescription = "추가할 값" }
        AlertDialog.Builder(this)
            .setTitle("$type 추가")
            .setView(input)
            .setPositiveButton("추가") { _, _ ->
                val choice = input.text.toString().trim()
                // Input that is blank after trimming, or an entry already in the list, is ignored.
                if (choice.isNotEmpty() && choice !in choices()) {
                    // The list is rebuilt from the parsed entries, so blanks in the old string are
                    // dropped as well; e.g. [a, b] plus c is stored as "a;;b;;c". The current
                    // value stays the same.
                    list.set((choices() + choice).joinToString(";;"))
                    showMenu()
                }
            }
            .setNegativeButton("취소", null)
            .show()
    }

    /** 고른 항목을 목록에서 뺀다: 남은 첫 항목이 현재 값이 된다 (마지막 하나는 남긴다). */
    private fun removeChoice() {
        val (list, current) = menus[type] ?: return
        // E.g. the list [a, b, c] with current b leaves rest [a, c]; the list becomes "a;;c" and a
        // becomes current.
        val rest = choices() - current.get()
        // An empty rest means only the current entry is left, and an unchanged size means the
        // current value is not in the list; either way nothing is stored.
        if (rest.isEmpty() || rest.size == choices().size) return
        list.set(rest.joinToString(";;"))
        current.set(rest.first())
        showMenu()
    }
}
