/*
 * Runs a search screen whose query box drives two fragments sharing one container: a recent-search
 * fragment shown at start and a search fragment that receives keywords. Typing is debounced
 * through a main-thread Handler for 500 ms before the keyword is submitted, while the IME search
 * action submits at once. Blanking the text or focusing the box pops the back stack to the
 * recent-search entry. The SearchType extra defaults to OpenDetail, is passed to both fragments
 * and decides whether the box takes focus at start. InvestResultContract lets a caller read back
 * invest data and account details as a SearchResult.
 */
package com.meltatra.longtunman.feature.zalveRen.base.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.analytics5.setDebouncedClickListener as debouncedClickListener
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import app.binding.ZalveRenSecurityBinding2
import kotlinx.parcelize.Parcelize
import util.getParcelableExtraCompat
import app.fragment4.ZalveRenFragment as RecentSearchFragment
import app.search.ZalveRenFragment as SearchInvestFragment
import app.ui.form.sanitize

class ZalveRenSecurityActivity : ZalveRenBaseActivity() {

    override val screenName: String? = null

    private lateinit var binding: ZalveRenSecurityBinding2

    /**
     * Shared by the debounced typing callback; onStop and hideRecentSearchFragment clear every
     * pending message so a stale keyword is not submitted later.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read lazily from the IN_EX_SEARCH_TYPE extra; a missing extra yields OpenDetail.
     */
    private val searchType: SearchType by lazy {
        intent.getParcelableExtraCompat(
            "IN_EX_SEARCH_TYPE",
            SearchType::class.java,
        ) ?: SearchType.OpenDetail
    }

    override fun getContentRootView(): View {
        return binding.fragmentContainer
    }

    override fun onStop() {
        super.onStop()
        // Drops pending debounced submits so none runs while the activity is stopped.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ZalveRenSecurityBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        // Only on first creation; after recreation the fragment manager restores the back stack
        // itself.
        if (savedInstanceState == null) {
            when (searchType) {
                SearchType.OpenDetail ->
                    binding.searchEdit.requestFocus()
                is SearchType.OpenDiscussion -> Unit
            }
            // Added to the back stack under its own tag so hideRecentSearchFragment can pop back
            // to it later.
            showFragment(
                RecentSearchFragment.newInstance(searchType),
                "RECENT_SEARCH_FRAGMENT_TAG",
            )
        }
    }

    private fun setupListeners() {
        binding.clearButton.debouncedClickListener(
            { null },
        ) { onClearClicked(it) }
        binding.cancelButton.debouncedClickListener(
            { null },
        ) { onCloseClicked(it) }
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        binding.searchEdit.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }
        binding.searchEdit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // NO-OP
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = s.toString().sanitize()
                    binding.clearButton.visibility =
                        if (text.isNotBlank()) View.VISIBLE else View.GONE
                    // A blank query also cancels any pending submit, through
                    // hideRecentSearchFragment, and returns to the recent-search entry.
                    if (text.isBlank()) hideRecentSearchFragment()
                    else {
                        // Debounce the search while typing.
                        mainHandler.removeCallbacksAndMessages(null)
                        // Each keystroke removes the previous post, so typing "ab" and then "abc"
                        // within 500 ms submits only "abc".
                        mainHandler.postDelayed(
                            {
                                getOrCreateSearchFragment().submitKeyword(text)
                            },
                            500,
                        )
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // NO-OP
                }
            },
        )
    }

    private fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // The IME search action submits right away with no delay and consumes the event; other
        // actions return false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.searchEdit.clearFocus()
            hideKeyboard(this, binding.searchEdit)
            if (binding.searchEdit.getPrintableText().isNotBlank()) {
                getOrCreateSearchFragment().submitKeyword(binding.searchEdit.getPrintableText())
            }
            return true
        }
        return false
    }

    private fun onFocusChanged(
        v: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            hideRecentSearchFragment()
        }
    }

    private fun onCloseClicked(v: View) {
        finish()
    }

    private fun onClearClicked(v: View) {
        binding.searchEdit.clearText()
    }

    /**
     * Reuses the fragment tagged SEARCH_FRAGMENT_TAG when present; otherwise it creates one for
     * the current searchType and shows it, so repeated submits go to a single instance.
     */
    private fun getOrCreateSearchFragment(): SearchInvestFragment {
        val searchFragment =
            supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT_TAG") as? SearchInvestFragment
        if (searchFragment != null) return searchFragment
        val newFragment = SearchInvestFragment.newInstance(searchType)
        showFragment(newFragment, "SEARCH_FRAGMENT_TAG")
        return newFragment
    }

    private fun hideRecentSearchFragment() {
        mainHandler.removeCallbacksAndMessages(null)
        // Flag 0 pops only the entries above the named one, leaving the recent-search fragment on
        // top.
        supportFragmentManager.popBackStack("RECENT_SEARCH_FRAGMENT_TAG", 0)
    }

    /**
     * Back finishes the activity rather than popping the fragment back stack.
     */
    override fun isBackPressBlocked(): Boolean {
        finish()
        return true
    }

    private fun hideKeyboard(
        activity: Activity,
        view: View
    ) {
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
    }

    private fun showFragment(
        fragment: Fragment,
        tag: String
    ) {
        // allowStateLoss lets the commit run even after state has been saved, at the cost of this
        // transaction possibly not being restored.
        supportFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.fragmentContainer, fragment, tag)
            addToBackStack(tag)
        }
    }

    /**
     * Parcelable search context handed to the fragments; OpenDiscussion carries the account id and
     * author type.
     */
    sealed class SearchType : Parcelable {
        @Parcelize
        data object OpenDetail : SearchType()
        @Parcelize
        data class OpenDiscussion(
            val accountId: String,
            val authorType: AuthorType,
        ) : SearchType()
    }

    /**
     * Launches the given intent unchanged and maps the reply to Success only when the result is
     * RESULT_OK and both the OUT_EX_SEARCH_TYPE and OUT_EX_INVEST_DATA extras are present;
     * anything else yields Cancel.
     */
    class InvestResultContract : ActivityResultContract<Intent, SearchResult>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return passInput(context, input)
        }

        fun passInput(
            context: Context,
            input: Intent,
        ): Intent = input

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): SearchResult {
            return if (resultCode == Activity.RESULT_OK) {
                val type: SearchType.OpenDiscussion? =
                    intent?.getParcelableExtraCompat("OUT_EX_SEARCH_TYPE", SearchType.OpenDiscussion::class.java)
                val investData: InvestData? =
                    intent?.getParcelableExtraCompat("OUT_EX_INVEST_DATA", InvestData::class.java)
                if (type != null && investData != null) {
                    SearchResult.Success(
                        investData = investData,
                        accountId = type.accountId,
                        authorType = type.authorType,
                    )
                } else {
                    SearchResult.Cancel
                }
            } else {
                SearchResult.Cancel
            }
        }
    }

    sealed class SearchResult {
        data class Success(
            val investData: InvestData,
            val accountId: String,
            val authorType: AuthorType,
        ) : SearchResult()
        data object Cancel : SearchResult()
    }

    companion object {
        /**
         * Sets OpenDetail explicitly, the same value applied when the extra is missing.
         */
        fun createIntent(context: Context): Intent =
            Intent(
                context,
                ZalveRenSecurityActivity::class.java,
            ).putExtra("IN_EX_SEARCH_TYPE", SearchType.OpenDetail)

        /**
         * Opens in discussion mode, so the search box does not take focus at start.
         */
        fun createDiscussionIntent(
            context: Context,
            accountId: String,
            authorType: AuthorType,
        ): Intent =
            Intent(
                context,
                ZalveRenSecurityActivity::class.java,
            ).putExtra("IN_EX_SEARCH_TYPE", SearchType.OpenDiscussion(accountId, authorType))
    }
}
