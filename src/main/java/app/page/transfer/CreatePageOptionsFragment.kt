/*
 * Shows a sheet with two choices, creating a new page or transferring one, and forwards a
 * debounced tap on either view to the bound listener. The listener is the create-page view model
 * passed to bindViewModel, which compiles only because ICreatePageVM is also a Listener. Taps
 * before binding are dropped by the null-safe calls.
 */
package app.page.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.createPage.activity.CreatePageActivity
import com.meltatra.longtunman.feature.createPage.vm.ICreatePageVM
import app.analytics5.setDebouncedClickListener
import app.binding.FragmentCreatePageMenuBinding
import app.screen2.ScreenNamed

class CreatePageOptionsFragment : HiltInjectedSheet(), ScreenNamed, CreatePageActivity.PageFragmentContract {

    interface Listener {
        fun onCreatePageSelected()
        fun onTransferPageSelected()
    }

    companion object Factory {
        fun create() = CreatePageOptionsFragment()
    }

    private var binding: FragmentCreatePageMenuBinding? = null
    /**
     * Stays null until bindViewModel runs and is replaced on each later call.
     */
    private var listener: Listener? = null

    override val screenName = "page_create:option_selection"

    override val title: String get() = getString(R.string.page_create__title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreatePageMenuBinding.inflate(inflater, container, false)
        // Read through WrappedBinding right after assignment, so the non-null assertion holds
        // here.
        return WrappedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupOptionClicks()
    }

    override fun bindViewModel(listener: ICreatePageVM) {
        this.listener = listener
    }

    private val WrappedBinding get() = binding!!

    private fun setupOptionClicks() {
        // Each view gets its own label lambda and click handler, and both label lambdas return
        // null.
        WrappedBinding.createPageView.setDebouncedClickListener(
            { createPageLabel() },
            { onCreatePageClicked(it) }
        )
        WrappedBinding.transferPageView.setDebouncedClickListener(
            { transferPageLabel() },
            { onTransferPageClicked(it) }
        )
    }

    private fun createPageLabel(): String? {
        return null
    }

    private fun onCreatePageClicked(view: View) {
        listener?.onCreatePageSelected()
    }

    private fun transferPageLabel(): String? {
        return null
    }

    private fun onTransferPageClicked(view: View) {
        listener?.onTransferPageSelected()
    }
}
