/*
 * Runs the messenger search screen: text typed into the search field, a tapped recent keyword, the
 * search icon, the keyboard search action or the "all" menu item sends the current keyword to
 * SearchViewModel.getMessageList. Results come back through the view model's Rx streams and two
 * LiveData room lists, which observeViewModel binds to the layout. For each of the career and
 * company categories, the screen shows a preview of at most three rooms and a full RecyclerView
 * that pages further when scrolled to its end. The `searching` flag and the view model's
 * filterSelectedState together decide which result layer is visible. The filter is written here by
 * the popup menu and the "more" buttons, and it is read back to redraw the screen.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.search

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.messenger.SearchFilter
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.feature.messenger.databinding.ActivitySearchBinding
import kr.co.talrera.brandapp.feature.messenger.databinding.LayoutRoomSearchBinding
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.rx.RxViewWrapper
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.StringUtil
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeCancel
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeFeedback
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeSuggest
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity

@AndroidEntryPoint
class SearchActivity :
    Hilt_SearchActivity(),
    PopupMenu.OnMenuItemClickListener {

    /**
     * Set in onCreate by DataBindingUtil. Every other method reads it, so none of them may run
     * before onCreate has set it.
     */
    private lateinit var binding: ActivitySearchBinding

    @Inject lateinit var preferences: PrefDefault

    /**
     * Each user action on this screen sends a fixed event name through this, and onCreate reports
     * the screen itself.
     */
    @Inject lateinit var gaFabricAnalytics: GAFabricAnalytics

    /**
     * Built in setupViews and anchored to btnCategory. This activity is its item-click listener.
     */
    private lateinit var popupMenu: PopupMenu

    /**
     * Not created in setupViews. The first recentKeywords emission creates it, when the keyword
     * RecyclerView still has no adapter.
     */
    private lateinit var keywordAdapter: KeywordAdapter
    /**
     * Each room adapter is created on the first emission of its LiveData list, which is detected
     * by its RecyclerView having no adapter yet.
     */
    private lateinit var careerAdapter: SearchRoomsAdapter
    private lateinit var companyAdapter: SearchRoomsAdapter

    /**
     * Becomes true whenever a search is requested and false when the field is emptied. The
     * filterSelectedState subscriber ignores emissions while this is false, so result layers stay
     * hidden on an empty field.
     */
    private var searching: Boolean = false
    /**
     * Holds the pending delayed search. It is replaced on each qualifying edit, and cancelled on
     * any non-blank edit, on empty text and in onDestroy.
     */
    private var searchTimer: Timer? = null

    private val viewModel: SearchViewModel by viewModels()

    /**
     * Used only by bindRoomItem, to read the JSON that lastMessage holds for automated message
     * types.
     */
    private val gson: Gson = Gson()

    private fun dismissPopupMenu() {
        popupMenu.dismiss()
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity reaches the started state.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        handleActivityResult(it)
    }

    /**
     * Binds every view-model stream to the views. Rx streams are added to compositeDisposable, and
     * the two room lists are LiveData observed with this activity as lifecycle owner.
     * initViewModel is called only after all of these are registered, so any emission it triggers
     * already has a subscriber.
     */
    private fun observeViewModel() {
        compositeDisposable += viewModel.recentKeywords.subscribe { keywords ->
            if (binding.keywordRecyclerView.adapter == null) {
                keywordAdapter = KeywordAdapter(this, viewModel)
                binding.keywordRecyclerView.adapter = keywordAdapter
                // Without an item animator, the full rebind after each submit redraws rows without
                // change animations.
                binding.keywordRecyclerView.itemAnimator = null
                binding.keywordRecyclerView.addItemDecoration(
                    DividerItemDecoration(this),
                )
            }
            keywordAdapter.submitList(keywords)
            keywordAdapter.notifyDataSetChanged()

            // No saved keywords shows the first-use layer. Any saved keyword shows the history
            // layer instead.
            if (keywords.isEmpty()) {
                binding.layerFirstKeyword.visibility = View.VISIBLE
                binding.layerInit.visibility = View.GONE
            } else {
                binding.layerFirstKeyword.visibility = View.GONE
                binding.layerInit.visibility = View.VISIBLE
            }
        }

        // customProgressView comes from the base activity. It is shown or dismissed to follow the
        // view model's flag.
        compositeDisposable += viewModel.progressDialogVisibilityState.subscribe { visible ->
            when (visible) {
                true -> customProgressView.show()
                false -> customProgressView.dismiss()
            }
        }

        // Taps on preview rows are sent through viewModel.onClick. Rooms arriving here open the
        // chat room.
        compositeDisposable += viewModel.onRoomClicked
            .subscribe { room ->
                DevLog.i("SearchActivity onRoomClicked << onNext()")
                goToChatRoom(room)
            }

        // Puts the tapped keyword into the field and searches at once. setText also fires the
        // textChanges listener, which schedules its own delayed search when the trimmed keyword
        // has two or more characters.
        compositeDisposable += viewModel.onKeywordClicked
            .subscribe {
                gaFabricAnalytics.sendEventMessenger("msg_search_keyword_btn")
                binding.editTextSearchKeyword.setText(it.keyword)
                try {
                    // A null keyword puts the cursor at 0. An exception from setSelection is
                    // swallowed; for example, a 250-character keyword cut to 200 by the length
                    // filter would make setSelection(250) fail.
                    binding.editTextSearchKeyword.setSelection(it.keyword?.length ?: 0)
                } catch (e: Exception) {
                }
                viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
                searching = true
                hideKeyboard()
            }

        // Acts only while searching. All shows the combined tab, while Career and Company show
        // their full list; in each case viewModel.checkEmptyList can swap that layer for the
        // no-data layer. Any other filter value leaves the views unchanged.
        compositeDisposable += viewModel.filterSelectedState
            .subscribe { filter ->
                if (searching) {
                    when (filter) {
                        SearchFilter.All -> {
                            binding.tvCategory.text = "전체 메시지"
                            binding.layerMenuTab.visibility = View.VISIBLE
                            binding.layerCareerRecyclerView.visibility = View.GONE
                            binding.layerCompanyRecyclerView.visibility = View.GONE
                            if (viewModel.checkEmptyList(SearchFilter.All)) {
                                binding.layerNoData.visibility = View.VISIBLE
                                binding.layerTotalTab.visibility = View.GONE
                            } else {
                                binding.layerNoData.visibility = View.GONE
                                binding.layerTotalTab.visibility = View.VISIBLE
                            }
                        }
                        SearchFilter.Career -> {
                            binding.tvCategory.text = "포지션"
                            binding.layerMenuTab.visibility = View.VISIBLE
                            binding.layerTotalTab.visibility = View.GONE
                            binding.layerCompanyRecyclerView.visibility = View.GONE
                            binding.layerNoData.visibility = View.GONE

                            if (viewModel.checkEmptyList(SearchFilter.Career)) {
                                binding.layerNoData.visibility = View.VISIBLE
                                binding.layerCareerRecyclerView.visibility = View.GONE
                            } else {
                                binding.layerNoData.visibility = View.GONE
                                binding.layerCareerRecyclerView.visibility = View.VISIBLE
                                binding.carrerRecyclerView.visibility = View.VISIBLE
                            }
                        }
                        SearchFilter.Company -> {
                            binding.tvCategory.text = "기업"
                            binding.layerMenuTab.visibility = View.VISIBLE
                            binding.layerTotalTab.visibility = View.GONE
                            binding.layerCareerRecyclerView.visibility = View.GONE
                            binding.layerCompanyRecyclerView.visibility = View.VISIBLE

                            if (viewModel.checkEmptyList(SearchFilter.Company)) {
                                binding.layerNoData.visibility = View.VISIBLE
                                binding.layerCompanyRecyclerView.visibility = View.GONE
                            } else {
                                binding.layerNoData.visibility = View.GONE
                                binding.layerCompanyRecyclerView.visibility = View.VISIBLE
                            }
                        }
                        else -> {}
                    }
                }
            }

        // After a successful first page, the current filter is emitted again so the subscriber
        // above redraws with the new data. A null or All value becomes All. The initial layer is
        // then hidden and the keyword is saved.
        compositeDisposable += viewModel.getFirstListSuccess
            .subscribe { state ->
                if (state) {
                    when (viewModel.filterSelectedState.value) {
                        SearchFilter.Career -> viewModel.filterSelectedState.onNext(SearchFilter.Career)
                        SearchFilter.Company -> viewModel.filterSelectedState.onNext(SearchFilter.Company)
                        else -> viewModel.filterSelectedState.onNext(SearchFilter.All)
                    }
                    binding.layerInit.visibility = View.GONE
                    viewModel.saveRecentKeyword(binding.editTextSearchKeyword.text.toString()) // 최근 검색어 데이터 - 리스트 성공 시
                }
            }

        // Both the preview header and the full-list header show the server's totalRooms, not the
        // number of rooms loaded so far.
        compositeDisposable += viewModel.getCareerRoomResponseState
            .subscribe { response ->
                binding.tvCareerListCount.text = response.data?.totalRooms.toString()
                binding.tvCareerListCountV2.text = response.data?.totalRooms.toString()
            }
        compositeDisposable += viewModel.getCompanyRoomResponseState
            .subscribe { response ->
                binding.tvCompanyListCount.text = response.data?.totalRooms.toString()
                binding.tvCompanyListCountV2.text = response.data?.totalRooms.toString()
            }

        // Rebuilds the career preview from scratch on each emission. With more than three rooms,
        // for example 5, only rows 0 to 2 are added and the more button switches the filter to
        // Career. With 1 to 3 rooms, all of them are added and the more button stays hidden. With
        // none, the count and total headers stay hidden.
        viewModel.careerRoomListState.observe(this) {
            binding.layerCareerTotal.visibility = View.GONE
            binding.layerCareerCount.visibility = View.GONE
            binding.layerCareerContent.removeAllViews()
            binding.btnCareerMore.visibility = View.GONE
            binding.layerCareerContent.requestLayout()

            if (it.size > 3) {
                for (i in 0 until 3) {
                    val roomView = bindRoomItem(it[i], LayoutRoomSearchBinding.inflate(layoutInflater))
                    // The click lambda captures the list from this emission, so each row opens the
                    // room it was built from.
                    roomView.container.setOnClickListener { _ -> viewModel.onClick(it[i]) }
                    binding.layerCareerContent.addView(roomView.root)
                }

                binding.btnCareerMore.visibility = View.VISIBLE
                binding.btnCareerMore.setOnClickListener {
                    viewModel.filterSelectedState.onNext(SearchFilter.Career)
                }
                binding.layerCareerCount.visibility = View.VISIBLE
                binding.layerCareerTotal.visibility = View.VISIBLE
            } else {
                if (it.isNotEmpty()) {
                    binding.layerCareerCount.visibility = View.VISIBLE
                    for (i in it.indices) {
                        val roomView = bindRoomItem(it[i], LayoutRoomSearchBinding.inflate(layoutInflater))
                        roomView.container.setOnClickListener { _ -> viewModel.onClick(it[i]) }
                        binding.layerCareerContent.addView(roomView.root)
                    }
                    binding.layerCareerCount.visibility = View.VISIBLE
                    binding.layerCareerTotal.visibility = View.VISIBLE
                }
                binding.btnCareerMore.visibility = View.GONE
            }

            // The adapter and its scroll listener are attached once. Attaching them on every
            // emission would stack one more paging listener each time.
            if (binding.carrerRecyclerView.adapter == null) {
                careerAdapter =
                    SearchRoomsAdapter(this, viewModel, SearchFilter.Career, preferences)
                binding.carrerRecyclerView.adapter = careerAdapter
                binding.carrerRecyclerView.itemAnimator = null

                // The cast requires the layout to give this RecyclerView a LinearLayoutManager.
                val manager = binding.carrerRecyclerView.layoutManager as LinearLayoutManager
                binding.carrerRecyclerView.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int,
                        ) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // childCount counts only the item views currently attached, so
                            // totalCount > itemCount means the loaded list is longer than what
                            // fits on screen.
                            val itemCount = manager.childCount
                            val totalCount = viewModel.careerRoomListState.value?.size ?: 0

                            // Pages only when scrolling stops with the last loaded item fully
                            // visible. For example, with 20 rooms loaded and 8 on screen, stopping
                            // with position 19 fully visible calls getMoreCareer. A list that fits
                            // on screen never pages here.
                            if ((newState == RecyclerView.SCROLL_STATE_IDLE) && totalCount > itemCount) {
                                val lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
                                if (lastVisibleItemPosition == totalCount - 1) {
                                    viewModel.getMoreCareer()
                                }
                            }
                        }
                    },
                )
            }
            // The same list feeds both the preview rows above and the full RecyclerView.
            careerAdapter.submitList(it)
            careerAdapter.notifyDataSetChanged()
        }

        // Works like the career observer: at most three preview rows, and a more button that
        // switches the filter to Company. Only the count header is toggled here, since there is no
        // separate total layer.
        viewModel.companyRoomListState.observe(this) {
            binding.layerCompanyCount.visibility = View.GONE
            binding.layerCompanyContent.removeAllViews()
            binding.btnCompanyMore.visibility = View.GONE

            binding.layerCompanyContent.requestLayout()

            if (it.size > 3) {
                for (i in 0 until 3) {
                    val roomView = bindRoomItem(it[i], LayoutRoomSearchBinding.inflate(layoutInflater))
                    roomView.container.setOnClickListener { _ -> viewModel.onClick(it[i]) }
                    binding.layerCompanyContent.addView(roomView.root)
                }
                binding.btnCompanyMore.visibility = View.VISIBLE
                binding.btnCompanyMore.setOnClickListener {
                    viewModel.filterSelectedState.onNext(SearchFilter.Company)
                }
                binding.layerCompanyCount.visibility = View.VISIBLE
            } else {
                if (it.isNotEmpty()) {
                    binding.layerCompanyCount.visibility = View.VISIBLE
                    for (i in it.indices) {
                        val roomView = bindRoomItem(it[i], LayoutRoomSearchBinding.inflate(layoutInflater))
                        roomView.container.setOnClickListener { _ -> viewModel.onClick(it[i]) }
                        binding.layerCompanyContent.addView(roomView.root)
                    }
                    binding.layerCompanyCount.visibility = View.VISIBLE
                }
                binding.btnCompanyMore.visibility = View.GONE
            }

            // Attached once, for the same reason as the career list.
            if (binding.companyRecyclerView.adapter == null) {
                companyAdapter =
                    SearchRoomsAdapter(this, viewModel, SearchFilter.Company, preferences)
                binding.companyRecyclerView.adapter = companyAdapter
                binding.companyRecyclerView.itemAnimator = null

                val manager = binding.companyRecyclerView.layoutManager as LinearLayoutManager
                binding.companyRecyclerView.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int,
                        ) {
                            super.onScrollStateChanged(recyclerView, newState)
                            val itemCount = manager.childCount
                            val totalCount = viewModel.companyRoomListState.value?.size ?: 0

                            // Same paging rule as the career list, except that it calls
                            // getMoreCompany.
                            if ((newState == RecyclerView.SCROLL_STATE_IDLE) && totalCount > itemCount) {
                                val lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
                                if (lastVisibleItemPosition == totalCount - 1) {
                                    viewModel.getMoreCompany()
                                }
                            }
                        }
                    },
                )
            }
            companyAdapter.submitList(it)
            companyAdapter.notifyDataSetChanged()
        }

        compositeDisposable += viewModel.errorState
            .subscribe { handleError(it) }

        viewModel.initViewModel()
    }

    /**
     * The order matters. The binding must exist before observeViewModel touches views, and
     * setupViews runs after observeViewModel because its text listener reads keywordAdapter, which
     * only the recentKeywords subscription creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gaFabricAnalytics.sendScreenMessenger("msg_search")

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)

        searching = false

        observeViewModel()

        setupViews()
    }

    /**
     * Cancelling the timer keeps a search that has not fired yet from ever firing. Clearing the
     * field means no later cancel targets the old timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
        searchTimer?.cancel()
        searchTimer = null
    }

    /**
     * Only "total" re-runs the search with the current text. Position and company just switch the
     * filter, so the subscriber shows the list already loaded for that category. A null or unknown
     * item returns false, so the menu treats it as unhandled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.total -> {
                gaFabricAnalytics.sendEventMessenger("msg_search_all_btn")
                viewModel.filterSelectedState.onNext(SearchFilter.All)
                viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
                searching = true
                dismissPopupMenu()
                true
            }
            R.id.position -> {
                gaFabricAnalytics.sendEventMessenger("msg_search_job_btn")
                viewModel.filterSelectedState.onNext(SearchFilter.Career)
                dismissPopupMenu()
                true
            }
            R.id.company -> {
                gaFabricAnalytics.sendEventMessenger("msg_search_com_btn")
                viewModel.filterSelectedState.onNext(SearchFilter.Company)
                dismissPopupMenu()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * This only logs the result code; nothing on this screen acts on the chat room's result.
     */
    private fun handleActivityResult(result: ActivityResult) {
        DevLog.i("SearchActivity onActivityResult() << ${result.resultCode}")
    }

    /**
     * Focuses the search field and asks for the soft keyboard. setupViews calls this at its end,
     * so the screen opens ready for typing.
     */
    private fun showKeyboard() {
        binding.editTextSearchKeyword.requestFocus()
        binding.editTextSearchKeyword.isFocusable = true
        binding.editTextSearchKeyword.isFocusableInTouchMode = true
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editTextSearchKeyword, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Fills a room row binding and builds its one-line preview. Any member state other than
     * "normal" gives a fixed notice. Otherwise the message type decides how lastMessage is read:
     * as plain text for "normal", or as JSON for the automated types. A null or unknown type gives
     * an empty preview.
     */
    private fun bindRoomItem(
        roomData: Room,
        view: LayoutRoomSearchBinding,
    ): LayoutRoomSearchBinding {
        view.room = roomData

        var previewText = when {
            roomData.memState != "normal" -> {
                "탈퇴한 기업의 메시지입니다."
            }
            else -> {
                // Feedback and suggest types take the parsed body, and cancel types take the
                // parsed header.
                when (roomData.messageType) {
                    null -> ""
                    "normal" -> roomData.lastMessage ?: ""
                    "offer_feedback",
                    "interview_feedback",
                    "announce_feedback",
                    -> {
                        // An empty or null lastMessage makes gson.fromJson return null, so the
                        // result is read with a safe call and falls back to an empty preview.
                        gson.fromJson(roomData.lastMessage ?: "", AutoMsgTypeFeedback::class.java)?.body ?: ""
                    }
                    "interview_cancel", "offer_cancel" -> {
                        gson.fromJson(roomData.lastMessage ?: "", AutoMsgTypeCancel::class.java)?.header ?: ""
                    }
                    "announcement", "interview", "request_offer_opened", "request_offer" -> {
                        gson.fromJson(roomData.lastMessage ?: "", AutoMsgTypeSuggest::class.java)?.body ?: ""
                    }
                    else -> ""
                }
            }
        }

        // When lastSender is "me", a fixed prefix is put in front of the preview. The combined
        // text is then run through StringUtil.fromHtml and stored as a plain string.
        if (roomData.lastSender == "me") {
            previewText = "나 : $previewText"
        }
        view.previewText = StringUtil.fromHtml(previewText).toString()

        return view
    }

    /**
     * Hides the soft keyboard using the search field's window token. It is called after the
     * delayed search, after a keyword tap and in onDestroy.
     */
    private fun hideKeyboard() {
        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.hideSoftInputFromWindow(binding.editTextSearchKeyword.windowToken, 0)
    }

    /**
     * Rooms with a null chttRoomNo are ignored. Otherwise the room goes in the "roomInfo" extra,
     * and this screen finishes right after launching the chat room.
     */
    private fun goToChatRoom(room: Room) {
        DevLog.i("SearchActivity goChatRoomActivity()")
        if (room.chttRoomNo != null) {
            val intent = Intent(this, ChatRoomActivity::class.java).apply {
                putExtra("roomInfo", room)
            }
            resultLauncher.launch(intent)
            finish()
        }
    }

    /**
     * Each failure shows a retry dialog with closeable set to false, and its closed callback
     * finishes the screen. Retry re-runs the first search with the current text for a list
     * failure. For a career or company paging failure, it re-enqueues the listTask carried by that
     * error.
     */
    private fun handleError(error: SearchViewModel.ErrorState) {
        DevLog.i("SearchActivity handleError() << $error")
        when (error) {
            is SearchViewModel.ErrorState.GetListTaskFailed -> {
                callRetryClosedDialog(
                    msg = error.message,
                    closeable = false,
                    retryCaller = {
                        viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
                    },
                    closed = { finish() },
                )
            }
            is SearchViewModel.ErrorState.GetMoreCareerListFailed -> {
                callRetryClosedDialog(
                    msg = error.message,
                    closeable = false,
                    retryCaller = {
                        viewModel.enqueueTask(task = error.listTask)
                    },
                    closed = { finish() },
                )
            }
            is SearchViewModel.ErrorState.GetMoreCompanyListFailed -> {
                callRetryClosedDialog(
                    msg = error.message,
                    closeable = false,
                    retryCaller = {
                        viewModel.enqueueTask(task = error.listTask)
                    },
                    closed = { finish() },
                )
            }
        }
    }

    /**
     * Sets up input filters, the filter popup, the text listener and the button handlers, then
     * opens the keyboard.
     */
    private fun setupViews() {
        // Emoji are filtered out and input is capped at 200 characters; a longer paste is cut to
        // 200.
        binding.editTextSearchKeyword.filters = arrayOf(
            FrameworkConst.EMOJI_FILTER,
            InputFilter.LengthFilter(200),
        )

        popupMenu = PopupMenu(this, binding.btnCategory).apply {
            menuInflater.inflate(R.menu.messenger_search_filter_menu, menu)
            setOnMenuItemClickListener(this@SearchActivity)
        }

        // textChanges emits the current text as soon as it is subscribed, so this runs once at
        // once with the empty field and takes the blank branch.
        binding.editTextSearchKeyword.textChanges()
            .subscribe(
                {
                    DevLog.v("editTextSearchKeyword $it")
                    // Any non-blank edit cancels the pending search, but only trimmed text of two
                    // or more characters schedules a new one. For example, "a" cancels and
                    // schedules nothing, while "ab" searches after the delay. searching becomes
                    // true only in that second case.
                    if (binding.editTextSearchKeyword.text.toString().trim().isNotEmpty()) {
                        searchTimer?.cancel()
                        // Search automatically 900ms after the last change
                        if (binding.editTextSearchKeyword.text.toString().trim().length > 1) {
                            // A fresh Timer is made per edit because a cancelled java.util.Timer
                            // cannot schedule again. Its task fires on the timer's own thread and
                            // posts the search to the main thread, which reads the text at fire
                            // time rather than the text that started it.
                            searchTimer = Timer()
                            searchTimer?.schedule(
                                object : TimerTask() {
                                    override fun run() {
                                        runOnUiThread {
                                            viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
                                            hideKeyboard()
                                        }
                                    }
                                },
                                900,
                            )
                            searching = true
                        }
                        // The clear button follows the raw text, which is non-empty whenever this
                        // branch runs.
                        if (it.isNotEmpty()) {
                            binding.btnCancel.visibility = View.VISIBLE
                        } else {
                            binding.btnCancel.visibility = View.GONE
                        }
                    } else {
                        // Blank text cancels the pending search and leaves searching mode, so
                        // filter emissions no longer redraw. It then returns to the history or
                        // first-use layer depending on the keyword adapter, and hides every result
                        // layer.
                        searchTimer?.cancel()
                        searching = false
                        binding.btnCancel.visibility = View.GONE

                        if (keywordAdapter.isEmpty()) {
                            binding.layerFirstKeyword.visibility = View.VISIBLE
                            binding.layerInit.visibility = View.GONE
                        } else {
                            binding.layerFirstKeyword.visibility = View.GONE
                            binding.layerInit.visibility = View.VISIBLE
                        }

                        binding.layerNoData.visibility = View.GONE
                        binding.layerMenuTab.visibility = View.GONE
                        binding.layerTotalTab.visibility = View.GONE
                        binding.layerCareerRecyclerView.visibility = View.GONE
                        binding.layerCompanyRecyclerView.visibility = View.GONE
                    }
                },
                ErrorLogger,
            )

        // The search icon searches at once with any non-blank text, including a single character
        // that the delayed search would skip.
        binding.btnSearchIcon.setOnClickListener {
            gaFabricAnalytics.sendEventMessenger("msg_search_icon_btn")
            if (binding.editTextSearchKeyword.text.toString().isBlank().not()) {
                viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
                searching = true
            }
        }

        // Only the search action is consumed. Other actions return false, so the field keeps its
        // default handling for them.
        binding.editTextSearchKeyword.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (binding.editTextSearchKeyword.text.toString()
                            .isBlank().not()
                    ) {
                        viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
                        searching = true
                    }
                    true
                }
                else -> false
            }
        }

        showKeyboard()

        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Clearing the text fires the textChanges listener, whose blank branch resets the screen
        // to the keyword view.
        RxViewWrapper.clicks(binding.btnCancel).subscribe {
            gaFabricAnalytics.sendEventMessenger("msg_search_del_btn")
            binding.editTextSearchKeyword.setText("")
            binding.btnCancel.visibility = View.GONE
        }

        RxViewWrapper.clicks(binding.btnCategory).subscribe {
            popupMenu.show()
        }

        // Asks the view model to remove every saved keyword.
        binding.btnRemoveAllKeyword.setOnClickListener {
            gaFabricAnalytics.sendEventMessenger("msg_search_keyword_del_btn")
            viewModel.removeAllKeyword()
        }
    }

    /**
     * Error consumer for the text-change stream. It prints the stack trace and writes a debug log
     * line.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
            DevLog.d(Unit.toString())
        }
    }

    /**
     * Draws a divider under each attached child of the keyword list. For a child whose bottom is
     * at B, the divider spans from B plus the 20 dp offset to that point plus 1 dp, running from
     * the child's left edge to the parent's right edge. It sets no item offsets, so the layout
     * reserves no extra gap for it.
     */
    inner class DividerItemDecoration(
        context: Context,
    ) : RecyclerView.ItemDecoration() {

        private val divider: Drawable? = ContextCompat.getDrawable(
            context,
            R.drawable.divider_messenger_rooms,
        )

        private val dividerHeight = dpToPx(1)
        private val dividerOffset = dpToPx(20)

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            (0 until parent.childCount).forEach { i ->
                val child = parent.getChildAt(i) ?: return

                divider!!.setBounds(
                    child.left,
                    child.bottom + dividerOffset,
                    parent.right,
                    child.bottom + dividerOffset + dividerHeight,
                )
                divider.draw(c)
            }
        }
    }
}
