package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding.ViewBoostMultipleColumnArticlePreviewBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleView
import dao.DaoDataHolder
import dao.bindData as bindDaoData
import dao.bindListener
import dao.getStatInfo

class MultiColumnArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder {
    private val binding: ViewBoostMultipleColumnArticlePreviewBinding
    private var data: FeedMultiColumnArticleView.ArticleData? = null

    override var daoId: String = ""

    override var listener: Any? = null

    init {
        // Set in init so every instance carries LinearLayout params, filling the parent's width
        // and wrapping its height, whatever adds it.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding = ViewBoostMultipleColumnArticlePreviewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }
    fun bindArticle(id: String, data: FeedMultiColumnArticleView.ArticleData) = binding.vFeedMultiColumnArticle.bindData(id, data)

    override fun bindData(id: String, data: ViewData) {
        // A member always wins over an extension of the same name, so the extension is reached
        // through its import alias; calling bindData here would recurse.
        this.bindDaoData(id, data)
    }

    override fun getData(): FeedMultiColumnArticleView.ArticleData? {
        return this.data
    }

    override fun onViewRecycled() {
    }

    override fun setData(data: ViewData) {
        // The cast selects the typed overload below; without it this call would resolve to itself.
        // Any other ViewData throws ClassCastException.
        this.setData(data as FeedMultiColumnArticleView.ArticleData)
    }

    fun setData(data: FeedMultiColumnArticleView.ArticleData?) {
        this.data = data
    }

    override fun setupViewListener(listener: Any?) {
        return this.bindListener(listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return this.getStatInfo()
    }

    override fun updateData(id: String, data: ViewData) {
        // Binds into the child view only; the data field keeps whatever setData last stored.
        this.bindArticle(id, data as FeedMultiColumnArticleView.ArticleData)
    }
}
