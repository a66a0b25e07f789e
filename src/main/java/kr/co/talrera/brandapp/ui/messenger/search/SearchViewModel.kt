/*
 * Drives a messenger room search that shows career and company results in two separately paged
 * lists, plus a recent-keyword history stored in Preferences. getMessageList loads page 1 of the
 * career list and then page 1 of the company list. Further pages, room clicks and keyword clicks
 * are queued as ListTask objects, and dispatchTask turns them into Completables once initViewModel
 * has subscribed to the queue. Each list shares its page counter and scrollable flag between its
 * first-page fetch and its load-more task. Results go out through LiveData and Rx subjects that
 * the screen observes.
 */
package kr.co.talrera.brandapp.ui.messenger.search

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import javax.inject.Inject
import kr.co.talrera.brandapp.base.BaseViewModel
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.models.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.response.messenger.KeywordModel
import kr.co.talrera.brandapp.models.response.messenger.Room
import kr.co.talrera.brandapp.network.repository.MessengerRepository
import kr.co.talrera.brandapp.network.repository.SearchFilter
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.util.GAFabricAnalytics
import kr.co.talrera.brandapp.util.RxSyncedTaskQueue
import kr.co.talrera.brandapp.util.isNot404Error
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar

/**
 * Hilt builds this with the injected MessengerRepository, which serves both lists through
 * getSearchMessengerRoom, each with a different SearchFilter.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: MessengerRepository
) : BaseViewModel() {

    // region init

    private var taskSubscription: Disposable? = null

    /**
     * Latest keyword passed to getMessageList; getMoreCareer and getMoreCompany read it so later
     * pages use the same search term.
     */
    private val keywordState = BehaviorSubject.create<String>()

    // 커리어
    private val careerRoomResponseState = BehaviorSubject.create<GetRoomListResponse>()
    /**
     * Career rooms gathered across pages: page 1 replaces the list, and later pages merge into it
     * by chttRoomNo.
     */
    private val careerRoomListState = MutableLiveData<List<Room>>()
    /**
     * Last career page requested: 0 until a search starts and 1 after the first fetch. Each
     * load-more raises it before its request, and a failed request lowers it again.
     */
    private var careerPage = 0

    // 기업
    private val companyRoomResponseState = BehaviorSubject.create<GetRoomListResponse>()
    /**
     * Company counterpart of careerRoomListState, filled by fetchCompanyList and
     * loadMoreCompanyRooms.
     */
    private val companyRoomListState = MutableLiveData<List<Room>>()
    private var companyPage = 0

    /**
     * Starts at SearchFilter.All; in this class it is only logged during load-more and re-emitted
     * by refreshList.
     */
    private val filterSelectedState =
        BehaviorSubject.createDefault<SearchFilter>(SearchFilter.All)
    /**
     * Emits true once both first-page fetches in getMessageList have completed.
     */
    private val firstListSuccess = PublishSubject.create<Boolean>()
    /**
     * Carries failures for the screen to show; errors for which isNot404Error is false are only
     * logged and never reach it.
     */
    private val errorState = PublishSubject.create<ErrorState>()
    private val onRoomClicked = PublishSubject.create<Room>()
    /**
     * Recent search keywords as read from Preferences, oldest first; saveRecentKeyword appends a
     * new keyword or moves an existing one to the end.
     */
    private val recentKeywordsState = BehaviorSubject.create<List<KeywordModel>>()
    private val onKeywordClicked = PublishSubject.create<KeywordModel>()

    // endregion

    // region logic
    private var careerScrollable = true
    /**
     * Whether another page may be requested for each list. It is false while a first page is
     * loading and once the page count reported by totalPages has been reached, and load-more is
     * then a no-op.
     */
    private var companyScrollable = true

    //region Observables
    fun getCareerRoomListState(): MutableLiveData<List<Room>> = careerRoomListState
    fun getCompanyRoomListState(): MutableLiveData<List<Room>> = companyRoomListState
    fun getErrorState(): PublishSubject<ErrorState> = errorState
    fun getFilterSelectedState(): BehaviorSubject<SearchFilter> = filterSelectedState

    fun getGetCareerRoomResponseState(): BehaviorSubject<GetRoomListResponse> = careerRoomResponseState
    fun getGetCompanyRoomResponseState(): BehaviorSubject<GetRoomListResponse> = companyRoomResponseState
    fun getGetFirstListSuccess(): PublishSubject<Boolean> = firstListSuccess

    fun getOnRoomClicked(): PublishSubject<Room> = onRoomClicked
    fun getRecentKeywords(): BehaviorSubject<List<KeywordModel>> = recentKeywordsState
    fun getOnKeywordClicked(): PublishSubject<KeywordModel> = onKeywordClicked
    //endregion Observables

    // region task

    private val taskQueue = RxSyncedTaskQueue<ListTask>()

    /**
     * Publishes the stored keywords at construction, so recentKeywordsState already holds a value
     * when the screen subscribes.
     */
    init {
        loadRecentKeywords()
    }

    /**
     * Work items run through taskQueue. The paging tasks carry the keyword to search with, so a
     * retry of the same task repeats the same query.
     */
    sealed class ListTask {
        class RoomClick(val room: Room) : ListTask()
        class KeywordClick(val keywordModel: KeywordModel) : ListTask()
        class MoreCareerMessengerRooms(val keyword: String) : ListTask()
        class MoreCompanyMessengerRooms(val keyword: String) : ListTask()
    }

    /**
     * The load-more failures keep the task that failed, so the screen can enqueue it again. The
     * page counter has already been rolled back, so that retry requests the same page.
     */
    sealed class ErrorState {
        class GetListTaskFailed(val message: String) : ErrorState()
        class GetMoreCareerListFailed(val message: String, val listTask: ListTask) : ErrorState()
        class GetMoreCompanyListFailed(val message: String, val listTask: ListTask) : ErrorState()
    }

    /**
     * Maps each queued task to the Completable that performs it. The when is an expression over a
     * sealed class, so a new ListTask subclass will not compile until it gets a branch here.
     */
    private fun dispatchTask(task: ListTask) : Completable {
        DevLog.i("SearchViewModel taskQueue onNext() : ${task::class.java.simpleName}")
        return when(task) {
            is ListTask.RoomClick -> roomClickTask(task)
            is ListTask.KeywordClick -> keywordClickTask(task)
            is ListTask.MoreCareerMessengerRooms -> loadMoreCareerRooms(task)
            is ListTask.MoreCompanyMessengerRooms -> loadMoreCompanyRooms(task)
        }
    }
    // endregion task

    // region function
    private fun fetchCareerList(keyword: String): Completable {
        // Requests page 1 of the career results and replaces or merges the career room list on
        // success. Errors are logged by CareerListErrorConsumer and still propagate, so the
        // caller's chain fails.
        DevLog.i("SearchViewModel getCareerList()")

        // Resetting to page 1 with paging closed until this page arrives means a new keyword
        // always starts from the first page.
        careerPage = 1
        careerScrollable = false

        // The progress dialog is switched on at subscription, and doOnEvent switches it off on
        // both success and error.
        return repository.getSearchMessengerRoom(keyword, careerPage, browsingFilter = SearchFilter.Career)
            .doOnSubscribe { _progressDialogVisibilityState.onNext(true) }
            .doOnEvent { _, _ -> _progressDialogVisibilityState.onNext(false) }
            .doOnSuccess {
                DevLog.i("SearchViewModel getCareerList() << onSuccess()")
                // The raw response is published before the list is rebuilt, so observers also get
                // the page metadata.
                careerRoomResponseState.onNext(it)

                // A missing data block or room list is handled as an empty page.
                it.data?.rooms.orEmpty()
                    .let { roomList ->
                        sortRooms(roomList).also { sortedRoomList ->
                            if (careerPage == 1) {
                                // On page 1 the sorted rooms replace whatever list an earlier
                                // keyword left.
                                careerRoomListState.value = sortedRoomList.toMutableList()
                            } else {
                                ((careerRoomListState.value ?: mutableListOf()) as MutableList<Room>).also { refreshedRoomList ->
                                    sortedRoomList.forEach { room ->
                                        refreshedRoomList.indexOfFirst { room1 -> room1.chttRoomNo == room.chttRoomNo }.also { index ->
                                            if(index > -1) {
                                                // Merge by chttRoomNo: a room already shown is
                                                // updated in place and keeps its position, and a new
                                                // room is appended. Example: shown [A(1), B(2)] with
                                                // page [B'(2), C(3)] gives [A, B', C]. Only the
                                                // rooms of each page are sorted, not the merged
                                                // list.
                                                refreshedRoomList[index] = room
                                            } else {
                                                refreshedRoomList.add(room)
                                            }
                                        }
                                    }
                                    // Setting the value again notifies LiveData observers of the
                                    // edited list.
                                    careerRoomListState.value = refreshedRoomList
                                }
                            }
                        }
                    }

                // Paging reopens only while pages remain, and a missing totalPages counts as 1.
                // Example: totalPages 3 at page 1 gives true; after page 3 it gives false.
                careerScrollable = (it.data?.totalPages ?: 1) > careerPage
            }
            .doOnError(CareerListErrorConsumer)
            .ignoreElement()
    }

    /**
     * Company counterpart of fetchCareerList, run after it in getMessageList. It resets
     * companyPage and companyScrollable, publishes the response and fills companyRoomListState,
     * and CompanyListErrorConsumer logs its errors.
     */
    private fun fetchCompanyList(keyword: String): Completable {
        DevLog.i("SearchViewModel getCompanyList()")

        // Resetting to page 1 with paging closed until this page arrives means a new keyword
        // always starts from the first page.
        companyPage = 1
        companyScrollable = false

        return repository.getSearchMessengerRoom(keyword, companyPage, browsingFilter = SearchFilter.Company)
            .doOnSubscribe { _progressDialogVisibilityState.onNext(true) }
            .doOnEvent { _, _ -> _progressDialogVisibilityState.onNext(false) }
            .doOnSuccess {
                DevLog.i("SearchViewModel getCompanyList() << onSuccess()")
                companyRoomResponseState.onNext(it)

                it.data?.rooms.orEmpty()
                    .let { roomList ->
                        sortRooms(roomList).also { sortedRoomList ->
                            if (careerPage == 1) {
                                companyRoomListState.value = sortedRoomList.toMutableList()
                            } else {
                                ((companyRoomListState.value ?: mutableListOf()) as MutableList<Room>).also { refreshedRoomList ->
                                    sortedRoomList.forEach { room ->
                                        refreshedRoomList.indexOfFirst { room1 -> room1.chttRoomNo == room.chttRoomNo }.also { index ->
                                            if(index > -1) {
                                                refreshedRoomList[index] = room
                                            } else {
                                                refreshedRoomList.add(room)
                                            }
                                        }
                                    }
                                    companyRoomListState.value = refreshedRoomList
                                }
                            }
                        }
                    }

                companyScrollable = (it.data?.totalPages ?: 1) > companyPage
            }
            .doOnError(CompanyListErrorConsumer)
            .ignoreElement()
    }

    /**
     * Signals that getMessageList finished both first-page fetches.
     */
    private fun onFirstListLoaded() {
        DevLog.i("SearchViewModel getMessageList() << onSuccess()")
        firstListSuccess.onNext(true)
    }

    /**
     * Loads the next career page for the task's keyword and merges the rooms as fetchCareerList
     * does. When paging is closed it completes at once without a request.
     */
    private fun loadMoreCareerRooms(c: ListTask.MoreCareerMessengerRooms): Completable {
        DevLog.i("SearchViewModel getMoreCareerMessengerRoom()")

        val keyword = c.keyword

        return if(!careerScrollable) {
            DevLog.i("SearchViewModel getMoreCareerMessengerRoom() << scrollable : false")
            Completable.complete()
        } else {
            // The page advances before the request and is rolled back on error, so a retry
            // asks for the same page.
            ++careerPage
            DevLog.i("SearchViewModel getMoreCareerMessengerRoom() << scrollable : true, careerPage : $careerPage")
            // The filter is only logged; the request always uses SearchFilter.Career.
            DevLog.i("SearchViewModel getMoreCareerMessengerRoom() << filter : ${filterSelectedState.value}")

            repository.getSearchMessengerRoom(keyword, careerPage, browsingFilter = SearchFilter.Career)
                .doOnSubscribe { _progressDialogVisibilityState.onNext(true) }
                .doOnEvent { _, _ -> _progressDialogVisibilityState.onNext(false) }
                .doOnSuccess {
                    DevLog.i("SearchViewModel getMoreCareerMessengerRoom() << onSuccess()")
                    careerRoomResponseState.onNext(it)

                    it.data?.rooms.orEmpty()
                        .let { roomList ->
                            sortRooms(roomList).also { sortedRoomList ->
                                if (careerPage == 1) {
                                    careerRoomListState.value = sortedRoomList.toMutableList()
                                } else {
                                    ((careerRoomListState.value ?: mutableListOf()) as MutableList<Room>).also { refreshedRoomList ->
                                        sortedRoomList.forEach { room ->
                                            refreshedRoomList.indexOfFirst { room1 -> room1.chttRoomNo == room.chttRoomNo }.also { index ->
                                                if(index > -1) {
                                                    refreshedRoomList[index] = room
                                                } else {
                                                    refreshedRoomList.add(room)
                                                }
                                            }
                                        }
                                        careerRoomListState.value = refreshedRoomList
                                    }
                                }
                            }
                        }

                    careerScrollable = (it.data?.totalPages ?: 1) > careerPage
                }
                .doOnError { t ->
                    DevLog.i("SearchViewModel getMoreCareerMessengerRoom() << onError()")
                    // careerPage again names the last page that loaded. careerScrollable is not
                    // touched here and stays true, so a retry passes the paging check.
                    --careerPage
                    DevLog.printStackTrace(t)
                    // The report carries the original task c for a retry, and uses networkErrorMsg
                    // when the throwable has no message.
                    if (t.isNot404Error()) {
                        errorState.onNext(ErrorState.GetMoreCareerListFailed(t.message ?: networkErrorMsg, c))
                    }
                }
                .ignoreElement()
        }
    }

    /**
     * Company counterpart of loadMoreCareerRooms: it pages with companyPage and companyScrollable
     * and reports GetMoreCompanyListFailed.
     */
    private fun loadMoreCompanyRooms(c: ListTask.MoreCompanyMessengerRooms): Completable {
        DevLog.i("SearchViewModel getMoreCompanyMessengerRoom()")

        val keyword = c.keyword

        return if(!companyScrollable) {
            DevLog.i("SearchViewModel getMoreCompanyMessengerRoom() << scrollable : false")
            Completable.complete()
        } else {
            // The page advances before the request and is rolled back on error, so a retry
            // asks for the same page.
            ++companyPage
            DevLog.i("SearchViewModel getMoreCompanyMessengerRoom() << scrollable : true, companyPage : $companyPage")
            DevLog.i("SearchViewModel getMoreCompanyMessengerRoom() << filter : ${filterSelectedState.value}")

            repository.getSearchMessengerRoom(keyword, companyPage, browsingFilter = SearchFilter.Company)
                .doOnSubscribe {_progressDialogVisibilityState.onNext(true) }
                .doOnEvent { _, _ -> _progressDialogVisibilityState.onNext(false) }
                .doOnSuccess {
                    DevLog.i("SearchViewModel getMoreCompanyMessengerRoom() << onSuccess()")
                    companyRoomResponseState.onNext(it)

                    it.data?.rooms.orEmpty()
                        .let { roomList ->
                            sortRooms(roomList).also { sortedRoomList ->
                                if (companyPage == 1) {
                                    companyRoomListState.value = sortedRoomList.toMutableList()
                                } else {
                                    ((companyRoomListState.value ?: mutableListOf()) as MutableList<Room>).also { refreshedRoomList ->
                                        sortedRoomList.forEach { room ->
                                            refreshedRoomList.indexOfFirst { room1 -> room1.chttRoomNo == room.chttRoomNo }.also { index ->
                                                if(index > -1) {
                                                    refreshedRoomList[index] = room
                                                } else {
                                                    refreshedRoomList.add(room)
                                                }
                                            }
                                        }
                                        companyRoomListState.value = refreshedRoomList
                                    }
                                }
                            }
                        }

                    companyScrollable = (it.data?.totalPages ?: 1) > companyPage
                }
                .doOnError { t ->
                    DevLog.i("SearchViewModel getMoreCompanyMessengerRoom() << onError()")
                    // Rolled back like careerPage, so companyPage stays at the last page that
                    // loaded.
                    --companyPage
                    DevLog.printStackTrace(t)
                    if (t.isNot404Error()) {
                        errorState.onNext(ErrorState.GetMoreCompanyListFailed(t.message ?: networkErrorMsg, c))
                    }
                }
                .ignoreElement()
        }
    }

    /**
     * Always pushes a list to recentKeywordsState, an empty one when nothing is stored. Every
     * method that writes Preferences calls this afterwards to refresh subscribers.
     */
    private fun loadRecentKeywords() {
        Preferences.getKeywordListData().also {
            if (it.isNotEmpty()) {
                recentKeywordsState.onNext(it)
            } else {
                recentKeywordsState.onNext(emptyList())
            }
        }
    }

    /**
     * The emission sits inside fromAction, so onKeywordClicked fires when the queue subscribes to
     * the Completable, not when the task is enqueued.
     */
    private fun keywordClickTask(task: ListTask.KeywordClick): Completable {
        DevLog.i("SearchViewModel keywordClickTask()")
        return Completable.fromAction {
            onKeywordClicked.onNext(task.keywordModel)
        }
    }

    /**
     * Like keywordClickTask, but emits on onRoomClicked.
     */
    private fun roomClickTask(task: ListTask.RoomClick): Completable {
        DevLog.i("SearchViewModel roomClickTask()")
        return Completable.fromAction {
            onRoomClicked.onNext(task.room)
        }
    }

    /**
     * Returns a new list ordered by compareByLastSendDate; sortedWith is stable, so rooms that
     * compare equal keep their server order.
     */
    private fun sortRooms(rooms: List<Room>): List<Room> {
        return rooms.sortedWith() { room1, room2 ->
            compareByLastSendDate(room1, room2)
        }
    }

    /**
     * Orders rooms newest first by lastSendDate. Example: if room1 was sent earlier than room2,
     * d2.compareTo(d1) > 0, so room1 goes after room2.
     */
    private fun compareByLastSendDate(room1: Room, room2: Room): Int {
        // Rooms without a last sender go after rooms with one
        if (room1.lastSender.isNullOrBlank()) {
            return if (room2.lastSender.isNullOrBlank()) 0 else 1
        }
        if (room2.lastSender.isNullOrBlank()) {
            return -1
        }
        val d1 =
            try {
                // A null date is parsed as an empty string; a parse failure puts room1 after a
                // room2 whose date parses.
                parseTextDateTimeToCalendar(room1.lastSendDate ?: "")
            } catch (e: Exception) {
                return if (runCatching { parseTextDateTimeToCalendar(room2.lastSendDate ?: "") }.isFailure) 0 else 1
            }
        val d2 =
            try {
                parseTextDateTimeToCalendar(room2.lastSendDate ?: "")
            } catch (e: Exception) {
                // room1's date parsed but room2's did not, so room2 goes after room1.
                return -1
            }
        return d2.compareTo(d1)
    }
    // endregion function

    // region external use

    fun enqueueTask(task: ListTask) {
        // Tasks reach dispatchTask only through the subscription made in initViewModel.
        DevLog.i("SearchViewModel enqueueTask() << ${task::class.java.simpleName}")
        taskQueue.enqueue(task)
    }

    /**
     * Reports whether the lists for a filter are empty; a list that was never set counts as empty,
     * and All needs both lists empty.
     */
    fun checkEmptyList(filter: SearchFilter): Boolean {
        return when (filter) {
            SearchFilter.All -> (careerRoomListState.value?.size ?: 0) + (companyRoomListState.value?.size ?: 0) == 0
            SearchFilter.Career -> {
                careerRoomListState.value.isNullOrEmpty()
            }
            SearchFilter.Company -> {
                companyRoomListState.value.isNullOrEmpty()
            }
        }
    }

    /**
     * Starts a new search. The company request is subscribed only after the career request
     * completes, so a career failure skips the company fetch and goes straight to the error
     * callback.
     */
    fun getMessageList(keyword: String) {
        careerPage = 0
        companyPage = 0
        careerScrollable = false
        companyScrollable = false

        // Stored before fetching, so later load-more calls page through this keyword.
        keywordState.onNext(keyword)

        // Both fetch functions run their bodies here, while the chain is built, so both counters
        // are already 1 and both flags false before either request is sent.
        fetchCareerList(keyword)
            .andThen(fetchCompanyList(keyword))
            .subscribe({
                onFirstListLoaded()
            }, { t ->
                DevLog.i("SearchViewModel getMessageList() << onError()")
                DevLog.printStackTrace(t)
                // Only errors for which isNot404Error is true become GetListTaskFailed; the rest
                // end after logging.
                if (t.isNot404Error()) {
                    errorState.onNext(ErrorState.GetListTaskFailed(t.message ?: networkErrorMsg))
                }
            })
    }

    fun getMoreCareer() {
        // Queues the next career page for the keyword of the latest search; the task completes
        // without a request while careerScrollable is false.
        enqueueTask(ListTask.MoreCareerMessengerRooms(keywordState.value ?: ""))
    }

    fun getMoreCompany() {
        // Queues the next company page for the keyword of the latest search; it is gated by
        // companyScrollable.
        enqueueTask(ListTask.MoreCompanyMessengerRooms(keywordState.value ?: ""))
    }

    fun initViewModel() {
        // Queued tasks are dispatched only through this subscription, and each one becomes the
        // Completable that dispatchTask returns.
        taskSubscription = taskQueue.subscribe { dispatchTask(it) }
    }

    fun onClick(room: Room) {
        enqueueTask(ListTask.RoomClick(room))
    }

    fun onClickKeyword(keywordModel: KeywordModel) {
        enqueueTask(ListTask.KeywordClick(keywordModel))
    }

    /**
     * Re-emits the current filter, so filterSelectedState subscribers react again to the same
     * value; no request is made here.
     */
    fun refreshList() {
        DevLog.i("SearchViewModel refreshList()")
        filterSelectedState.value?.let {
            filterSelectedState.onNext(it)
        }
    }

    /**
     * Clears the stored history and then republishes it, which gives subscribers an empty list.
     */
    fun removeAllKeyword() {
        Preferences.saveKeywordListData(arrayListOf())
        loadRecentKeywords()
    }

    /**
     * Sends the delete analytics event, then removes the last stored entry with matching text.
     * With no match, nothing is saved or republished.
     */
    fun removeRecentKeyword(keyword: String) {
        GAFabricAnalytics.sendEventMessenger("msg_search_keyword_e_del_btn")
        val index = ArrayList(recentKeywordsState.value ?: listOf()).indexOfLast {
            it.keyword == keyword
        }
        if (index != -1) {
            ArrayList(recentKeywordsState.value ?: listOf()).also {
                it.removeAt(index)
                Preferences.saveKeywordListData(it)
                loadRecentKeywords()
            }
        }
    }

    /**
     * Keeps the history ordered oldest to newest: a new keyword is appended, and an existing one
     * gets its date refreshed and is moved to the end.
     */
    fun saveRecentKeyword(keyword: String) {
        val index = ArrayList(recentKeywordsState.value ?: listOf()).indexOfLast {
            it.keyword == keyword
        }
        if (index == -1) {
            ArrayList(recentKeywordsState.value ?: listOf()).also {
                // Drops the oldest entry when ten or more are stored, before appending. Example:
                // 10 entries become 9, then 10 after the add.
                if (it.size > 9) it.removeAt(0)
                it.add(KeywordModel().addKeyWord(keyword))
                Preferences.saveKeywordListData(it)
                loadRecentKeywords()
            }
        } else {
            ArrayList(recentKeywordsState.value ?: listOf()).also {
                val item = it[index]
                // The entry keeps its keyword but counts as newest: its date is refreshed and it
                // moves to the end.
                item.refreshDate()
                it.removeAt(index)
                it.add(item)
                Preferences.saveKeywordListData(it)
                loadRecentKeywords()
            }

        }
    }
    // endregion
    // endregion logic
}
