/*
 * Supplies the rows of the messenger widget's room list. The list is copied from PrefDefault into
 * memory when the factory is created and whenever the widget's data is marked changed, and
 * getCount and getViewAt serve from that copy. Each row is colored for day or night mode and
 * carries a fill-in intent that opens its chat room.
 */
package kr.co.talrera.brandapp.ui.widget.messenger

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.ui.widget.R

/**
 * 메신저 위젯 채팅방 목록: PrefDefault 에 저장된 목록을 보여준다
 */
class MessengerListProvider(private val context: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    private val preferences: PrefDefault by lazy { context.getPrefDefault() }
    private var rooms: List<Room> = listOf()

    private fun refreshList() {
        // Null rooms in the stored data become an empty list, so the widget then shows no rows.
        rooms = preferences.widgetMessengerListData.rooms.orEmpty()
    }

    override fun onCreate() = refreshList()
    override fun onDataSetChanged() = refreshList()
    override fun onDestroy() {}
    override fun getCount(): Int = rooms.size

    override fun getViewAt(position: Int): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.widget_messenger_item)
        // Night mode is read on every row build, so a theme switch applies when the list next
        // redraws.
        val nightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        remoteView.setTextColor(R.id.companyTextView, if (nightMode) Color.WHITE else Color.parseColor("#373F57"))
        remoteView.setTextColor(R.id.lastMessageTextView, if (nightMode) Color.parseColor("#B4C0D3") else Color.parseColor("#5C667B"))
        // A position past the end, as when the list shrank, yields a row with its colors set but
        // no text or click intent.
        rooms.getOrNull(position)?.let { room ->
            remoteView.setTextViewText(R.id.companyTextView, room.company ?: room.profileName)
            remoteView.setTextViewText(R.id.lastMessageTextView, room.lastMessage)
            remoteView.setTextViewText(R.id.timeTextView, room.lastSendDate)
            val unread = room.unReadMessageCount ?: 0
            remoteView.setTextViewText(R.id.unreadCountTextView, unread.toString())
            // A null unread count counts as 0, and the badge is hidden at 0.
            remoteView.setViewVisibility(R.id.unreadCountTextView, if (unread > 0) View.VISIBLE else View.GONE)
            remoteView.setOnClickFillInIntent(R.id.widget_item, Intent().apply {
                putExtra("action", "widgetM_chat")
                // These extras merge into the widget's click template, and a missing room number
                // is sent as 0.
                putExtra("chtt_room_no", room.chttRoomNo ?: 0L)
                putExtra("from_widget", true)
                putExtra("openFromWidget", true)
                putExtra("type", "widgetM")
            })
        }
        return remoteView
    }

    override fun getLoadingView(): RemoteViews? = null
    override fun getViewTypeCount(): Int = 1
    override fun getItemId(position: Int): Long = position.toLong()
    override fun hasStableIds(): Boolean = true
}
