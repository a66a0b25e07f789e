/*
 * Fills link preview fields on each incoming message from the first URL found in its text. It then
 * converts the whole list to local entities and stores them in one repository call. The result is
 * emitted as Success or Error.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger.local

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.util.RegPatternUtil
import kr.co.talrera.brandapp.libraries.framework.util.TagParser
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.toLocalEntities

class InsertMessages @Inject constructor(
    private val repository: MessageLocalRepository
) : DataStateUseCase<List<GetMessageResponse.Data.Message>, Unit>() {

    override suspend fun FlowCollector<DataState<Unit>>.execute(params: List<GetMessageResponse.Data.Message>) {
        try {
            params.forEach {
                // Null message text is treated as empty, so getFirstUrl always gets a string; when
                // it returns empty, the preview fields stay untouched.
                val url = it.chttMsgCnnt ?: ""
                val urlString = RegPatternUtil.getFirstUrl(url)
                if (urlString.isNotEmpty()) {
                    // Fill the link preview fields from the first URL in the message
                    it.linkSearchUrl = urlString
                    // Parsing runs one URL per message inside the loop, before anything is
                    // inserted; a null result leaves only linkSearchUrl set.
                    val tagParser = TagParser().getContents(urlString)
                    tagParser?.let { metaData ->
                        val title = metaData.ogTitle
                        val desc = metaData.ogDescription
                        val imgUrl = metaData.image
                        val ogUrl = metaData.ogUrl
                        // Title and description are joined with a hyphen: title "News" and
                        // description "Today" give "News-Today".
                        it.linkTitle = "$title-$desc"
                        it.linkImageUrl = imgUrl
                        it.linkUrl = ogUrl
                    }
                }
            }

            // Conversion happens after the loop, so it sees the link fields set above.
            repository.insertMessages(params.toLocalEntities())
            emit(DataState.Success(Unit))
        } catch (e: Exception) {
            // An exception raised while handling any single message skips the insert for the
            // entire list.
            emit(DataState.Error(e))
        }
    }
}
