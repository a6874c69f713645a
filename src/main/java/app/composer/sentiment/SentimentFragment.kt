/*
 * Shows two sentiment cards for a symbol and reports the chosen sentiment to the hosting activity.
 * newInstance packs the symbol, an optional preselected sentiment (as its enum ordinal) and a flag
 * that picks the title text into arguments. onViewCreated reads them, highlights any preselection,
 * sets the heading and wires the click handlers. A click locks further selection, highlights the
 * chosen card, waits 200 ms, then notifies the activity if it implements SentimentListener.
 * Highlighting recolors each card's stroke and its direct text and image children.
 */
package app.composer.sentiment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics5.ClickTracker
import app.binding.DiscussionSelectSentimentBinding
import app.screen2.ScreenNamed
import app.ui.binding.ItemInfo
import app.ui.binding.ViewBinders
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.Sentiment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Lets the user pick a bearish or bullish sentiment for a discussion post. */
@Suppress("LongMethod")
class SentimentFragment : ManagedHiltFragment(), ScreenNamed, ItemInfo {
    private val analyticsScreenName = "post_create:sentiment"

    interface SentimentListener {
        fun onSentimentSelected(sentiment: Sentiment)
    }

    private var binding: DiscussionSelectSentimentBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView assigns binding.
     */
    private val bindingRef get() = checkNotNull(binding)

    private var listener: SentimentListener? = null
    /**
     * Set by the first accepted click and not reset in this class, so one fragment instance
     * reports at most one sentiment, even if a click handler fires again.
     */
    private var sentimentSelectionLocked = false

    companion object {
        fun newInstance(
            symbol: String,
            selectedSentiment: Sentiment?,
            shouldShowEditDiscussionTitle: Boolean
        ) = SentimentFragment().apply {
            // The sentiment is stored as its ordinal and read back through Sentiment.entries, so
            // the enum order must not change between writing and reading.
            arguments =
                bundleOf(
                    "IN_EX_SHOW_EDIT_DISCUSSION_TITLE" to shouldShowEditDiscussionTitle,
                    "IN_EX_SENTIMENT" to selectedSentiment?.ordinal,
                    "IN_EX_SYMBOL" to symbol
                )
        }
    }

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun getUrl(): String = ""

    override fun isEnabled(): Boolean = false

    override val screenName: String
        get() = analyticsScreenName

    /**
     * Returns title text rather than a URL: the edit title when the flag argument is true, else
     * the create title. requireArguments throws if no arguments were set.
     */
    override fun getIconUrl(): String =
            if (requireArguments().getBoolean("IN_EX_SHOW_EDIT_DISCUSSION_TITLE", false)) {
                getString(R.string.create_post__discussion_title_edit)
            } else getString(R.string.create_post__discussion_title_create)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiscussionSelectSentimentBinding.inflate(inflater, container, false)
        return bindingRef.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // -1 means no preselection; a missing key and the null ordinal stored by newInstance
            // both read back as the -1 default.
            val selectedSentiment = it.getInt("IN_EX_SENTIMENT", -1)
            if (selectedSentiment > -1) {
                highlightSentiment(Sentiment.entries[selectedSentiment])
            }
        }
        arguments?.getString("IN_EX_SYMBOL")?.let {
            bindingRef.tvTitle.text =
                getString(
                    R.string.create_post__discussion_sentiment_title,
                    it
                )
        }

        bindSentimentButtons()

        (activity as? SentimentListener)?.let { this.listener = it }
    }

    override fun refresh() {
        ViewBinders.bind(this)
    }

    private fun bindSentimentButtons() {
        ClickTracker.setDebouncedClickListener(
            view = bindingRef.vBearishContainer,
            viewTag = { bearishTrackingTag },
            listener = ::onBearishClicked
        )
        ClickTracker.setDebouncedClickListener(
            view = bindingRef.vBullishContainer,
            viewTag = { bullishTrackingTag },
            listener = ::onBullishClicked
        )
    }

    private val bearishTrackingTag get() = "discussion_create:sentiment:button:bearish"

    private fun onBearishClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        if (sentimentSelectionLocked) return
        sentimentSelectionLocked = true

        // The view lifecycle scope cancels this coroutine if the view is destroyed during the
        // delay; the listener is then not called, but the lock stays set.
        viewLifecycleOwner.lifecycleScope.launch {
            highlightSentiment(Sentiment.BEARISH)
            // The pause lets the highlight be seen before the listener reacts, for example by
            // leaving this screen.
            delay(200)
            listener?.onSentimentSelected(Sentiment.BEARISH)
        }
    }

    private val bullishTrackingTag get() = "discussion_create:sentiment:button:bullish"

    private fun onBullishClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Both handlers share one lock, so whichever card is tapped first wins and later taps on
        // either card are ignored.
        if (sentimentSelectionLocked) return
        sentimentSelectionLocked = true

        viewLifecycleOwner.lifecycleScope.launch {
            highlightSentiment(Sentiment.BULLISH)
            delay(200)
            listener?.onSentimentSelected(Sentiment.BULLISH)
        }
    }

    /**
     * Only direct children are tinted; views nested inside an inner ViewGroup keep their colors.
     */
    private fun tintChildren(
        parent: ViewGroup,
        colorResId: Int
    ) {
        val color = ContextCompat.getColor(requireUnwrappedContext(), colorResId)
        for (i in 0 until parent.childCount) {
            when (val child = parent.getChildAt(i)) {
                is TextView -> child.setTextColor(color)
                is ImageView -> child.imageTintList = ColorStateList.valueOf(color)
            }
        }
    }

    /**
     * Example: BULLISH gives the bullish card a greenDayNight stroke and children, and the bearish
     * card a containerSecondary stroke with textPrimary children. Null matches no entry, so both
     * cards get the unselected look.
     */
    private fun highlightSentiment(sentiment: Sentiment?) {
        val highlightColor =
            when (sentiment) {
                null -> R.color.textPrimary
                Sentiment.BEARISH -> R.color.redDayNight
                Sentiment.BULLISH -> R.color.greenDayNight
            }
        // The when expressions must cover every entry, so adding a Sentiment value stops this from
        // compiling until its container and card are mapped.
        Sentiment.entries.forEach {
            val container =
                when (it) {
                    Sentiment.BEARISH -> bindingRef.vBearishContainer
                    Sentiment.BULLISH -> bindingRef.vBullishContainer
                }
            val card =
                when (it) {
                    Sentiment.BEARISH -> bindingRef.cvBearishContainer
                    Sentiment.BULLISH -> bindingRef.cvBullishContainer
                }
            if (it == sentiment) {
                card.strokeColor = ContextCompat.getColor(requireUnwrappedContext(), highlightColor)
                tintChildren(container, highlightColor)
            } else {
                card.strokeColor =
                    ContextCompat.getColor(requireUnwrappedContext(), R.color.containerSecondary)
                tintChildren(container, R.color.textPrimary)
            }
        }
    }
}
