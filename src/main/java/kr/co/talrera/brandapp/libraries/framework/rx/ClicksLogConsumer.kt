package kr.co.talrera.brandapp.libraries.framework.rx

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal class ClicksLogConsumer(private val view: View) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // getResourceEntryName throws Resources.NotFoundException when the view has no id, which
        // breaks the click stream.
        DevLog.i(view.resources.getResourceEntryName(view.id) + " click")
    }
}
