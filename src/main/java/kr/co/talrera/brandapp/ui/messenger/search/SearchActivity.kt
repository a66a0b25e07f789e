/*
 * Runs the messenger search screen: typed keywords, taps on recent keywords, the search icon and
 * the keyboard's search action all call viewModel.getMessageList, and the activity redraws from
 * the view model's Rx streams and LiveData. Results arrive as two lists, career rooms and company
 * rooms. Each list gets up to three inline previews in the combined tab and a full paging
 * RecyclerView, and filterSelectedState picks which of the three layouts shows. The searchActive
 * flag gates filter rendering, so clearing the text returns to the recent-keyword layout. Tapping
 * a room opens the chat room and finishes this screen.
 */
package kr.co.talrera.brandapp.ui.messenger.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jakewharton.rxbinding4.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Timer
import java.util.TimerTask
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.databinding.ActivitySearchBinding
import kr.co.talrera.brandapp.databinding.LayoutRoomSearchBinding
import kr.co.talrera.brandapp.models.response.messenger.KeywordModel
import kr.co.talrera.brandapp.models.response.messenger.Room
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.AutoMsgTypeCancel
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.AutoMsgTypeFeedback
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.AutoMsgTypeSuggest
import kr.co.talrera.brandapp.network.repository.SearchFilter
import kr.co.talrera.brandapp.rx.RxViewWrapper
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.util.GAFabricAnalytics
import kr.co.talrera.brandapp.util.StringUtil

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(), PopupMenu.OnMenuItemClickListener {

    private val viewModelLazy = viewModels<SearchViewModel>()

    private val viewModel: SearchViewModel get() = viewModelLazy.value

    /**
     * The result is only logged; nothing on this screen acts on it.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        DevLog.i("SearchActivity onActivityResult() << ${it.resultCode}")
    }

    private lateinit var binding: ActivitySearchBinding

    private lateinit var popupMenu: PopupMenu

    /**
     * Holds the pending debounced search. Each keystroke cancels it before scheduling a new one,
     * and onDestroy cancels it so no scheduled search posts to the UI after destruction.
     */
    private var searchTimer: Timer? = null

    private lateinit var keywordAdapter: KeywordAdapter

    private lateinit var careerAdapter: SearchRoomsAdapter
    private lateinit var companyAdapter: SearchRoomsAdapter

    /**
     * Set once a search has started. While false, filterSelectedState emissions are ignored, so
     * the result layouts stay hidden when the box is blank.
     */
    private var searchActive = false

    /**
     * Reused by setRoomPreview to parse the JSON payloads of automated messages.
     */
    private val gson = Gson()

    // Binds the room and builds the preview text of its last message
    private fun setRoomPreview(roomData: Room, view: LayoutRoomSearchBinding): LayoutRoomSearchBinding {
        view.room = roomData
        // Any memState other than "normal" replaces the preview with a fixed notice, whatever the
        // message type.
        val msgNullCheck = if (roomData.memState != "normal") {      // 탈퇴한 기업 처리
            "탈퇴한 기업의 메시지입니다."
        } else {
            // For automated types, lastMessage holds JSON, and each group parses into its own
            // model. The preview shows the body for suggest and feedback types and the header for
            // cancel types. A null lastMessage becomes an empty string, which Gson parses to null,
            // so the preview falls back to empty, as it does for unknown types.
            when (roomData.messageType) {
                "normal" -> roomData.lastMessage ?: ""
                "interview", "announcement", "request_offer", "request_offer_opened" -> {
                    gson.fromJson(roomData.lastMessage.orEmpty(), AutoMsgTypeSuggest::class.java)?.body ?: ""
                }
                "interview_cancel", "offer_cancel" -> {
                    gson.fromJson(roomData.lastMessage.orEmpty(), AutoMsgTypeCancel::class.java)?.header ?: ""
                }
                "interview_feedback", "offer_feedback", "announce_feedback" -> {
                    gson.fromJson(roomData.lastMessage.orEmpty(), AutoMsgTypeFeedback::class.java)?.body ?: ""
                }
                else -> ""
            }
        }

        // When lastSender is "me", the text gets a prefix; for example, body "Hi" becomes "나 :
        // Hi". The result then goes through fromHtml and back to a plain string, so HTML markup in
        // message bodies is flattened.
        view.previewText =
            StringUtil.fromHtml(if (roomData.lastSender == "me") "나 : $msgNullCheck" else msgNullCheck).toString()
        return view
    }

    private fun initViewModel() {
        // The adapter is built only on the first emission, because the null-adapter check is false
        // afterwards. Later emissions just resubmit. With no recent keywords, the first-use layout
        // shows instead of the keyword list.
        compositeDisposable += viewModel.recentKeywords.subscribe { list: List<KeywordModel> ->
            if (binding.keywordRecyclerView.adapter == null) {
                keywordAdapter = KeywordAdapter(this@SearchActivity, viewModel)
                binding.keywordRecyclerView.apply {
                    adapter = keywordAdapter
                    itemAnimator = null
                    addItemDecoration(DividerItemDecoration(this@SearchActivity))
                }
            }
            keywordAdapter.submitList(list)
            // Forces a full rebind in addition to submitList.
            keywordAdapter.notifyDataSetChanged()

            if (list.isEmpty()) {
                binding.layerFirstKeyword.visibility = View.VISIBLE
                binding.layerInit.visibility = View.GONE
            } else {
                binding.layerFirstKeyword.visibility = View.GONE
                binding.layerInit.visibility = View.VISIBLE
            }
        }

        compositeDisposable += viewModel.progressDialogVisibilityState.subscribe {
            if (it) {
                customProgressView.show()
            } else {
                customProgressView.dismiss()
            }
        }

        // Fed by viewModel.onClick, which the inline previews below call for their rooms.
        compositeDisposable += viewModel.onRoomClicked.subscribe {
            DevLog.i("SearchActivity onRoomClicked << onNext()")
            openChatRoom(it)
        }

        // A recent-keyword tap fills the box, moves the cursor to the end and searches at once.
        // Setting the text also fires the text-change stream, which schedules its own debounced
        // search for keywords longer than one character. Any exception from setSelection is
        // ignored.
        compositeDisposable += viewModel.onKeywordClicked.subscribe {
            GAFabricAnalytics.sendEventMessenger("msg_search_keyword_btn")
            binding.editTextSearchKeyword.setText(it.keyword)
            try {
                binding.editTextSearchKeyword.setSelection(it.keyword?.length ?: 0)
            } catch (e: Exception) {
            }
            viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
            searchActive = true
            hideKeyboard()
        }

        // Chooses one of three result layouts. All shows the combined tab with inline previews,
        // while Career and Company show their full RecyclerViews. Each case switches to
        // layerNoData when checkEmptyList reports the chosen filter empty. Emissions arriving
        // while searchActive is false are dropped.
        compositeDisposable += viewModel.filterSelectedState.subscribe {
            if (searchActive) {
                when (it) {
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

        // After a successful first page, re-emits the current filter, or All when it is neither
        // Career nor Company, so the filter subscriber redraws with the new lists. It then hides
        // the initial layout and saves the box text as a recent keyword.
        compositeDisposable += viewModel.getFirstListSuccess.subscribe {
            if (it) {
                when (viewModel.filterSelectedState.value) {
                    SearchFilter.Career -> {
                        viewModel.filterSelectedState.onNext(SearchFilter.Career)
                    }
                    SearchFilter.Company -> {
                        viewModel.filterSelectedState.onNext(SearchFilter.Company)
                    }
                    else -> {
                        viewModel.filterSelectedState.onNext(SearchFilter.All)
                    }
                }
                binding.layerInit.visibility = View.GONE
                viewModel.saveRecentKeyword(binding.editTextSearchKeyword.text.toString())
            }
        }

        compositeDisposable += viewModel.getCareerRoomResponseState.subscribe {
            // Both count labels show the server-reported totalRooms, not the number of rooms
            // loaded so far.
            binding.tvCareerListCount.text = it.data?.totalRooms.toString()
            binding.tvCareerListCountV2.text = it.data?.totalRooms.toString()
        }

        compositeDisposable += viewModel.getCompanyRoomResponseState.subscribe {
            binding.tvCompanyListCount.text = it.data?.totalRooms.toString()
            binding.tvCompanyListCountV2.text = it.data?.totalRooms.toString()
        }

        // Each emission clears and rebuilds the inline preview block. More than three rooms gives
        // the first three (indices 0..2) plus a more button that switches to the Career filter.
        // One to three rooms shows them all with no button, and an empty list leaves the block
        // hidden. For example, 5 rooms give 3 previews and the button, and 2 rooms give 2
        // previews.
        viewModel.careerRoomListState.observe(this) {
            binding.layerCareerTotal.visibility = View.GONE
            binding.layerCareerCount.visibility = View.GONE
            binding.layerCareerContent.removeAllViews()
            binding.btnCareerMore.visibility = View.GONE
            binding.layerCareerContent.requestLayout()

            if (it.size > 3) {
                for (i in 0..2) {
                    val room = it[i]
                    // Each preview inflates a fresh row. Clicks go through viewModel.onClick, so
                    // navigation always passes through onRoomClicked.
                    val roomBinding = setRoomPreview(room, LayoutRoomSearchBinding.inflate(layoutInflater))
                    roomBinding.container.setOnClickListener {
                        viewModel.onClick(room)
                    }
                    binding.layerCareerContent.addView(roomBinding.root)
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
                        val room = it[i]
                        val roomBinding = setRoomPreview(room, LayoutRoomSearchBinding.inflate(layoutInflater))
                        roomBinding.container.setOnClickListener {
                            viewModel.onClick(room)
                        }
                        binding.layerCareerContent.addView(roomBinding.root)
                    }

                    binding.layerCareerCount.visibility = View.VISIBLE
                    binding.layerCareerTotal.visibility = View.VISIBLE
                }
                binding.btnCareerMore.visibility = View.GONE
            }


            // The full-list adapter and its scroll listener are attached only on the first
            // emission. Adding the listener on every emission would stack duplicate listeners,
            // each requesting another page.
            if (binding.carrerRecyclerView.adapter == null) {
                careerAdapter = SearchRoomsAdapter(this, viewModel, SearchFilter.Career)
                binding.carrerRecyclerView.apply {
                    adapter = careerAdapter
                    itemAnimator = null
                    // Relies on the layout manager set in the layout file being a
                    // LinearLayoutManager; the cast throws otherwise.
                    val carManager = layoutManager as LinearLayoutManager
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // When scrolling stops, childCount (the rows currently attached) is
                            // compared with the loaded list size, so a list that fits on screen
                            // never asks for more. Otherwise the next page loads only when the
                            // last loaded item is fully visible. For example, with 20 loaded rooms
                            // and 8 attached rows, getMoreCareer runs when
                            // findLastCompletelyVisibleItemPosition returns 19.
                            val lastVisibleItemSize = carManager.childCount
                            val itemSize = viewModel.careerRoomListState.value?.size ?: 0
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (itemSize > lastVisibleItemSize) {
                                    if (carManager.findLastCompletelyVisibleItemPosition() == itemSize - 1) {
                                        viewModel.getMoreCareer()
                                    }
                                }
                            }
                        }
                    })
                }
            }
            careerAdapter.submitList(it)
            careerAdapter.notifyDataSetChanged()
        }

        // Same rebuild as the career block, with the more button switching to the Company filter.
        // This block has no total layer to toggle.
        viewModel.companyRoomListState.observe(this) {
            binding.layerCompanyCount.visibility = View.GONE
            binding.layerCompanyContent.removeAllViews()
            binding.btnCompanyMore.visibility = View.GONE
            binding.layerCompanyContent.requestLayout()

            if (it.size > 3) {
                for (i in 0..2) {
                    val room = it[i]
                    val roomBinding = setRoomPreview(room, LayoutRoomSearchBinding.inflate(layoutInflater))
                    roomBinding.container.setOnClickListener {
                        viewModel.onClick(room)
                    }
                    binding.layerCompanyContent.addView(roomBinding.root)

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
                        val room = it[i]
                        val roomBinding = setRoomPreview(room, LayoutRoomSearchBinding.inflate(layoutInflater))
                        roomBinding.container.setOnClickListener {
                            viewModel.onClick(room)
                        }
                        binding.layerCompanyContent.addView(roomBinding.root)
                    }

                    binding.layerCompanyCount.visibility = View.VISIBLE
                }
                binding.btnCompanyMore.visibility = View.GONE
            }


            if (binding.companyRecyclerView.adapter == null) {
                companyAdapter = SearchRoomsAdapter(this@SearchActivity, viewModel, SearchFilter.Company)
                binding.companyRecyclerView.apply {
                    adapter = companyAdapter
                    itemAnimator = null
                    val comManager = layoutManager as LinearLayoutManager
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // Same paging rule as the career list, calling getMoreCompany instead.
                            val lastVisibleItemSize = comManager.childCount
                            val itemSize = viewModel.companyRoomListState.value?.size ?: 0
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (itemSize > lastVisibleItemSize) {
                                    if (comManager.findLastCompletelyVisibleItemPosition() == itemSize - 1) {
                                        viewModel.getMoreCompany()
                                    }
                                }
                            }
                        }
                    })
                }
            }
            companyAdapter.submitList(it)
            companyAdapter.notifyDataSetChanged()
        }

        // Each view-model error becomes a retry-or-close dialog through handleError2.
        compositeDisposable += viewModel.errorState.subscribe {
            handleError2(it)
        }

        // Runs last, so every subscriber and observer is in place before the view model starts its
        // work.
        viewModel.initViewModel()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.editTextSearchKeyword.windowToken, 0)
    }

    /**
     * Rooms without chttRoomNo are ignored. After the launch, finish() removes this screen, so
     * leaving the chat room does not return to search.
     */
    private fun openChatRoom(room: Room) {
        DevLog.i("SearchActivity goChatRoomActivity()")
        if (room.chttRoomNo != null) {
            val i = Intent(this@SearchActivity, ChatRoomActivity::class.java)
            i.putExtra("roomInfo", room)
            resultLauncher.launch(i)
            finish()
        }
    }

    /**
     * Closing any dialog finishes the whole screen. A failed first search retries with whatever
     * text is in the box now, which may differ from the text that failed. Failed page loads
     * re-enqueue the listTask carried by the error.
     */
    private fun handleError2(it: SearchViewModel.ErrorState) {
        DevLog.i("SearchActivity handleError() << $it")
        when (it) {
            is SearchViewModel.ErrorState.GetListTaskFailed -> {
                callRetryClosedDialog(it.message, onRetry = {
                    viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
                }, onClose = {
                    finish()
                })
            }

            is SearchViewModel.ErrorState.GetMoreCareerListFailed -> {
                callRetryClosedDialog(it.message, onRetry = {
                    viewModel.enqueueTask(it.listTask)
                }, onClose = {
                    finish()
                })
            }

            is SearchViewModel.ErrorState.GetMoreCompanyListFailed -> {
                callRetryClosedDialog(it.message, onRetry = {
                    viewModel.enqueueTask(it.listTask)
                }, onClose = {
                    finish()
                })
            }

            else -> {}
        }
    }

    @SuppressLint("CheckResult")
    private fun setupViews() {
        with(binding) {
            // Input passes through Const.EMOJI_FILTER and is capped at 200 characters.
            binding.editTextSearchKeyword.filters = arrayOf(Const.EMOJI_FILTER, InputFilter.LengthFilter(200))
            popupMenu = PopupMenu(this@SearchActivity, btnCategory).apply {
                menuInflater.inflate(R.menu.messenger_search_filter_menu, menu)
                setOnMenuItemClickListener(this@SearchActivity)
            }
            // The subscription is not added to compositeDisposable, hence the CheckResult
            // suppression. RxTextView emits the current text on subscribe, so this handler also
            // runs once right away.
            RxTextView.textChanges(editTextSearchKeyword).subscribe(
                {
                    DevLog.v("editTextSearchKeyword $it")
                    // Any non-blank text cancels the pending search, but only trimmed text of two
                    // or more characters schedules a new one and sets searchActive. For example, "
                    // a " trims to one character, so the old timer is cancelled and nothing new is
                    // scheduled.
                    if (binding.editTextSearchKeyword.text.toString().trim().isNotEmpty()) {
                        searchTimer?.cancel()
                        if (binding.editTextSearchKeyword.text.toString().trim().length > 1) {
                            // This is a 900 ms debounce. The task fires on the Timer thread and
                            // posts getMessageList and hideKeyboard to the main thread.
                            searchTimer = Timer().apply {
                                schedule(
                                    object : TimerTask() {
                                        override fun run() {
                                            runOnUiThread {
                                                viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
                                                hideKeyboard()
                                            }
                                        }
                                    },
                                    900
                                )
                            }
                            searchActive = true
                        }
                        if (it.isNotEmpty()) {
                            btnCancel.visibility = View.VISIBLE
                        } else {
                            btnCancel.visibility = View.GONE
                        }
                    } else {
                        // Blank text resets to the idle screen. The pending search is cancelled
                        // and searchActive is cleared so later filter emissions are ignored. Every
                        // result layer is hidden, and the recent-keyword or first-use layout shows
                        // depending on whether keywordAdapter has items. This branch reads
                        // keywordAdapter, which only the recentKeywords subscriber in
                        // initViewModel creates.
                        searchTimer?.cancel()
                        searchActive = false
                        btnCancel.visibility = View.GONE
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
                ThrowableLogConsumer
            )

            // Searches at once, bypassing both the debounce and its two-character minimum; blank
            // text is ignored.
            binding.btnSearchIcon.setOnClickListener {
                GAFabricAnalytics.sendEventMessenger("msg_search_icon_btn")
                if (binding.editTextSearchKeyword.text.toString().isNotBlank()) {
                    viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
                    searchActive = true
                }
            }
            binding.editTextSearchKeyword.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (binding.editTextSearchKeyword.text.toString().isNotBlank()) {
                        viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
                        searchActive = true
                    }
                    // Returning true consumes the search action. Any other action returns false
                    // and is left to default handling.
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            // Focuses the box and asks for the soft keyboard as soon as the screen opens.
            showKeyboardAndFocus()
            binding.backButton.setOnClickListener {
                onBackPressed()
            }
            // Clearing the text fires the text-change stream's blank branch, which resets the
            // screen.
            RxViewWrapper.clicks(binding.btnCancel).subscribe {
                GAFabricAnalytics.sendEventMessenger("msg_search_del_btn")
                binding.editTextSearchKeyword.setText("")
                binding.btnCancel.visibility = View.GONE
            }

            // Clicks on the popup's items are handled in onMenuItemClick, registered when the
            // popup is built above.
            RxViewWrapper.clicks(binding.btnCategory).subscribe {
                popupMenu.show()
            }

            binding.btnRemoveAllKeyword.setOnClickListener {
                GAFabricAnalytics.sendEventMessenger("msg_search_keyword_del_btn")
                viewModel.removeAllKeyword()
            }
        }
    }

    private fun dismissPopupMenu() {
        popupMenu.dismiss()
    }

    private fun showKeyboardAndFocus() {
        binding.editTextSearchKeyword.requestFocus()
        binding.editTextSearchKeyword.isFocusable = true
        binding.editTextSearchKeyword.isFocusableInTouchMode = true
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editTextSearchKeyword, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The binding must be set before initViewModel and setupViews touch any view. initViewModel
     * runs first because it registers the subscriber that creates keywordAdapter, which
     * setupViews' text handler reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        GAFabricAnalytics.sendScreenMessenger("msg_search")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        searchActive = false
        initViewModel()
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
        searchTimer?.cancel()
        searchTimer = null
    }

    /**
     * Career and Company only switch the filter and reuse the lists already loaded. Total also
     * reruns the search with the current text and sets searchActive. A null or unknown item
     * returns false, leaving it unhandled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        item ?: return false
        when (item.itemId) {
            R.id.position -> {
                GAFabricAnalytics.sendEventMessenger("msg_search_job_btn")
                viewModel.filterSelectedState.onNext(SearchFilter.Career)
                dismissPopupMenu()
            }
            R.id.company -> {
                GAFabricAnalytics.sendEventMessenger("msg_search_com_btn")
                viewModel.filterSelectedState.onNext(SearchFilter.Company)
                dismissPopupMenu()
            }
            R.id.total -> {
                GAFabricAnalytics.sendEventMessenger("msg_search_all_btn")
                viewModel.filterSelectedState.onNext(SearchFilter.All)
                viewModel.getMessageList(binding.editTextSearchKeyword.text.toString())
                searchActive = true

                dismissPopupMenu()
            }
            else -> return false
        }
        return true
    }

    /**
     * Draws a 1dp line under every attached row, shifted 20dp below the row's bottom and running
     * from the row's left edge to the RecyclerView's right edge. Only onDraw is overridden, so no
     * item offsets are reserved for the line.
     */
    inner class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val divider = ContextCompat.getDrawable(context, R.drawable.divider_messenger_rooms)
        /**
         * Both sizes are converted to pixels once, at construction. dividerOffset moves the whole
         * line down rather than thickening it.
         */
        private val dividerHeight = dpToPx(1)
        private val dividerOffset = dpToPx(20)

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                // A null child ends the whole loop rather than skipping that row.
                val child = parent.getChildAt(i) ?: return

                val left = child.left
                val right = parent.right
                val top = child.bottom
                val bottom = child.bottom + dividerHeight

                divider!!.apply {
                    setBounds(left, top + dividerOffset, right, bottom + dividerOffset)
                    draw(canvas)
                }
            }
        }
    }
}
