package kr.co.talrera.brandapp.feature.fostiny

import androidx.activity.OnBackPressedCallback

/** 음성 상담 중 뒤로가기를 비활성화하는 OnBackPressedCallback */
class NoOpBackCallback : OnBackPressedCallback(true) {
    /**
     * Empty on purpose: the callback is enabled at creation and swallows back presses while
     * registered.
     */
    override fun handleOnBackPressed() {}
}
