/*
 * Shows a boost suggestion: a text with the available credit, a preview of one article that does
 * not react to taps, and a button that opens the boost screen for that article. The article id,
 * account id and credit travel in the arguments bundle built by newInstance. Getters read them
 * back each time they are used. The view binding exists only between onCreateView and
 * onDestroyView, and both setup steps in onViewCreated depend on it. A tap on the button starts
 * the boost activity and then tells the registered listener, which a host can use to react.
 */
package jalraren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presenter.JalraRenPresenter
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.sponsor.boost3.SolviZa
import app.analytics5.setDebouncedClickListener
import app.brarenix.bindAndNotify
import app.binding.JalraRenBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.feature.sponsor.boost.boost.activity.BoostActivity
import format.formatCredit

class JalraRenFragment : AdViewHolder() {
    private var _binding: JalraRenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: JalraRenBinding get() = _binding!!
    lateinit var presenter: JalraRenPresenter
    private var listener: JalraRenListener? = null
    private var viewTag = ViewTag()

    /**
     * Throws when no arguments were set or the key is missing, so the fragment must be created
     * through newInstance.
     */
    private val articleId: String
        get() = arguments?.getString(ARGUMENT_ARTICLE_ID)!!
    private val accountId: String
        get() = arguments?.getString(ARGUMENT_ACCOUNT_ID)!!
    /**
     * Bundle.getFloat returns 0 for a missing key, so here only absent arguments throw, and a
     * missing credit shows as zero.
     */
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
        ) = JalraRenFragment().apply {
            arguments = Bundle().apply {
                putString(ARGUMENT_ARTICLE_ID, articleId)
                putString(ARGUMENT_ACCOUNT_ID, accountId)
                putFloat(ARGUMENT_AVAILABLE_CREDIT, credit)
            }
        }
    }

    /**
     * Holds tag strings. Only boost has a getter, and the button's debounced click listener
     * receives it through a lambda.
     */
    data class ViewTag(
        private val article: String = "boost_suggestion:article_preview:read",
        private val boost: String = "boost_suggestion:button:boost"
    ) {
        fun getBoost(): String = boost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, sis: Bundle?): View? {
        _binding = JalraRenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBoostButton()
        bindPreview()
    }

    private fun setupBoostButton() {
        // The preview itself does not react to taps
        binding.vArticlePreview.isClickable = false
        binding.vArticlePreview.isEnabled = false

        binding.btnBoost.setDebouncedClickListener({ viewTag.getBoost() }) {
            // If safeContext yields null, nothing happens, and the listener is not called either.
            safeContext()?.let {
                val intent = BoostActivity.articleBoostIntent(
                    it,
                    articleId,
                    accountId,
                    isEdit = false,
                    solviZa = SolviZa.BOOST_IMPRESSION
                )
                startActivity(intent)
                // Runs only after startActivity, so the listener reacts after the boost screen has
                // been launched.
                listener?.onBoostRequested()
            }
        }
    }

    private fun bindPreview() {
        binding.creditText.text = getString(
            R.string.sponsor__boost_suggestion_title,
            availableCredit.formatCredit()
        )

        // The preview is keyed by articleId. Its ArticleData holds only the id, the read type and
        // the published status, with empty strings, nulls, zeros and false elsewhere. Its
        // ViewUIData marks it as a preview without time-ago text.
        binding.vArticlePreview.bindAndNotify(
            articleId,
            ArticlePreviewView.ArticleData(
                articleId,
                ArticleType.read,
                "",
                "",
                false,
                null,
                ArticleStatus.published,
                null,
                null,
                null,
                null,
                null,
                "",
                null,
                false,
                ArticlePreviewView.ViewUIData(isPreview = true, showTimeAgo = false),
                null,
                0L,
                0L,
                null,
                false,
                ""
            )
        )
    }

    /**
     * The listener lives only in this field. It must be set before a tap for onBoostRequested to
     * reach anyone.
     */
    fun setListener(listener: JalraRenListener) {
        this.listener = listener
    }

    interface JalraRenListener {
        fun onBoostRequested()
    }
}
