/*
 * Submits an article's author through the data manager on the io scheduler. On success it removes
 * that article's pending upload from the coordinator and asks the feed fragment to refresh. On
 * failure it maps the error to error info and shows it through the dispatcher. It also opens the
 * attachment picker and passes dao changes to a listener. The activity, fragment, listener and
 * disposable container are all read through the supplied lambdas at each use, so every call sees
 * the current host.
 */
package app.article

import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.error.ErrorMapper
import app.feed6.FeedFragment
import io.reactivex.rxjava3.schedulers.Schedulers
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.media.activity.MediaUploadNewAttachmentActivity
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.manager.data.ArticleDataManager
import com.meltatra.longtunman.manager.media.MediaType

class ArticleUploader(
    private val articleManager: ArticleDataManager,
    private val uploadClient: UploadCoordinator,
    private val bditErrorDialog: ErrorDispatcher,
    private val getActivity: () -> BaseActivity?,
    private val getFragment: () -> FeedFragment?,
    private val getDisposable: () -> CompositeDisposable,
    private val getBuilderOptions: () -> DaoListener?
) : FileUploadInteractor {

    override fun submitArticleAuthor(articleId: String, authorId: String, authorType: AuthorType) {
        // The subscription joins whatever container getDisposable returns at that moment, so
        // clearing that container cancels a pending submission.
        articleManager.reportComment(articleId, authorId, authorType)
                .subscribeOn(Schedulers.io())
                .subscribe({ onUploadSuccess(articleId, it) }, ::onUploadError)
                .also { disposables.add(it) }
    }

    override fun openAttachmentPicker(articleId: String, mediaType: MediaType) {
        // Without an attached activity the picker is silently not opened.
        activity?.run {
            startActivity(MediaUploadNewAttachmentActivity.createIntent(this, articleId, mediaType))
        }
    }

    override fun notifyDaoChanged(daoId: String) {
        daoListener?.onDaoChanged(daoId)
    }

    private fun onUploadSuccess(articleId: String, result: String) {
        uploadClient.removeUpload(articleId)
        fragment?.notifyActivityRefresh()
    }

    private fun onUploadError(error: Throwable) {
        // The error is dropped when no activity is available to show the dialog.
        activity?.let { bditErrorDialog.handleError(it, ErrorMapper.toErrorInfo(error)) }
    }

    /**
     * Each getter re-invokes its lambda on every read, and nothing is cached.
     */
    private val daoListener get() = getBuilderOptions.invoke()
    private val activity get() = getActivity.invoke()
    private val fragment get() = getFragment.invoke()
    private val disposables get() = getDisposable.invoke()

    interface DaoListener {
        fun onDaoChanged(daoId: String)
    }

}
