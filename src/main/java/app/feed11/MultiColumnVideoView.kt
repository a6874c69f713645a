package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding.BoostMultipleColumnArticleVideoPreviewBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleVideoView
import dao.DaoDataHolder
import dao.bindData as bindDaoData
import dao.bindListener
import dao.getStatInfo

class MultiColumnVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder {
    private val binding: BoostMultipleColumnArticleVideoPreviewBinding
    private var data: FeedMultiColumnArticleVideoView.ArticleData? = null

    override var daoId: String = ""

    override var listener: Any? = null

    init {
        // LinearLayout params are set in init so each instance fills the width and wraps its
        // content height.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding = BoostMultipleColumnArticleVideoPreviewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }
    fun bindVideo(id: String, data: FeedMultiColumnArticleVideoView.ArticleData) = binding.articleVideoView.bindData(id, data)

    override fun bindData(id: String, data: ViewData) {
        // Goes through the aliased extension, because a plain bindData call would pick this member
        // again and recurse.
        this.bindDaoData(id, data)
    }

    override fun getData(): FeedMultiColumnArticleVideoView.ArticleData? {
        return this.data
    }

    override fun onViewRecycled() {
    }

    override fun setData(data: ViewData) {
        // Casting picks the typed overload; a ViewData of another type throws ClassCastException.
        this.setData(data as FeedMultiColumnArticleVideoView.ArticleData)
    }

    fun setData(data: FeedMultiColumnArticleVideoView.ArticleData?) {
        this.data = data
    }

    override fun setupViewListener(listener: Any?) {
        return this.bindListener(listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return this.getStatInfo()
    }

    override fun updateData(id: String, data: ViewData) {
        // Only the child video view receives the data; getData still returns what setData stored.
        this.bindVideo(id, data as FeedMultiColumnArticleVideoView.ArticleData)
    }
}
