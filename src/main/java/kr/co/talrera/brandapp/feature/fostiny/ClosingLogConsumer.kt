/*
 * Receives a closing flag from an RxJava stream and only writes it to the DevLog info log,
 * changing no state.
 */
package kr.co.talrera.brandapp.feature.fostiny

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/** 닫힘 이벤트를 로그로 남기는 콘슈머 */
internal object ClosingLogConsumer : Consumer<Boolean> {
    override fun accept(closing: Boolean) { DevLog.i("onClosing $closing") }
}
