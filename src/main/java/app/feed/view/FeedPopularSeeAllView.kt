/*
 * Shows a single "see all" button in the feed and reports its click with the mode and optional
 * question data of the current row. The init inflates the layout and installs a debounced click
 * listener once. updateData only swaps viewTag to the mode's tag, which the tracker reads through
 * getSeeAllTag. The click handler reads the data and listener fields, which updateData itself does
 * not assign, so nothing is reported until both are set.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.FeedSeeAllBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

/**
 * A view that provides a "See All" button.
 */
class FeedPopularSeeAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedPopularSeeAllView.Data, FeedPopularSeeAllView.Listener> {

    data class Data(
        val mode: SeeAllMode,
        val questionPreviewData: QuestionPreviewData? = null,
        override val statTarget: String,
    ) : ViewData {

        /**
         * updateData copies seeAllViewTag into viewTag. FEED_QUESTION_POPULAR_QUESTION and
         * FEED_POPULAR_POPULAR_QUESTION share one tag string, but the listener still receives the
         * distinct mode.
         */
        enum class SeeAllMode(val seeAllViewTag: String) {
            FEED_QUESTION_POPULAR_QUESTION("feed_popular_question:button:see_all"),
            FEED_POPULAR_POPULAR_QUESTION("feed_popular_question:button:see_all"),
            FEED_USER_QUESTION_PREVIEW("feed_question_preview:button:see_all"),
            FEED_POPULAR_PREMIUM("feed_popular_premium:button:see_all"),
            FEED_POPULAR_TOP_PICK("feed_popular_top_pick:button:see_all"),
            FEED_POPULAR_TOPICS("feed_popular_topic:button:see_all"),
            FEED_ARTICLE_SUGGEST("feed_article_suggest:button:see_all"),
            FEED_INVEST_EXPLORE_SUGGEST("feed_invest_explore_suggest:button:see_all"),
        }

        data class QuestionPreviewData(val userId: String)
    }

    interface Listener {
        fun onSeeAllClicked(mode: Data.SeeAllMode, data: Data.QuestionPreviewData?)
    }

    private val binding: FeedSeeAllBinding

    override var daoId: String = ""

    override var data: Data? = null

    override var listener: Listener? = null

    /**
     * Holds a default tag built from the class's simple name until the first updateData replaces
     * it.
     */
    var viewTag = ViewTag()

    data class ViewTag(
        val seeAll: String = "default_${FeedPopularSeeAllView::class.java.simpleName}:see_all",
    )

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = FeedSeeAllBinding.inflate(layoutInflater, this, true)
        setupSeeAllButton()
    }

    private fun setupSeeAllButton() {
        // The tag is given as a lambda rather than a string, so whatever viewTag holds when the
        // lambda is called is the tag used, without reinstalling the listener.
        ClickTracker.setDebouncedClickListener(
            binding.btnSeeAll,
            { getSeeAllTag() },
            { handleSeeAllClick(it) }
        )
    }

    private fun getSeeAllTag() = viewTag.seeAll

    private fun handleSeeAllClick(v: View) {
        // If either field is null the click is dropped silently; for example, a click before data
        // is assigned reports nothing.
        val data = this.data ?: return
        val listener = this.listener ?: return

        listener.onSeeAllClicked(data.mode, data.questionPreviewData)
    }

    /**
     * The default argument is the current top padding, so a call with no argument re-applies it
     * unchanged. Left, right and bottom always keep their current values.
     */
    fun setContainerPadding(paddingTop: Int = binding.container.paddingTop) {
        val container = binding.container

        container.setPadding(
            container.paddingLeft,
            paddingTop,
            binding.container.paddingRight,
            container.paddingBottom
        )

    }

    override fun updateData(id: String, data: Data) {
        // Only the tag changes here; the mode's string replaces the default built from the class
        // name.
        viewTag = ViewTag(seeAll = data.mode.seeAllViewTag)
    }

    override fun onViewRecycled() {

    }
}
