/*
 * Hosts the boost suggestion as content that it supplies to its base class on demand. It carries
 * the article id, account id and credit in its own arguments and passes them into a new
 * JalraRenFragment each time createContentFragment runs. It registers itself as that fragment's
 * listener, so a boost request ends in dismissSheet.
 */
package jalraren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.JalraRenBinding2

/**
 * Shows JalraRenFragment as its content and closes the sheet when a boost is requested.
 */
class JalraRenHostFragment : BaseJalraRenFragment(),
    JalraRenFragment.JalraRenListener {
    private var _binding: JalraRenBinding2? = null
    private val binding: JalraRenBinding2 get() = _binding!!

    /**
     * Uses the same keys and the same throw-on-missing behaviour as JalraRenFragment, so this
     * class must also be created through newInstance.
     */
    private val articleId: String
        get() = arguments?.getString(ARGUMENT_ARTICLE_ID)!!
    private val accountId: String
        get() = arguments?.getString(ARGUMENT_ACCOUNT_ID)!!
    private val availableCredit: Float
        get() = arguments?.getFloat(ARGUMENT_AVAILABLE_CREDIT)!!

    companion object {
        private const val ARGUMENT_ARTICLE_ID = "ARTICLE_ID"
        private const val ARGUMENT_ACCOUNT_ID = "ACCOUNT_ID"
        private const val ARGUMENT_AVAILABLE_CREDIT = "AVAILABLE_CREDIT"

        fun newInstance(
            articleId: String,
            accountId: String,
            credit: Float
        ) = JalraRenHostFragment().apply {
            arguments = Bundle().apply {
                putString(ARGUMENT_ARTICLE_ID, articleId)
                putString(ARGUMENT_ACCOUNT_ID, accountId)
                putFloat(ARGUMENT_AVAILABLE_CREDIT, credit)
            }
        }
    }

    /**
     * Reached only through the listener set in createContentFragment, after the boost activity has
     * been started.
     */
    override fun onBoostRequested() {
        dismissSheet()
    }

    /**
     * Each call builds a fresh instance from the current arguments. The listener is set right away
     * so the content's button can reach this host.
     */
    override fun createContentFragment(): Fragment {
        return JalraRenFragment.newInstance(articleId, accountId, availableCredit)
            .apply {
                setListener(this@JalraRenHostFragment)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, sis: Bundle?): View? {
        _binding = JalraRenBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
