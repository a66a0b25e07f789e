/*
 * Consumer that logs each Boolean it receives, prefixed with "onClosing".
 */
package kr.co.talrera.brandapp.ui.mentoring

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

private object ClosingLogConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        DevLog.i("onClosing $t")
    }
}
