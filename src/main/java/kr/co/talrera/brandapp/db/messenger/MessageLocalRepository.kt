/*
 * Repository in front of MessageDao that runs each DAO call on the io scheduler and delivers
 * results on the Android main thread. The two insert methods first look for a URL in the message
 * text, then fetch that page's preview through TagParser and write it into the message's link
 * fields. Only after that do they store the message, so cached rows carry their link preview.
 * Every other method passes straight through to the DAO with the same scheduler pair.
 */
package kr.co.talrera.brandapp.db.messenger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.models.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.ui.messenger.chatroom.LinkSourceContent
import kr.co.talrera.brandapp.ui.messenger.chatroom.TagParser
import kr.co.talrera.brandapp.util.RegPatternUtil

class MessageLocalRepository @Inject constructor(private val messageDao: MessageDao) {

    /**
     * Nothing runs until subscription. Completable.defer delays creating the DAO insert until the
     * fetch action has finished, and andThen makes a thrown fetch error skip the insert and reach
     * the subscriber.
     */
    fun insertMessage(message: GetMessageResponse.Data.Message): Completable {

        /**
         * 링크가 있는 메시지인 경우 링크 내용을 가져와 저장
         */
        return Completable.fromAction {
        // A null message text is scanned as empty. An empty result from getFirstUrl means there is
        // no link, and the message is stored with its link fields unchanged.
        RegPatternUtil.getFirstUrl(message.chttMsgCnnt ?: "").let {
            if (it.isNotEmpty()) {

                // linkSearchUrl is set even when the preview fetch returns null, so a stored
                // message can have a search URL but no title, image or url.
                message.linkSearchUrl = it

                // This fetch runs on subscription on the io scheduler below, before the DAO write.
                TagParser().getContents(it)?.let { content: LinkSourceContent ->
                    message.linkTitle = "${content.ogTitle}-${content.ogDescription}"
                    // image and ogUrl are copied as given; together with the title, they fill the
                    // columns added by MIGRATION_1_2.
                    message.linkImageUrl = content.image
                    message.linkUrl = content.ogUrl
                }

            }
        }


        }.andThen(Completable.defer { messageDao.insertMessage(message) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The whole list is handled in one action on one io thread, with one preview fetch per linked
     * message in order, before a single insertMessages call writes them all. One failing fetch
     * stops the batch, and nothing is inserted.
     */
    fun insertMessages(messages: List<GetMessageResponse.Data.Message>): Completable {

        /**
         * 링크가 있는 메시지인 경우 링크 내용을 가져와 저장
         */
        return Completable.fromAction {
        messages.forEach {
            RegPatternUtil.getFirstUrl(it.chttMsgCnnt ?: "").let { firstUrl ->
                if (firstUrl.isNotEmpty()) {

                    it.linkSearchUrl = firstUrl

                    // The title is ogTitle, a hyphen, then ogDescription; for example, "News" and
                    // "Today" become "News-Today". A null part is inserted by the string template
                    // as the text null.
                    TagParser().getContents(firstUrl)?.let { content: LinkSourceContent ->
                        it.linkTitle = "${content.ogTitle}-${content.ogDescription}"
                        it.linkImageUrl = content.image
                        it.linkUrl = content.ogUrl
                    }

                }
            }
        }

        }.andThen(Completable.defer { messageDao.insertMessages(messages) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Without pageSize this returns MESSAGE_PAGING_SIZE (20) rows, newest first.
     */
    fun searchRecentMessages(roomNo: Long, pageSize: Int = MESSAGE_PAGING_SIZE): Single<List<GetMessageResponse.Data.Message>> =
        messageDao.searchRecentMessages(roomNo, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Passing the chttMsgNo of the oldest loaded message gives the next older page, which repeats
     * that message.
     */
    fun searchRecentMessagesOlder(roomNo: Long, chttMsgNo: Long, pageSize: Int = MESSAGE_PAGING_SIZE): Single<List<GetMessageResponse.Data.Message>> =
        messageDao.searchRecentMessagesOlder(roomNo, chttMsgNo, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun searchLocalMessagesCount(roomNo: Long): Single<Long> =
        messageDao.searchLocalMessagesCount(roomNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun deleteMessagesWithMemNo(memNo: Long): Completable =
        messageDao.deleteMessagesWithMemNo(memNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun deleteMessages(): Completable =
        messageDao.deleteMessages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun searchLastReadMessageNo(roomNo: Long): Single<MessageDao.ChttMsgNoTuple> =
        messageDao.searchLastReadMessageNo(roomNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun updateCheckRead(chttMsgNo: Long): Completable =
        messageDao.updateCheckRead(chttMsgNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun updateCheckReadAll(readerMemNo: Long): Completable =
        messageDao.updateCheckReadAll(readerMemNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
