/*
 * Supplies the messenger widget's collection view with a MessengerListProvider built from the
 * application context and the binding intent.
 */
package kr.co.talrera.brandapp.ui.widget.messenger

import android.content.Intent
import android.widget.RemoteViewsService

class MessengerWidgetService: RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return MessengerListProvider(applicationContext, intent)
    }
}
