/*
 * Hands each list-adapter intent from the widget a fresh ListProvider built with the application
 * context.
 */
package kr.co.talrera.brandapp.ui.widget.recommend

import android.content.Intent
import android.widget.RemoteViewsService

class WidgetService : RemoteViewsService() {
	
	override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = ListProvider(applicationContext, intent)
}
