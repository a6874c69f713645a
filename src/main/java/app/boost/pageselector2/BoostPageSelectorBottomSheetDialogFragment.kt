/*
 * Shows a fully expandable, hideable bottom sheet that hosts a page selector child fragment above
 * a search field. It reports the chosen page, or a request to clear the filter, to its parent
 * fragment. newInstance packs a business id, an optional page name and the selection type into the
 * arguments. The sheet reads these back through getters and also passes them whole to the child.
 * Typing reloads the child's pages at once, but the cleaned keyword is applied only after a 500 ms
 * pause.
 */
package app.boost.pageselector2

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.analytics5.setDebouncedClickListener
import app.di.InjectedSheet as BaseBottomSheetFragment
import app.binding.ViewBoostPageSelectorBottomSheetDialogBinding
import app.ui.form.TextSanitizer
import boost.pageselector.BoostPageSelectorFragment
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R

class BoostPageSelectorBottomSheetDialogFragment :
    BaseBottomSheetFragment(),
    BoostPageSelectorFragment.BoostPageSelectorFragmentListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding throws outside that
     * window.
     */
    private var binding: ViewBoostPageSelectorBottomSheetDialogBinding? = null

    private var listener: BoostPageSelectorBottomSheetDialogFragmentListener? = null

    override fun shouldExpandFully(): Boolean = true

    override fun isHideable(): Boolean = true

    override fun createInitialFragment(): Fragment =
        BoostPageSelectorFragment.newInstance(arguments)

    private val mainHandler = Handler(Looper.getMainLooper())

    private val requireBinding: ViewBoostPageSelectorBottomSheetDialogBinding
        get() = binding!!

    /**
     * Looks the child up on each access in the container with id fragment. It is null if that
     * child is absent or of another type, and then the search calls do nothing.
     */
    private val pageSelectorFragment: BoostPageSelectorFragment?
        get() = childFragmentManager
            .findFragmentById(R.id.fragment) as? BoostPageSelectorFragment
    private val initialPageName: String?
        get() = arguments?.getString("IN_EX_PAGE")

    /**
     * Maps the stored ordinal back to an entry, for example 1 gives BOOST_MANAGER. It throws when
     * there are no arguments, and a missing key reads as 0, which is CREATE_BOOST.
     */
    private val selectionType: SelectionType
        get() = SelectionType.entries[arguments?.getInt("IN_EX_TYPE")!!]

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the sheet has no parent fragment or the parent does not implement the
        // listener, so the sheet has to be added as a child of such a fragment.
        listener = parentFragment as BoostPageSelectorBottomSheetDialogFragmentListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewBoostPageSelectorBottomSheetDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Drops any pending keyword post, so the delayed call cannot reach the child after the
        // sheet has stopped.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()

        // Clearing the filter is possible only when a page name was passed in.
        requireBinding.btnClearFilter.isEnabled = initialPageName != null
        requireBinding.tvTitle.text = when (selectionType) {
            SelectionType.CREATE_BOOST -> getString(R.string.sponsor__boost_create_title)
            SelectionType.BOOST_MANAGER -> getString(R.string.sponsor__boost_filter_page_title)
        }
        requireBinding.edtSearch.hint = when (selectionType) {
            SelectionType.CREATE_BOOST -> getString(R.string.sponsor__boost_create_search_page_hint)
            SelectionType.BOOST_MANAGER -> getString(R.string.sponsor__boost_filter_page_search_hint)
        }
    }

    private fun setupListeners() {
        requireBinding.btnClearFilter.setDebouncedClickListener({ null }) {
            dismiss()
            listener?.onClearFilter()
        }
        requireBinding.btnClear.setDebouncedClickListener({ null }) {
            requireBinding.edtSearch.clearText()
        }

        requireBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is visible only while the text is not blank.
                requireBinding.btnClear
                    .isVisible = !s.isNullOrBlank()

                // The keyword is captured now, so the delayed call uses the text of this change.
                // For example, typing "a" and then "b" within 500 ms removes the post for "a", and
                // only "ab" is delivered, 500 ms after the last keystroke.
                val keyword = TextSanitizer.sanitize(s.toString())
                pageSelectorFragment?.reloadPages()
                // Debounce the search so the keyword is applied only after typing pauses
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed({ pageSelectorFragment?.setSearchKeyword(keyword) }, 500L)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    ///////////////////////////////////////////////////////////////////////////
    // BoostPageSelectorFragmentListener
    ///////////////////////////////////////////////////////////////////////////
    override fun onPageSelected(accountId: String, accountType: AuthorType?) {
        // The parent is notified before the dismiss and receives the type this sheet was opened
        // with.
        listener?.onPageSelected(accountId, accountType, selectionType)
        dismiss()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Component
    ///////////////////////////////////////////////////////////////////////////

    interface BoostPageSelectorBottomSheetDialogFragmentListener {
        fun onPageSelected(accountId: String, accountType: AuthorType?, selectionType: SelectionType)
        fun onClearFilter()
    }

    enum class SelectionType {
        CREATE_BOOST,
        BOOST_MANAGER
    }

    companion object {
        fun newInstance(
            businessId: String,
            pageName: String?,
            type: SelectionType
        ): BoostPageSelectorBottomSheetDialogFragment {
            return BoostPageSelectorBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("IN_EX_BUSINESS", businessId)
                    putString("IN_EX_PAGE", pageName)
                    // Stored as an ordinal and read back by index in selectionType, so the order
                    // of the SelectionType entries is what links the two.
                    putInt("IN_EX_TYPE", type.ordinal)
                }
            }
        }
    }
}
