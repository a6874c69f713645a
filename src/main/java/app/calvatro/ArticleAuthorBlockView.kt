/*
 * A LinearLayout that inflates an author layout and wraps the author view inside it. Binding calls
 * pass daoId and data straight to that inner view. The ViewTag setter turns the block's own tag
 * strings into the inner view's tag type. The block registers itself as the inner view's listener
 * and relays each callback to its own listener, sending article taps to onAuthorSelected. The
 * inner view only gets this block as its listener inside setupViewListener, so no callback reaches
 * the outer listener before that call.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.NormeBexShareAuthorBinding
import app.schema.FollowAction
import app.brarenix.bindAndNotify
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import dao.DaoDataHolder

class ArticleAuthorBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), ArticleAuthorView.ArticleViewListener,
    DaoDataHolder<ArticleAuthorView.ArticleData, ArticleAuthorBlockView.ArticleAuthorListener> {

    override var data: ArticleAuthorView.ArticleData? = null
    override var listener: ArticleAuthorListener? = null
    override var daoId: String = ""

    /**
     * Inflated with attachToParent set to true, so the layout's root becomes a child of this
     * LinearLayout during construction and binding is ready before any bind or setter call.
     */
    private val binding = NormeBexShareAuthorBinding.inflate(LayoutInflater.from(context), this, true)
    fun bindAuthorBlock(daoId: String, data: ArticleAuthorView.ArticleData) {
        // The block renders nothing itself; the inner author view gets the same daoId and data
        // through the bindAndNotify extension.
        binding.vAuthor.bindAndNotify(daoId, data)
    }

    override fun updateData(daoId: String, data: ArticleAuthorView.ArticleData) {
        bindAuthorBlock(daoId, data)
    }

    /**
     * The property initializer does not run the setter, so the inner view keeps its own tag until
     * a ViewTag is assigned here.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            // All five strings are copied by name; with the defaults, profile becomes
            // "default_ArticleAuthorBlockView:profile".
            binding.vAuthor.viewTag = ArticleAuthorView.ArticleViewTag(
                profile = value.profile,
                follow = value.follow,
                bookmark = value.bookmark,
                option = value.option,
                read = value.read
            )
        }

    override fun setupViewListener(listener: ArticleAuthorListener) {
        super.setupViewListener(listener)
        // The block itself, not the caller's listener, goes to the inner view, so every callback
        // passes through the overrides below.
        binding.vAuthor.setupViewListener(this@ArticleAuthorBlockView)
    }

    override fun onViewRecycled() {
        binding.vAuthor.onViewRecycled()
    }

    override fun openProfile(articleId: String, authorId: String, authorType: AuthorType) {
        // The safe call drops the callback silently while no listener is set.
        listener?.openProfile(articleId, authorId, authorType)
    }

    override fun followAccount(
        articleId: String,
        authorId: String,
        authorType: AuthorType,
        followName: String,
        followAction: FollowAction,
        statTarget: String
    ) {
        listener?.followAccount(articleId, authorId, authorType, followName, followAction, statTarget)
    }

    /**
     * Implementers of ArticleAuthorListener receive article taps only as
     * onAuthorSelected(articleId, authorId).
     */
    override fun openArticle(articleId: String, authorType: String?, authorId: String, statTarget: String) {
        // authorType and statTarget are discarded, and listener.openArticle is never called from
        // here.
        listener?.onAuthorSelected(articleId, authorId)
    }

    override fun onLocationSelected(locationId: String) {
        listener?.onLocationSelected(locationId)
    }

    override fun onOptionSelected(itemId: String, viewTag: String) {
        listener?.onOptionSelected(itemId, viewTag)
    }

    /**
     * Because this extends the inner view's listener, an implementer also handles each callback
     * relayed above.
     */
    interface ArticleAuthorListener : ArticleAuthorView.ArticleViewListener {
        fun onAuthorSelected(articleId: String, authorId: String)
    }

    data class ViewTag(
        val profile: String = "default_${ArticleAuthorBlockView::class.java.simpleName}:profile",
        val follow: String = "default_${ArticleAuthorBlockView::class.java.simpleName}:follow",
        val bookmark: String = "default_${ArticleAuthorBlockView::class.java.simpleName}:bookmark",
        val option: String = "default_${ArticleAuthorBlockView::class.java.simpleName}:option",
        val read: String = "default_${ArticleAuthorBlockView::class.java.simpleName}:read",
    )
}
