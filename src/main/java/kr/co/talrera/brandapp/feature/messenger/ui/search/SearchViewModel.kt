/*
 * Holds the state of a messenger search screen that lists career rooms and company rooms matching
 * a keyword, along with a stored list of recent keywords. getMessageList resets paging, requests
 * the first career page and, only after that completes, the first company page, then reports the
 * outcome on getFirstListSuccess or errorState. Later pages, room clicks and keyword clicks become
 * ListTask values that are pushed into taskQueue and turned into Completables by runListTask once
 * initViewModel has subscribed. Each page is sorted by sortRooms and merged into
 * careerRoomListState or companyRoomListState, and the page counters and scrollable flags decide
 * whether another page may be requested.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.search

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository
import kr.co.talrera.brandapp.domain.repository.messenger.SearchFilter
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSearchMessengerRoom
import kr.co.talrera.brandapp.libraries.framework.ui.BaseViewModel
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.RxSyncedTaskQueue
import kr.co.talrera.brandapp.libraries.framework.util.isNot404Error
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.KeywordModel
import kr.co.talrera.brandapp.models.remote.response.messenger.Room

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: MessengerRepository,
    private val preferences: PrefDefault,
    private val gaFabricAnalytics:GAFabricAnalytics,
    private val getSearchMessengerRoom: GetSearchMessengerRoom,
) : BaseViewModel() {
    /**
     * Work items routed through taskQueue; the when in runListTask is exhaustive over these four,
     * so any new subclass needs a branch there.
     */
    sealed class ListTask{
        class MoreCareerMessengerRooms(val keyword : String) : ListTask()
        class MoreCompanyMessengerRooms(val keyword : String) : ListTask()
        class RoomClick(val room: Room) : ListTask()
        class KeywordClick(val keywordModel: KeywordModel) : ListTask()
    }
    /**
     * Failures pushed to errorState. The paging variants carry the ListTask that failed, which can
     * be handed back to enqueueTask to ask for the same page again.
     */
    sealed class ErrorState{
        class GetMoreCareerListFailed(val message : String,val listTask: ListTask) : ErrorState()
        class GetMoreCompanyListFailed(val message : String,val listTask: ListTask) : ErrorState()
        class GetListTaskFailed(val message : String) : ErrorState()
    }
    /**
     * Last keyword passed to getMessageList; getMoreCareer and getMoreCompany read it so that
     * later pages use the same search.
     */
    private val keywordSubject = BehaviorSubject.create<String>()
    /**
     * Receives every raw career response, for the first page and for each further page, before its
     * rooms are merged.
     */
    val getCareerRoomResponseState = BehaviorSubject.create<GetRoomListResponse>()
    val getCompanyRoomResponseState = BehaviorSubject.create<GetRoomListResponse>()
    val careerRoomListState = MutableLiveData<MutableList<Room>>()
    val companyRoomListState = MutableLiveData<MutableList<Room>>()
    /**
     * Starts at SearchFilter.All. In this class it is only logged by the paging methods and
     * re-emitted by refreshList; each request passes its own Career or Company filter instead.
     */
    val filterSelectedState  = BehaviorSubject.createDefault(SearchFilter.All)
    /**
     * Emits true only after both the career first page and the company first page have succeeded.
     */
    val getFirstListSuccess = PublishSubject.create<Boolean>()
    val errorState = PublishSubject.create<ErrorState>()
    val onRoomClicked = PublishSubject.create<Room>()
    val recentKeywords = BehaviorSubject.create<List<KeywordModel>>()
    val onKeywordClicked = PublishSubject.create<KeywordModel>()
    /**
     * Last requested page: 0 after getMessageList resets it, 1 once a first-page request is built,
     * then one higher for each further page and one lower again on a failure.
     */
    private var careerPage = 0
    private var companyPage = 0
    private var taskSubscription: Disposable? = null
    /**
     * Starts true and is set false while a first page loads; afterwards it holds whether the last
     * response reported more pages than careerPage. While it is false, paging tasks complete
     * without a network call.
     */
    private var careerScrollable = true
    private var companyScrollable = true
    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs before taskQueue
     * below exists and must not touch it. It also ensures recentKeywords holds a value before
     * saveRecentKeyword copies it.
     */
    init {
        loadRecentKeywords()
    }
    /**
     * Emits a list on both paths, so every save or removal is followed by a fresh emission of what
     * preferences now holds.
     */
    private fun loadRecentKeywords() {
        val keywordList = preferences.keywordListData
        if (keywordList.isNotEmpty()) {
            recentKeywords.onNext(keywordList)
        } else {
            recentKeywords.onNext(emptyList())
        }
    }

    private val taskQueue = RxSyncedTaskQueue<ListTask>()
    /**
     * A missing list value counts as size 0. For example, with All, 0 career rooms and 2 company
     * rooms sum to 2, which gives false; Career and Company each check one list only.
     */
    fun checkEmptyList(filter: SearchFilter):Boolean{
        return  when(filter){
            SearchFilter.All -> {
                (careerRoomListState.value?.size ?: 0) +
                (companyRoomListState.value?.size ?: 0) == 0
            }
            SearchFilter.Career -> (careerRoomListState.value?.size ?: 0) == 0
            SearchFilter.Company -> (companyRoomListState.value?.size ?: 0) == 0
        }
    }
    /**
     * Clicks go through taskQueue like paging requests; onRoomClicked fires only when the
     * Completable from roomClickTask is subscribed, because Completable.fromAction runs its action
     * lazily.
     */
    fun onClick(room: Room){
        enqueueTask(ListTask.RoomClick(room))
    }
    fun onClickKeyword(keywordModel: KeywordModel){
        enqueueTask(ListTask.KeywordClick(keywordModel))
    }
    private fun emitRoomClick(task: ListTask.RoomClick){
        onRoomClicked.onNext(task.room)
    }
    private fun emitKeywordClick(task: ListTask.KeywordClick){
        onKeywordClicked.onNext(task.keywordModel)
    }
    /**
     * runListTask is reached only through this subscription, and the returned Disposable is kept
     * in taskSubscription.
     */
    fun initViewModel(){
        taskSubscription = taskQueue.subscribe { task ->
            runListTask(task)
        }
    }

    /**
     * sortedWith is a stable sort, so rooms that compare as equal keep the order in which the
     * server sent them.
     */
    private fun sortRooms(rooms: List<Room>): List<Room> {
        return rooms.sortedWith { room1, room2 ->
            compareByLastSendDate(room1, room2)
        }
    }

    // 마지막 발신자가 없는 방은 뒤로, 나머지는 최근 발신일 순
    private fun compareByLastSendDate(room1: Room, room2: Room): Int {
        // If both senders are blank the rooms compare equal and keep their server order.
        if (room1.lastSender.isNullOrBlank()) return if (room2.lastSender.isNullOrBlank()) 0 else 1
        if (room2.lastSender.isNullOrBlank()) return -1

        // A missing date becomes "", which is parsed like any other text. A room whose date cannot
        // be parsed sorts after a room whose date can be parsed.
        val dateToday = try {
            parseTextDateTimeToCalendar(room1.lastSendDate ?: "")
        } catch (e: Exception) {
            // room1's date failed to parse: if room2's also fails, the two are equal (0);
            // otherwise room1 goes after room2 (1).
            return if (runCatching { parseTextDateTimeToCalendar(room2.lastSendDate ?: "") }.isFailure) 0 else 1
        }
        val datePre = try {
            parseTextDateTimeToCalendar(room2.lastSendDate ?: "")
        } catch (e: Exception) {
            return -1
        }
        // Compares room2 against room1, which puts the newest room first. If room1 was sent later,
        // room2's date is smaller, the result is negative and room1 sorts ahead.
        return datePre.compareTo(dateToday)
    }

    /**
     * Achieve: 커리어 채팅 리스트 가져오기
     */
    private fun getCareerList2(keyword: String): Completable {
        DevLog.i("SearchViewModel getCareerList()")
        // Each call restarts at page 1 and blocks paging until this response arrives, so the
        // success branch below sees page 1 and replaces the whole list.
        careerPage = 1
        careerScrollable = false
        val params = GetSearchMessengerRoom.Params(keyword, careerPage, filter = SearchFilter.Career)

        // The progress dialog is shown on subscribe and hidden by doOnEvent after either success
        // or error.
        return getSearchMessengerRoom.get(params)
            .doOnSubscribe { _progressDialogVisibilityState.onNext(true) }
            .doOnEvent { _, _ -> _progressDialogVisibilityState.onNext(false) }
            .doOnSuccess { response ->
                DevLog.i("SearchViewModel getCareerList() << onSuccess()")
                getCareerRoomResponseState.onNext(response)
                val sortedRooms = sortRooms(response.data?.rooms ?: emptyList())
                if (careerPage == 1) {
                    careerRoomListState.value = sortedRooms.toMutableList()
                } else {
                    val currentList = careerRoomListState.value ?: mutableListOf()
                    sortedRooms.forEach { newRoom ->
                        val index = currentList.indexOfFirst { it.chttRoomNo == newRoom.chttRoomNo }
                        if (index > -1) {
                            currentList[index] = newRoom
                        } else {
                            currentList.add(newRoom)
                        }
                    }
                    careerRoomListState.value =     currentList
                }
                // A missing totalPages counts as 1. For example, totalPages 3 after page 1 gives
                // true, so page 2 may be requested; after page 3 it gives false.
                careerScrollable = (response.data?.totalPages ?: 1) > careerPage
            }
            .doOnError(CareerErrorLogger)
            .ignoreElement()
    }
    /**
     * Achieve: 컴퍼니 채팅 리스트 가져오기
     */
    private fun getCompanyList2(keyword: String): Completable {
        DevLog.i("SearchViewModel getCompanyList()")
        // Same steps as getCareerList2, applied to the company counter, flag, list and response
        // subject.
        companyPage = 1
        companyScrollable = false
        val params = GetSearchMessengerRoom.Params(keyword, companyPage, filter = SearchFilter.Company)

        return getSearchMessengerRoom.get(params)
            .doOnSubscribe { _progressDialogVisibilityState.onNext(true) }
            .doOnEvent { _, _ -> _progressDialogVisibilityState.onNext(false) }
            .doOnSuccess { response ->
                DevLog.i("SearchViewModel getCompanyList() << onSuccess()")
                getCompanyRoomResponseState.onNext(response)
                val sortedRooms = sortRooms(response.data?.rooms ?: emptyList())
                if (companyPage == 1) {
                    companyRoomListState.value = sortedRooms.toMutableList()
                } else {
                    val currentList = companyRoomListState.value ?: mutableListOf()
                    sortedRooms.forEach { newRoom ->
                        val index = currentList.indexOfFirst { it.chttRoomNo == newRoom.chttRoomNo }
                        if (index > -1) {
                            currentList[index] = newRoom
                        } else {
                            currentList.add(newRoom)
                        }
                    }
                    companyRoomListState.  value = currentList
                }
                companyScrollable = (response.data?.totalPages ?: 1) > companyPage
            }
            .doOnError(CompanyErrorLogger)
            .ignoreElement()
    }


    private fun notifyFirstListSuccess() {
        DevLog.i("SearchViewModel getMessageList() << onSuccess()")
        getFirstListSuccess.onNext(true)
    }

    /**
     * Achieve: 메세지 리스트 가져오기
     */
    fun getMessageList(keyword: String) {
            // Resetting both counters and flags makes any paging task that runs before the new
            // first pages arrive complete without a request.
            careerPage = 0
            companyPage = 0
            careerScrollable = false
            companyScrollable = false
            // Stored before the requests so that later paging reads this keyword.
            keywordSubject.onNext(keyword)
                // getCompanyList2 is called while this chain is built, so the company counter and
                // flag reset at once, but its request is sent only after the career request
                // completes. A career failure skips the company request and goes straight to the
                // error callback.
                getCareerList2(keyword)
                    .andThen(getCompanyList2(keyword))
                    .subscribe(
                        {
                            notifyFirstListSuccess()
                        },
                        {
                            DevLog.i("SearchViewModel getMessageList() << onError()")
                            DevLog.printStackTrace(it)
                            // Errors for which isNot404Error() is false are logged but not
                            // reported on errorState; a null message falls back to
                            // getNetworkErrorMsg().
                            if (it.isNot404Error()) {
                                errorState.onNext(ErrorState.GetListTaskFailed(it.message ?: getNetworkErrorMsg()))
                            }
                        }
                    )
       }

    /**
     * Achieve: 커리어 다음 리스트 가져오기
     */
    private fun getMoreCareerMessengerRoom2(c: ListTask.MoreCareerMessengerRooms): Completable {
        DevLog.i("SearchViewModel getMoreCareerMessengerRoom()")
        val keyword = c.keyword
        // When paging is blocked, the task completes immediately and careerPage stays as it is.
        return if (!careerScrollable) {
            DevLog.i("SearchViewModel getMoreCareerMessengerRoom() << scrollable : false")
            Completable.complete()
        } else {
            // The ++careerPage inside this log string is the only place the page advances. The
            // argument is evaluated whatever DevLog does with it, so removing or editing this line
            // changes paging.
            DevLog.i("SearchViewModel getMoreCareerMessengerRoom() << scrollable : true, careerPage : ${++careerPage}")
            // Only logged; the request below always uses SearchFilter.Career.
            val filter = filterSelectedState.value
            DevLog.i("SearchViewModel getMoreCareerMessengerRoom() << filter : $filter")
            // Remembers which page this request asked for, so the rollback in doOnError can check
            // it.
            val requestedPage = careerPage

            val params = GetSearchMessengerRoom.Params(keyword, careerPage, filter = SearchFilter.Career)

            getSearchMessengerRoom.get(params)
                .doOnSubscribe { _progressDialogVisibilityState.onNext(true) }
                .doOnEvent { _, _ -> _progressDialogVisibilityState.onNext(false) }
                .doOnSuccess { response ->
                    DevLog.i("SearchViewModel getMoreCareerMessengerRoom() << onSuccess()")
                    getCareerRoomResponseState.onNext(response)
                    val sortedRooms = sortRooms(response.data?.rooms ?: emptyList())
                    // careerPage is 1 here only when paging started from page 0, as it does before
                    // any getMessageList call; in that case the page replaces the list.
                    if (careerPage == 1) {
                        careerRoomListState.value = sortedRooms.toMutableList()
                    } else {
                        // Merges into the existing list instance. A room whose chttRoomNo is
                        // already present is replaced in place, and any other room is appended.
                        // Only the new page is sorted, so appended rooms follow all earlier rooms
                        // whatever their dates.
                        val currentList = careerRoomListState.value ?: mutableListOf()
                        sortedRooms.forEach { newRoom ->
                            val index = currentList.indexOfFirst { it.chttRoomNo == newRoom.chttRoomNo }
                            if (index > -1) {
                                currentList[index] = newRoom
                            } else {
                                currentList.add(newRoom)
                            }
                        }
                        careerRoomListState.value =     currentList
                    }
                    // If the request fails, careerPage is stepped back and careerScrollable keeps
                    // its old value, so a retry asks for the same page.
                    careerScrollable = (response.data?.totalPages ?: 1) > careerPage
                }
                .doOnError { throwable ->
                    DevLog.i("SearchViewModel getMoreCareerMessengerRoom() << onError()")
                    // The rollback applies only if nothing has moved the counter since. For
                    // example, a failed request for page 3 sets careerPage back to 2, but if
                    // getMessageList has meanwhile set it to 1, it stays at 1.
                    if (careerPage == requestedPage) careerPage = requestedPage - 1
                    DevLog.printStackTrace(throwable)
                    // The failed task c is attached so that the same request can be enqueued
                    // again.
                    if (throwable.isNot404Error()) errorState.onNext(ErrorState.GetMoreCareerListFailed(throwable.message ?: getNetworkErrorMsg(),c))
                }
                .ignoreElement()
        }
    }
    /**
     * Achieve: 컴퍼니 다음 리스트 가져오기
     */
    private fun getMoreCompanyMessengerRoom2(c: ListTask.MoreCompanyMessengerRooms): Completable {
        DevLog.i("SearchViewModel getMoreCompanyMessengerRoom()")
        val keyword = c.keyword
        return if (!companyScrollable) {
            DevLog.i("SearchViewModel getMoreCompanyMessengerRoom() << scrollable : false")
            Completable.complete()
        } else {
            // As with careerPage, the ++companyPage in this string is what advances the page, so
            // editing the log line changes paging.
            DevLog.i("SearchViewModel getMoreCompanyMessengerRoom() << scrollable : true, companyPage : ${++companyPage}")
            val filter = filterSelectedState.value
            DevLog.i("SearchViewModel getMoreCompanyMessengerRoom() << filter : $filter")
            val requestedPage = companyPage

            val params = GetSearchMessengerRoom.Params(keyword, companyPage, filter = SearchFilter.Company)

            getSearchMessengerRoom.get(params)
                .doOnSubscribe { _progressDialogVisibilityState.onNext(true) }
                .doOnEvent { _, _ -> _progressDialogVisibilityState.onNext(false) }
                .doOnSuccess { response ->
                    DevLog.i("SearchViewModel getMoreCompanyMessengerRoom() << onSuccess()")
                    getCompanyRoomResponseState.onNext(response)
                    val sortedRooms = sortRooms(response.data?.rooms ?: emptyList())
                    if (companyPage == 1) {
                        companyRoomListState.value = sortedRooms.toMutableList()
                    } else {
                        val currentList = companyRoomListState.value ?: mutableListOf()
                        sortedRooms.forEach { newRoom ->
                            val index = currentList.indexOfFirst { it.chttRoomNo == newRoom.chttRoomNo }
                            if (index > -1) {
                                currentList[index] = newRoom
                            } else {
                                currentList.add(newRoom)
                            }
                        }
                        companyRoomListState.value =     currentList
                    }
                    companyScrollable = (response.data?.totalPages ?: 1) > companyPage
                }
                .doOnError { throwable ->
                    DevLog.i("SearchViewModel getMoreCompanyMessengerRoom() << onError()")
                    // Steps back only if companyPage still holds the page this request asked for,
                    // so a retry asks for that page again and any reset made in the meantime is
                    // kept.
                    if (companyPage == requestedPage) companyPage = requestedPage - 1
                    DevLog.printStackTrace(throwable)
                    if (throwable.isNot404Error()) errorState.onNext(ErrorState.GetMoreCompanyListFailed(throwable.message ?: getNetworkErrorMsg(),c))
                }
                .ignoreElement()
        }
    }
    /**
     * Every ListTask enters through here, including one taken from a GetMoreCareerListFailed or
     * GetMoreCompanyListFailed error.
     */
    fun enqueueTask(task: ListTask) {
        DevLog.i("SearchViewModel enqueueTask() << " + task.javaClass.simpleName)
        taskQueue.enqueue(task)
    }
    fun getMoreCareer(){
        // Uses the last keyword from getMessageList, or "" if none was given. In that case
        // careerScrollable still has its initial true, so page 1 is requested.
        enqueueTask(ListTask.MoreCareerMessengerRooms(keywordSubject.value ?: ""))
    }
    fun getMoreCompany(){
        enqueueTask(ListTask.MoreCompanyMessengerRooms(keywordSubject.value ?: ""))
    }
    /**
     * The paging branches already advance their page counter when this is called; the network
     * request and the click emissions wait until the returned Completable is subscribed.
     */
    private fun runListTask(task: ListTask): Completable {
        DevLog.i("SearchViewModel taskQueue onNext() : " + task.javaClass.simpleName)
        return when (task) {
            is ListTask.MoreCareerMessengerRooms -> getMoreCareerMessengerRoom2(task)
            is ListTask.MoreCompanyMessengerRooms -> getMoreCompanyMessengerRoom2(task)
            is ListTask.RoomClick -> roomClickTask(task)
            is ListTask.KeywordClick -> keywordClickTask(task)
        }

    }
    private fun keywordClickTask(task: ListTask.KeywordClick): Completable {
        DevLog.i("SearchViewModel keywordClickTask()")
        return Completable.fromAction { emitKeywordClick(task) }
    }
    private fun roomClickTask(task: ListTask.RoomClick): Completable {
        DevLog.i("SearchViewModel roomClickTask()")

        return Completable.fromAction { emitRoomClick(task) }
    }

    /**
     * Re-emits the current filter so that subscribers of filterSelectedState run again with an
     * unchanged value; nothing is emitted if the subject holds no value.
     */
    fun refreshList() {
        DevLog.i("SearchViewModel refreshList()")
        filterSelectedState.value?.let { current ->
            filterSelectedState.onNext(current)
        }
    }

    fun saveRecentKeyword(keyword: String) {
        // Copies the current list; recentKeywords always holds a value because init loaded it.
        val keywordList = ArrayList<KeywordModel>(recentKeywords.value)
        var isExistKeyword = false
        var position = -1
        // If the keyword appears more than once, position ends at its last occurrence.
        keywordList.forEachIndexed { index, keywordModel ->
            if(keywordModel.keyword == keyword){
                isExistKeyword = true
                position = index
            }
        }
        // A known keyword gets refreshDate() and moves to the end; for example, [a, b, c] with b
        // becomes [a, c, b].
        if(isExistKeyword){
            val keywordModel = keywordList[position]
            keywordModel.refreshDate()
            keywordList.removeAt(position)
            keywordList.add(keywordModel)
            preferences.saveKeywordListData(keywordList)
            loadRecentKeywords()
        }
        else{
            // Caps the list at ten: with ten entries, index 0 is removed before the new keyword is
            // appended, which leaves ten.
            if(keywordList.size > 9) {
                try {  keywordList.removeAt(0) } catch (_: Exception) {

                }
            }
            // New keywords are appended, so the most recently saved entry is always last.
            keywordList.add(KeywordModel().addKeyWord(keyword))
            // Saves, then reloads from preferences so that recentKeywords emits the stored list.
            preferences.saveKeywordListData(keywordList)
            loadRecentKeywords()
        }
    }
    /**
     * Stores an empty list; the reload then emits an empty list.
     */
    fun removeAllKeyword(){
        val emptylist = mutableListOf<KeywordModel>()
        preferences.saveKeywordListData(emptylist)
        loadRecentKeywords()
    }

    fun removeRecentKeyword(keyword: String) {
        // The event is sent before the lookup, so it goes out even when the keyword is not in the
        // list.
        gaFabricAnalytics.sendEventMessenger("msg_search_keyword_e_del_btn")
        val keywordList = ArrayList<KeywordModel>(recentKeywords.value)
        var isExistKeyword = false
        var position = -1
        keywordList.forEachIndexed { index, keywordModel ->
            if(keywordModel.keyword == keyword){
                isExistKeyword = true
                position = index
            }
        }
        // Only the last matching entry is removed; when nothing matches, nothing is saved or
        // emitted.
        if(isExistKeyword){
            keywordList.removeAt(position)
            preferences.saveKeywordListData(keywordList)
            loadRecentKeywords()
        }
    }
}
