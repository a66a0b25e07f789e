/*
 * Maps a list index to that message's content type by calling getViewType with the fixed viewType;
 * an index outside items throws.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

class IndexedContentTypeBuilder(
    private val items: List<GetMessageResponse.Data.Message>,
    private val viewType: Int,
) : (Int) -> Any {
    override fun invoke(index: Int) = items[index].getViewType(viewType)
}
