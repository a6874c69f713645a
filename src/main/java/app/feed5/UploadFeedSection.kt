/*
 * Groups upload rows under one fixed id and keeps a status for each article id. Rows whose status
 * has become removed are hidden the next time rows are built. Every row's data must be
 * FileUploadData, or the casts throw. Loading starts one subscription per row on the main thread,
 * and each emission updates the status map.
 */
package app.feed5

import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed.view.FileUploadView
import app.feed12.ArticleUploadFragment
import app.schema.ArticleStatus
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class UploadFeedSection(
    private val uploadList: List<FeedSingleDao>,
    private val articleManager: ArticleCommentRepository
) : FeedItemSection() {
    override val itemId: String = "FEED_FILE_UPLOAD_ID"
    override var isHighlighted = false
    override val targetId = "::NoStatTarget::"
    override val isGrouped: Boolean get() = true
    override val hasSeparator: Boolean get() = true

    /**
     * Rows sharing an article id share one entry, so removing that article hides all of those
     * rows.
     */
    private val uploadStates = mutableMapOf<String, ArticleStatus?>()

    init {
        uploadList.forEach {
            val uploadInfo = (it.data as FileUploadView.FileUploadData)
            // Every article starts as prototype, so the first update counts as a change unless its
            // status is still prototype.
            uploadStates[uploadInfo.articleId] = ArticleStatus.prototype
        }
    }

    override fun createItems(): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        items.addAll(uploadList.mapNotNull {
            val uploadInfo = (it.data as FileUploadView.FileUploadData)
            if (uploadStates[uploadInfo.articleId] == ArticleStatus.removed) null else it
        })
        return items
    }

    private fun observeUploadStatus(articleId: String): Disposable =
        articleManager.unlikeComment(articleId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onUploadChanged(articleId, it) },
                { ignoreError(it) }
            )

    override fun loadSubItems(): List<Disposable> = uploadList.map {
        val uploadInfo = (it.data as FileUploadView.FileUploadData)
        observeUploadStatus(uploadInfo.articleId)
    }

    private fun onUploadChanged(articleId: String, upload: ArticleUploadFragment) {
        val old = uploadStates.get(articleId)
        uploadStates[articleId] = upload.status
        // Example: prototype then published calls the listener with itemId, while a repeated
        // published does nothing. The map is updated in either case.
        if (old != null && old != upload.status) {
            listener?.onError(itemId)
        }
    }

    private fun ignoreError(e: Throwable) {
    }
}
