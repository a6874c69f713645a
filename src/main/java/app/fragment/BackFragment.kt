/*
 * Fragment showing a bottom-sheet layout whose back view calls goBack. It reports back navigation
 * as enabled and supplies a MoreFragment from createFragment. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics5.setDebouncedClickListener
import app.auth.flow.ErrorDispatcher
import app.binding.MoreBottomSheetBinding
import app.fragment.base.MoreFragment

class BackFragment : BaseFragment() {
    companion object Factory {
        fun create(): BackFragment {
            return BackFragment()
        }
    }

    @JvmField
    var presenter: ErrorDispatcher? = null
    private var binding: MoreBottomSheetBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!
    private val showBackButton = true

    private fun bindBackButton() {
        requireBinding.backView.setDebouncedClickListener({ null }, listener = { onBackClicked(it) })
    }

    private fun onBackClicked(view: View) {
        goBack()
    }

    override fun isBackEnabled(): Boolean = showBackButton

    override fun createFragment(): Fragment = MoreFragment.newInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoreBottomSheetBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the fragment no longer references the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, which bindBackButton requires.
        bindBackButton()
    }
}
