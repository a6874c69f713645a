/*
 * Keeps all of QuestionPresenter's behaviour and changes only what a refresh does: instead of
 * reloading, it closes the host screen. Every constructor argument passes straight through to
 * QuestionPresenter, in the order that class expects.
 */
package app.article.menu

import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.question.presenter.QuestionActions
import app.question.presenter.QuestionPresenter
import app.share.options.ShareOptionsDialog
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import app.graphql4.GraphqlClient
import app.business.data.ImageSizes
import app.question.QuestionRepository
import com.branotix.core.authentication.AuthRepository
import io.reactivex.rxjava3.disposables.DisposableContainer

class ArticleCloseDelegate(
    bditApolloClient: GraphqlClient,
    bditErrorDialog: ErrorDispatcher,
    photoSizeUtil: ImageSizes,
    currentUserProvider: AuthRepository,
    getFragment: () -> androidx.fragment.app.Fragment?,
    sinkManager: SinkManager,
    questionManager: QuestionRepository,
    getActivity: () -> BaseActivity?,
    bditAlertDialog: AlertFactory,
    getDisposable: () -> DisposableContainer,
    resultCallback: ((Boolean, Boolean, Boolean, String?) -> Unit)?,
    articleInteractor: ArticleNavigator,
    shareInteractor: ShareOptionsDialog,
    launcher: QuestionActions.ResultLauncherHost,
    getBuilderOptions: () -> QuestionPresenter.TagListener?) : QuestionPresenter(bditApolloClient, bditErrorDialog, bditAlertDialog, photoSizeUtil, currentUserProvider, questionManager, sinkManager, getActivity, getFragment, getDisposable, resultCallback, articleInteractor, shareInteractor, launcher, getBuilderOptions) {

    /**
     * A refresh finishes the host activity, so anything in QuestionPresenter that triggers
     * onRefresh ends the screen. When getHostActivity returns null, nothing happens.
     */
    override fun onRefresh() {
        getHostActivity()?.finish()
    }
}
