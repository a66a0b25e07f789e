package kr.co.talrera.brandapp.libraries.framework.rx

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal class ClicksLogConsumer(private val view: View) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // getResourceEntryName throws Resources.NotFoundException when the view has no id, so such
        // views are logged by class name instead.
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
        DevLog.i(name + " click")
    }
}
