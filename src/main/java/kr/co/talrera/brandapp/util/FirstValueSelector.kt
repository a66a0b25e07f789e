package kr.co.talrera.brandapp.util

import io.reactivex.rxjava3.functions.BiFunction

// 이전 task completion을 감지해 다음 task를 실행하도록 zip operator로 비동기처리
internal object FirstValueSelector : BiFunction<Any, Unit, Any> {
    /**
     * Keeps the task and discards the ready signal, which only paces zip.
     */
    override fun apply(t1: Any, t2: Unit): Any {
        return t1
    }
}
