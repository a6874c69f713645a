/*
 * Shows the article composer's sentiment picker: two cards, bearish and bullish, whose border and
 * content colours mark the current choice. onCreateView inflates the binding. onViewCreated then
 * paints the selection already held in the activity-scoped view model, fills the title with the
 * symbol and wires the debounced tap handlers. A tap highlights the chosen card at once, waits 200
 * ms, then writes the sentiment to the view model and asks it to load the next screen from its
 * state. A single flag lets only the first tap per fragment instance take effect.
 */
package app.composer.article

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.DiscussionSelectSentimentBinding
import app.analytics5.setDebouncedClickListener
import androidx.core.content.ContextCompat
import app.dravavik.BaseComposerActivity.ComposerFragment
import app.screen2.ScreenNamed
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel.Screen
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.Sentiment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ArticleSentimentFragment : HiltPreferenceFragment(), ScreenNamed,
    ComposerFragment {

    companion object FACTORY {
        fun create(): ArticleSentimentFragment = ArticleSentimentFragment()
    }

    /**
     * Assigned in onCreateView; getBinding throws a NullPointerException if it is reached before
     * then.
     */
    private var binding: DiscussionSelectSentimentBinding? = null

    // Ignores further taps once a sentiment has been picked
    private var sentimentSelected = false

    override val screenName = "post_create:sentiment"

    override val viewModel: ComposerArticleActivityViewModel by activityViewModels()

    private fun getBinding(): DiscussionSelectSentimentBinding = (binding!!)

    /**
     * Each card gets setDebouncedClickListener with a label getter passed by method reference and
     * a handler that forwards the tapped view.
     */
    private fun bindSentimentButtons() {
        getBinding().vBearishContainer.setDebouncedClickListener(this::getBearishLabel) {
            onBearishClicked(it)
        }
        getBinding().vBullishContainer.setDebouncedClickListener(this::getBullishLabel) {
            onBullishClicked(it)
        }
    }

    private fun getBearishLabel() = "discussion_create:sentiment:button:bearish"

    private fun onBearishClicked(view: View) {
        // Blocks any later tap on either card, whether the delayed coroutine is still pending or
        // has already run; nothing in this class sets the flag back to false.
        if (sentimentSelected) return
        
        sentimentSelected = true
        // Runs in the view lifecycle scope, so the delay and the view model calls are cancelled if
        // the view is destroyed during the 200 ms wait.
        viewLifecycleOwner.lifecycleScope.launch {
            updateSentimentSelection(Sentiment.BEARISH)
            // Let the highlighted choice show briefly before moving on
            delay(200)
            // The choice is stored before loadScreenFromState is asked to move on from the view
            // model's state.
            getArticleViewModel().setSentiment(Sentiment.BEARISH)
            getArticleViewModel().loadScreenFromState()
        }
    }

    private fun getBullishLabel() = "discussion_create:sentiment:button:bullish"

    private fun onBullishClicked(view: View) {
        // Same flow as the bearish handler but with BULLISH; because the flag is shared, a tap on
        // one card also disables the other.
        if (sentimentSelected) return
        
        sentimentSelected = true
        viewLifecycleOwner.lifecycleScope.launch {
            updateSentimentSelection(Sentiment.BULLISH)
            // Let the highlighted choice show briefly before moving on
            delay(200)
            getArticleViewModel().setSentiment(Sentiment.BULLISH)
            getArticleViewModel().loadScreenFromState()
        }
    }

    /**
     * Resolves the colour resource once, then applies it to direct children only: TextViews get a
     * text colour, ImageViews an image tint, and any other view, nested groups included, is left
     * unchanged.
     */
    private fun tintChildren(parent: ViewGroup, @ColorRes color: Int) {
        val colorInt = ContextCompat.getColor(requireUnwrappedContext(), color)
        parent.children.forEach { child ->
            when (child) {
                is TextView -> {
                    child.setTextColor(colorInt)
                }

                is ImageView -> {
                    child.imageTintList = ColorStateList.valueOf(colorInt)
                }
            }
        }
    }

    /**
     * Repaints both cards for one choice; passing null leaves both in the unselected look.
     */
    private fun updateSentimentSelection(sentiment: Sentiment?) {
        // Example: BULLISH resolves to greenDayNight. Null skips the when and yields textPrimary,
        // which then goes unused because no entry equals null.
        val selectedColorRes = sentiment?.let {
            when (it) {
                Sentiment.BEARISH -> R.color.redDayNight
                Sentiment.BULLISH -> R.color.greenDayNight
            }
        } ?: R.color.textPrimary

        // The exhaustive whens over Sentiment.entries mean a new enum constant will not compile
        // here until it is mapped to its views.
        Sentiment.entries.forEach { item ->
            val backgroundView = when (item) {
                Sentiment.BEARISH -> getBinding().vBearishContainer
                Sentiment.BULLISH -> getBinding().vBullishContainer
            }

            val container = when (item) {
                Sentiment.BEARISH -> getBinding().cvBearishContainer
                Sentiment.BULLISH -> getBinding().cvBullishContainer
            }

            // The matching card gets the sentiment colour on its stroke and content. Every other
            // card is reset to a containerSecondary stroke and textPrimary content, which clears
            // any earlier highlight.
            if (item == sentiment) {
                container.strokeColor =
                    ContextCompat.getColor(requireUnwrappedContext(), selectedColorRes)
                tintChildren(backgroundView, selectedColorRes)
            } else {
                container.strokeColor = ContextCompat.getColor(
                    requireUnwrappedContext(),
                    R.color.containerSecondary
                )
                tintChildren(backgroundView, color = R.color.textPrimary)
            }
        }
    }

    /**
     * Always reports Success, whether or not a sentiment has been chosen.
     */
    override val submitState: ComposerFragment.SubmitState
        get() = ComposerFragment.SubmitState.Success

    override val state: Screen
        get() = Screen.SENTIMENT

    /**
     * Every read and write of the view model in this class goes through this open method rather
     * than the property, so an override changes them all.
     */
    open fun getArticleViewModel(): ComposerArticleActivityViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DiscussionSelectSentimentBinding.inflate(
            inflater, container,
            false
        )
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paints the sentiment2 selection before any listener exists, because the buttons are only
        // bound at the end of this method.
        this.updateSentimentSelection(getArticleViewModel().sentiment2)
        // The title resource is formatted with the symbol that the view model returns.
        getBinding().tvTitle.text = resources.getString(
            R.string.create_post__discussion_sentiment_title,
            getArticleViewModel().getSymbol()
        )

        bindSentimentButtons()
    }
}
