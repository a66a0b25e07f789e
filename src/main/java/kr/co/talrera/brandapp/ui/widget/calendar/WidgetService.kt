/*
 * Supplies the widget's list adapter: each onGetViewFactory call returns a new ListProvider built
 * on the application context.
 */
package kr.co.talrera.brandapp.ui.widget.calendar

import android.content.Intent
import android.widget.RemoteViewsService
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class WidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        DevLog.d("WidgetService.onGetViewFactory()")
        return ListProvider(applicationContext)
    }
}
