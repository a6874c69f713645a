/*
 * Runs a search screen that stacks a recent-search fragment and a results fragment and shows one
 * at a time. Each text edit switches to recent searches and passes the sanitized keyword to that
 * fragment at once, then again after a 500 ms pause. The IME search action runs performSearch,
 * which records the keyword and hands it to the results fragment. A cancel button animates open
 * after each resume and closed on back or cancel, and the activity finishes only when that closing
 * animation ends. searchBarState and animator let only one expand or collapse run at a time.
 */
package com.meltatra.longtunman.feature.search.all.activity

import app.analytics5.setDebouncedClickListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.search.all.model.SearchMode
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SearchActivityBinding
import search.ui.SearchFragment as RecentSearchFragment
import app.hilt.generic.SearchFragment
import searchbar.SearchBarState
import app.ui.form.TextSanitizer

@AndroidEntryPoint
class SearchActivity : HiltSearchActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }

    override val screenName: String? = null

    private lateinit var binding: SearchActivityBinding
    /**
     * Main-thread handler used only for the keyword debounce; each new edit and onStop clear
     * whatever it still has pending.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The running width animation, or null when idle; onPause reverses it, so a half-open bar
     * closes and a half-closed bar reopens.
     */
    private var animator: ValueAnimator? = null
    private var searchBarState: SearchBarState = SearchBarState.COLLAPSED
    /**
     * Full cancel button width, measured once on the first expand and then reused. After a
     * reversed expand the layout width is left at 0, so measuring again would give 0.
     */
    private var cancelButtonWidth = 0

    override fun getContentRootView(): View {
        return binding.vMain
    }

    override fun onPause() {
        super.onPause()
        animator?.reverse()
    }

    override fun onResume() {
        super.onResume()
        scheduleExpand()
    }

    override fun onStop() {
        super.onStop()
        // Drops a pending debounced keyword so it does not reach the fragment after the activity
        // leaves the screen.
        handler.removeCallbacksAndMessages(null)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Inflate the layout
        binding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
        binding.edtSearch.requestSearchFocus()

        // Fragments survive recreation in the fragment manager, so they are added only on a fresh
        // start.
        if (savedInstanceState == null) {
            replaceFragment(
                fragmentResId = R.id.fragmentRecentSearch,
                fragment = RecentSearchFragment.newInstance(),
                tag = "RECENT_SEARCH_FRAGMENT_TAG"
            )

            replaceFragment(
                fragmentResId = R.id.fragmentSearch,
                fragment = SearchFragment.newInstance(SearchMode.TOP),
                tag = "SEARCH_FRAGMENT_TAG"
            )
        }
    }

    override fun isBackPressBlocked(): Boolean {
        // Always returns true; collapseSearchBar runs the closing animation that finishes the
        // activity at its end. It does nothing unless the bar is fully expanded, so back has no
        // effect while the bar is animating or collapsed.
        collapseSearchBar()
        return true
    }

    private fun setupListeners() {
        // Cancel Button
        binding.btnCancel.setDebouncedClickListener({ null }, ::onCancelClicked)
        binding.edtSearch.setOnEditorActionListener(::onEditorAction)
        binding.edtSearch.setOnSearchFocusChangeListener(::onSearchFocusChanged)
        binding.edtSearch.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // show recent search screen when keyword is changed
                showScreen(SearchScreen.RECENT_SEARCH)

                // The same sanitized text goes to the fragment twice: submitKeyword right away,
                // and applyKeyword only once typing pauses, since each change cancels the previous
                // post. Typing "a" then "b" within 500 ms cancels the call for "a", so
                // applyKeyword runs once, with "ab", 500 ms after the second key.
                val sanitized = TextSanitizer.sanitize(s.toString())

                getRecentSearchFragment()?.submitKeyword(sanitized)

                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    getRecentSearchFragment()?.let { fragment ->
                        fragment.applyKeyword(sanitized)
                    }
                }, 500)
            }

            override fun afterTextChanged(p0: Editable?) = Unit
        })
    }

    private fun onCancelClicked(view: View) {
        // Routes through the back dispatcher so cancel takes the same collapse-then-finish path as
        // the back key.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val inputMethodService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodService.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

                val searchText = binding.edtSearch.text
                // A blank query still returns true below, so the search key is consumed and only
                // closes the keyboard.
                if (searchText.isBlank()) {
                    null
                } else {
                    performSearch(searchText)
                }
                true
            }

            else -> false
        }
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            return
        }

        // show recent search when user click on search view
        showScreen(SearchScreen.RECENT_SEARCH)
    }

    private fun scheduleExpand() {
        // Run after layout so the cancel button's measured width is available
        binding.btnCancel.post(::expandSearchBar)
    }

    private fun expandSearchBar() {
        // The IN_PROGRESS state blocks re-entry, so a second resume while the bar is opening does
        // nothing, and so does a collapse requested mid-expand.
        if (searchBarState != SearchBarState.COLLAPSED) {
            return
        }
        searchBarState = SearchBarState.IN_PROGRESS

        if (cancelButtonWidth == 0) {
            cancelButtonWidth = binding.btnCancel.measuredWidth
        }
        // Animates the width from 0 to the cached width over 250 ms; with a cached 180 px, each
        // frame sets the layout width to a value between 0 and 180. The button stays invisible
        // while animating and becomes visible only when a forward run ends.
        animator = ValueAnimator.ofInt(0, cancelButtonWidth).also {
            it.duration = 250
            it.addUpdateListener(::updateExpandWidth)
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    when (isReverse) {
                        // A reversed run ends at width 0 and leaves the bar collapsed, ready for
                        // the next expand.
                        true -> searchBarState = SearchBarState.COLLAPSED
                        false -> {
                            searchBarState = SearchBarState.EXPANDED
                            binding.btnCancel.visibility = View.VISIBLE
                        }
                    }
                    animator = null
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    binding.btnCancel.visibility = View.INVISIBLE
                }
            })
        }
        animator?.start()
    }

    private fun updateExpandWidth(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        binding.btnCancel.layoutParams.width = value
        // Changing layoutParams alone does not relayout the view, so requestLayout is needed for
        // each frame's width to show.
        binding.btnCancel.requestLayout()
    }

    private fun collapseSearchBar() {
        if (searchBarState != SearchBarState.EXPANDED) {
            return
        }
        searchBarState = SearchBarState.IN_PROGRESS

        // Starts from the button's current measured width rather than the cached one, so the
        // collapse begins at whatever width is on screen, and runs in 150 ms against the 250 ms
        // expand.
        animator = ValueAnimator.ofInt(binding.btnCancel.measuredWidth, 0).also {
            it.duration = 150
            it.addUpdateListener(::updateCollapseWidth)
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    binding.btnCancel.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    when (isReverse) {
                        true -> {
                            searchBarState = SearchBarState.EXPANDED
                            binding.btnCancel.visibility = View.VISIBLE
                        }
                        false -> {
                            searchBarState = SearchBarState.COLLAPSED
                            // Only a forward collapse finishes the activity; a reversed one, from
                            // onPause, restores the expanded bar and keeps the activity open.
                            finish()
                        }
                    }
                    animator = null
                }
            })
        }
        animator?.start()
    }

    private fun updateCollapseWidth(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        binding.btnCancel.layoutParams.width = value
        binding.btnCancel.requestLayout()
    }

    private fun hideKeyboard(activity: Activity, view: View) {
        val inputMethodService = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodService.hideSoftInputFromWindow(view.applicationWindowToken, 0)
    }

    /**
     * Exactly one container is visible at a time; GONE rather than INVISIBLE means the hidden one
     * takes no layout space.
     */
    private fun showScreen(screen: SearchScreen) {
        when (screen) {
            SearchScreen.RECENT_SEARCH -> {
                binding.fragmentSearch.visibility = View.GONE
                binding.fragmentRecentSearch.visibility = View.VISIBLE
            }

            SearchScreen.SEARCH -> {
                binding.fragmentSearch.visibility = View.VISIBLE
                binding.fragmentRecentSearch.visibility = View.GONE
            }
        }
    }

    fun setSearchText(searchText: String) {
        binding.edtSearch.setText(searchText)
    }

    private fun getRecentSearchFragment(): RecentSearchFragment? {
        // The safe cast yields null when the container is empty or holds another fragment type,
        // and callers then skip their work.
        return supportFragmentManager.findFragmentById(R.id.fragmentRecentSearch) as? RecentSearchFragment
    }

    /**
     * Sanitizes the keyword the same way as the text watcher before it reaches the recent-search
     * fragment; with no such fragment nothing happens.
     */
    fun updateRecentKeyword(keyword: String) {
        getRecentSearchFragment()?.let { recentSearchFragment ->
            val sanitizedKeyword = TextSanitizer.sanitize(keyword)
            recentSearchFragment.submitSearchText(sanitizedKeyword)
        }
    }

    private fun getSearchFragment(): SearchFragment? {
        return supportFragmentManager.findFragmentById(R.id.fragmentSearch) as? SearchFragment
    }

    /** Asks for a store rating once the rating prompt's conditions hold; "rate" opens the store. */
    fun requestAppRating() {
        if (appRatingManager.shouldPromptRating()) {
            appRatingManager.showRatingDialog(this, onClickOk = ::openAppStore)
        }
    }

    /**
     * The keyword is recorded first, then the keyboard hides and focus clears. With focus cleared,
     * a later tap on the field regains focus and switches back to recent searches through
     * onSearchFocusChanged. The results screen is shown last, after the search is queued.
     */
    fun performSearch(keyword: String) {
        updateRecentKeyword(keyword)

        hideKeyboard(this, binding.edtSearch)

        binding.edtSearch.clearSearchFocus()

        getSearchFragment()?.let { fragment ->
            fragment.queueSearch(keyword)
        }

        showScreen(SearchScreen.SEARCH)
    }

    private fun replaceFragment(fragmentResId: Int, fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(fragmentResId, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    enum class SearchScreen {
        RECENT_SEARCH, SEARCH
    }
}
