/*
 * Hosts a search screen: a text field with clear and cancel buttons above a FeedFragment in the
 * fragment container. Each keystroke cancels any pending search on the main-thread handler and
 * schedules a new one 500 ms later. When it runs, the sanitized keyword goes to the fragment's
 * presenter, but only if that presenter is a FeedSearchCommunityViewModelImpl. onStop clears the
 * handler, so a search still waiting when the screen stops is dropped.
 */
package com.meltatra.longtunman.feature.feed.feedSearchCommunity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.SearchCommunityBinding
import com.meltatra.longtunman.R
import app.ui.form.TextSanitizer
import app.feed6.FeedFragment
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedSearchCommunityViewModelImpl

class SearchCommunityActivity : SearchCommunityActivityBase() {
    /**
     * Main-looper handler shared by the text watcher and onStop; removeCallbacksAndMessages(null)
     * clears everything it holds.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private lateinit var binding: SearchCommunityBinding

    override val screenName: String?
        get() {
            return null
        }

    /**
     * Looked up on each call, so after recreation it finds the restored fragment; if no
     * FeedFragment is in the container, the keyword is silently dropped.
     */
    private  val findSearchFragment get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? FeedFragment
    override fun onStop() {
        super.onStop()
        // Text typed less than 500 ms before the stop never reaches the presenter.
        handler.removeCallbacksAndMessages(null)
    }

    private fun showSearchFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
                R.id.fragmentContainer,
                FeedFragment.newInstance()
        )

        // commit is asynchronous, so the fragment is not findable right after this call.
        fragmentTransaction.commit()
    }

    private fun setupListeners() {
        binding.btnClear.setDebouncedClickListener(
            viewTag = ::getClearText,
            listener = ::onClearClicked
        )

        binding.btnCancel.setDebouncedClickListener(
            viewTag = ::getCancelText,
            listener = ::onCancelClicked
        )

        binding.searchEditText.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Blank text such as "  " hides the clear button just as empty text does.
                    binding.btnClear.visibility =
                            if (s.isNullOrBlank()) View.GONE else View.VISIBLE
                    val keyword = TextSanitizer.sanitize(s.toString())
                    // Search only after typing has paused for 500 ms
                    handler.removeCallbacksAndMessages(null)
                    // The keyword is captured when the key is typed. Typing "a", "b", "c" within
                    // 500 ms posts three times but runs only the last post, with "abc".
                    handler.postDelayed({ (findSearchFragment?.presenter as? FeedSearchCommunityViewModelImpl)?.setKeyword(keyword) }, 500L)
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
    }

    private fun getClearText(): String? = null

    private fun onClearClicked(view: View) {
        binding.searchEditText.clearText()
    }

    private fun getCancelText(): String? = null

    private fun onCancelClicked(view: View) {
        finish()
    }

    override fun setupContent(savedInstanceState: Bundle?) {

        binding =  SearchCommunityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // binding is lateinit, so it must be assigned above before the listeners touch it.
        setupListeners()
        binding.searchEditText.requestFocus()

        // On recreation the fragment manager restores the existing fragment; adding another would
        // stack a duplicate.
        if (savedInstanceState == null) showSearchFragment()
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, SearchCommunityActivity::class.java)
    }
}
