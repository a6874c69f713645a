/*
 * Runs a topic search screen with three parts: a text field, a bar of selected topics, and a child
 * list that can be a feed of search results or a recent-topic list. The selected topics live in
 * one BehaviorSubject. Every list pushed into it is written back to the host activity's
 * TopicSelection and redrawn as removable menu items. The selection starts from the host in
 * onViewCreated, comes back from the saved bundle in onViewStateRestored, and loses topics when
 * their tab is clicked. Child fragments are found by tag and created only when missing, and each
 * one goes on the back stack.
 */
package app.community

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.config5.RemoteConfigRepository
import app.executor2.AppExecutors
import app.repository.TopicManager
import app.schema.TopicStatusEnum
import app.ui.form.sanitize
import app.binding.FragmentTopicSearchBinding
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.feature.topic.topicSearch.view.TopicMenuBarView
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.topic.selection.TopicSelection
import javax.inject.Inject

class TopicSearchFragment : BaseSearchFragment(),
    TopicMenuBarView.MenuBarListener,
    CommunityFeedFragment.CommunityHost,
    TopicListFragment.TopicHost {

    companion object {
        private const val KEY_SELECTED = "SAVED_SELECTED_TOPIC"
        private const val RECENT_SEARCH_FRAGMENT_TAG = "RECENT_SEARCH_FRAGMENT_TAG"
        private const val SEARCH_FRAGMENT_TAG = "SEARCH_FRAGMENT_TAG"
        private const val KEY_RECENT_TOPIC = "SHOW_RECENT_TOPIC_SEARCH"
        const val KEY_SEARCH_MODE = "MODE"

        /**
         * The mode is stored by ordinal, and the whole arguments bundle is later handed to
         * CommunityFeedFragment.newInstance.
         */
        fun newInstance(mode: SearchMode2, recentTopic: Boolean): TopicSearchFragment =
            TopicSearchFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_SEARCH_MODE, mode.ordinal)
                    putBoolean(KEY_RECENT_TOPIC, recentTopic)
                }
            }
    }

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var tracker: RemoteConfigRepository

    @Inject
    lateinit var topicRepo: TopicManager

    private var _binding: FragmentTopicSearchBinding? = null
    /**
     * Keeps the last emitted list, so onTabClick and onSaveInstanceState can read the current
     * selection through value.
     */
    private val searchSubject = BehaviorSubject.create<List<TopicData>>()

    private var handler = Handler(Looper.getMainLooper())

    /**
     * The subscription is made at construction, before any view exists. handleSelectedTopics
     * reaches binding through updateMenuBar, so onNext must only be called while the view is
     * alive. Errors are swallowed by ignoreError.
     */
    init {
        val action = ::handleSelectedTopics
        val errorAction = ::ignoreError
        searchSubject.subscribe(Consumer { t -> action(t) },
            Consumer { t -> errorAction(t) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTopicSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops any pending debounced search first, because performSearch reaches binding and the
        // child fragments.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null array is stored if nothing has been emitted yet, and then nothing is restored.
        outState.putParcelableArray(KEY_SELECTED, eventSink.value?.toTypedArray())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vMenuBar.setNestScrollViewEnable(false)

        setupMenuBar()
        applySelectedTopics()
        setupSearchInput()

        // Children are added only on first creation. After recreation the fragment manager
        // restores them under their tags, so the getters find them instead of adding duplicates.
        if (savedInstanceState == null) {
            if (shouldShowRecentSearch()) {
                getRecentSearchFragment()
            } else {
                getSearchFragment()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // API 33 and above use the typed getter. Older versions filter the untyped array down
            // to TopicData.
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelableArray(KEY_SELECTED, TopicData::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelableArray(KEY_SELECTED)?.filterIsInstance<TopicData>()
                    ?.toTypedArray()
            }

            if (list != null) {
                // This runs after onViewCreated, so the saved list replaces the host's seeded
                // selection and redraws the bar.
                eventSink.onNext(list.toList())
            }
        }
    }

    /**
     * Falls back to an empty string when the activity is not a Host or the host gives no name.
     */
    override val screenName3: String
        get() = host?.screenName2.orEmpty()

    /** The name the child lists report under. */
    override val screenName: String
        get() = screenName3

    private fun setupMenuBar() {
        binding.vMenuBar.isVisible = true
        binding.vBottomSpacing.isGone = true
        binding.vMenuBar.appExecutors = appExecutors
        binding.vMenuBar.setupViewListener(this)
    }


    override val eventSink: BehaviorSubject<List<TopicData>>
        get() {

        return searchSubject
    }

    override fun onTabClick2(menuId: String) {}

    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {}

    /**
     * menuId is a topicId, because updateMenuBar uses topicId as the menu item id. Every entry
     * with that id is removed, so [A, B, A] becomes [B] after clicking A. Nothing happens if
     * nothing was emitted or no topic matches.
     */
    override fun onTabClick(menuId: String) {
        val list = eventSink.value
        if (list != null) {
            val topic = list.firstOrNull { it.topicId == menuId }

            if (topic == null) return

            val currentList = eventSink.value?.toMutableList() ?: mutableListOf()
            currentList.removeAll { isSameTopic(topic, it) }
            eventSink.onNext(currentList)
        }
    }

    private fun isSameTopic(
        selected: TopicData,
        candidate: TopicData
    ) = candidate.topicId == selected.topicId

    /**
     * Only the recent list is refreshed. In feed-only mode this does nothing.
     */
    override fun refresh() {
        if (shouldShowRecentSearch()) {
            getRecentSearchFragment().requestRefreshOnResume()
        }
    }


    /**
     * apply pre-selected topic data
     */
    private fun applySelectedTopics() {
        // A null selection leaves the subject empty, so the menu bar is not drawn until something
        // is emitted.
        host?.getSelection()?.topicSelectedList?.let {
            eventSink.onNext(it)
        }
    }

    private fun handleSelectedTopics(list: List<TopicData>) {

        // Keeps the host's selection in step with every emission, including removals from
        // onTabClick.
        host?.getSelection()?.topicSelectedList = list

        updateMenuBar(list)
    }

    private fun ignoreError(@Suppress("UNUSED_PARAMETER") t: Throwable) {
    }

    private fun addFragment(
        fragment: Fragment,
        tag: String
    ) {
        // The tag is also the back stack entry name, which lets showRecentSearch pop back to the
        // recent list.
        childFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun setupSearchInput() {
        // Clearing the text fires onTextChanged with an empty keyword, which leads back to the
        // recent list or to an empty search.
        binding.btnClear.setDebouncedClickListener({ null }, ::onClearClicked)

        binding.searchEditText.setOnEditorActionListener(::onEditorAction)
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.btnClear.isVisible = !p0.isNullOrBlank()
                val keyword = p0?.toString()?.sanitize().orEmpty()

                // Cancels the previous pending search, so typing "a" then "ab" within 500 ms gives
                // one search for "ab".
                handler.removeCallbacksAndMessages(null)

                // A blank keyword in recent mode pops back to the recent list at once. Without
                // recent mode, a blank keyword is still searched after the delay.
                if (keyword.isBlank() && shouldShowRecentSearch()) {
                    showRecentSearch()
                    return
                }

                // wait for typing to pause before searching
                handler.postDelayed({
                    performSearch(keyword)
                }, 500)
            }

            override fun afterTextChanged(p0: Editable?) = Unit
        })
    }

    private fun onClearClicked(v: View) {
        binding.searchEditText.clearText()
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                // Pressing search on the keyboard hides it and searches at once, without waiting
                // for the delay.
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                imm?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
                performSearch(binding.searchEditText.printableText)
                return true
            }
        }
        // Any other action is left to the default handling.
        return false
    }

    private fun showRecentSearch() {
        // Flag 0 pops the entries above the recent entry and keeps that entry itself on screen.
        childFragmentManager.popBackStack(RECENT_SEARCH_FRAGMENT_TAG, 0)
    }

    private fun performSearch(keyword: String) {
        // If no feed fragment exists yet, getSearchFragment creates one and pushes it before the
        // keyword is applied.
        getSearchFragment().applySearchKeyword(keyword)
    }

    private fun updateMenuBar(newList: List<TopicData>) {
        // Each topic becomes a removable item keyed by topicId. Topics that are not published are
        // shown as unavailable.
        val menuDataList = newList.map {
            BaseMenuData.RemovableMenuData(
                MenuViewData.NotSupportLocalizationData(
                    id = it.topicId,
                    title = it.topicName,
                    icon = null,
                    isAvailable = it.topicStatusEnum == TopicStatusEnum.published
                )
            )
        }

        binding.vMenuBar.updateData("", TopicMenuBarView.Data(menuDataList, ""))
    }

    /**
     * Valid only between onCreateView and onDestroyView, and throws outside that window.
     */
    private val binding get() = _binding!!

    private val host: Host?
        get() = activity as? Host

    /**
     * Returns the tagged fragment if present. Otherwise it creates one and adds it, which also
     * puts it on the back stack.
     */
    private fun getRecentSearchFragment(): TopicListFragment =
        (childFragmentManager.findFragmentByTag(RECENT_SEARCH_FRAGMENT_TAG) as? TopicListFragment)
            ?: TopicListFragment.newInstance().also {
                addFragment(
                    it,
                    RECENT_SEARCH_FRAGMENT_TAG
                )
            }

    private fun getSearchFragment(): CommunityFeedFragment =
        (childFragmentManager.findFragmentByTag(SEARCH_FRAGMENT_TAG) as? CommunityFeedFragment)
            ?: CommunityFeedFragment.newInstance(arguments).also {
                addFragment(
                    it,
                    SEARCH_FRAGMENT_TAG
                )
            }

    /**
     * Defaults to false when there are no arguments.
     */
    private fun shouldShowRecentSearch(): Boolean {
        return arguments?.getBoolean(KEY_RECENT_TOPIC) ?: false
    }

    /**
     * To be reached as the host, the activity must implement this.
     */
    interface Host {
        fun getSelection(): TopicSelection?
        val screenName2: String?
    }

    enum class SearchMode2 {
        NEXT, DONE
    }
}
