/*
 * Watches the GraphQL client's results for the account in an AccountCacheView.Data and writes
 * fresh account fields back into that view data. areDataEqual compares two view data by account id
 * and type. subscribe picks a user query or a page query by the account's author type and observes
 * results on the Android main thread. Each result's account fragment is mapped into a new account,
 * applied with updateFrom, and then the update callback fires. Errors from either stream are
 * dropped, and the returned Disposable is the caller's handle to stop watching.
 */
package app.cache.update

import app.business.data.ImageSizes
import app.share.options.ArticleMapper
import app.graphql3.PageAccountWatcherQuery
import app.graphql3.UserAccountWatcherQuery
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.profile.mapping.ImageLoading
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.view.user.AccountCacheView.Data as AccountViewData
import app.article.mapper.FollowerItemMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Implement to watch cache change of [AccountViewData]
 * @param bditPhotoSizeUtil photo image size for query make
 */
class AccountCacheUpdater(
  private val bditPhotoSizeUtil: ImageSizes
) : DataWatcher() {

  /**
   * The result is true when the accounts differ, for example same id 5 but USER versus another
   * type. Two view data that are not account data give null against null, so false.
   */
  override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
    val newAccount = (newData as? AccountViewData)?.account
    val oldAccount = (oldData as? AccountViewData)?.account
    // true when the watched account differs
    return newAccount?.id != oldAccount?.id || newAccount?.type != oldAccount?.type
  }

  /**
   * Non-account view data returns null and nothing is subscribed. Otherwise the returned
   * Disposable is the only way to stop the query stream.
   */
  override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
    val accountViewData = viewData as? AccountViewData
    return if (accountViewData != null) {
      // Only USER goes to the user query; every other author type, including any added later, is
      // watched as a page.
      if (accountViewData.account.type == AuthorType.USER) {
        // Both photo sizes come from the injected ImageSizes, badge for S and poster for M.
        // observeOn moves delivery to the main thread, so updateFrom and the callback run there.
        val accountData = GraphqlClient.observeQuery(
          ApplicationHolder.getApplication().graphqlClient(),
          UserAccountWatcherQuery(
            userId = accountViewData.account.id,
            sizeProfilePhotoS = bditPhotoSizeUtil.badgeSize,
            sizeProfilePhotoM = bditPhotoSizeUtil.posterSize
          )
        ).observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            Consumer { invokeUserAccountCallback({ response ->
              @Suppress("UNCHECKED_CAST") val castResponse = response as n4.e_2<UserAccountWatcherQuery.UserAccountWatcherData>
              applyAccountFromCache(accountViewData, updateCallback, castResponse)
            }, it) },
            Consumer { invokeUserErrorCallback({ error ->
              val castError = error as Throwable
              // The error handler does nothing, and an RxJava error ends the stream, so after a
              // failure no more updates arrive.
              ignoreUserAccountError(castError)
            }, it) }
          )

        return accountData
      } else {
        // Same shape as the user branch, but with a page id and the page mapper.
        val accountData = GraphqlClient.observeQuery(
          ApplicationHolder.getApplication().graphqlClient(),
          PageAccountWatcherQuery(
            pageId = accountViewData.account.id,
            sizeProfilePhotoS = bditPhotoSizeUtil.badgeSize,
            sizeProfilePhotoM = bditPhotoSizeUtil.posterSize
          )
        ).observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            Consumer { invokeAccountCallback({ response ->
              @Suppress("UNCHECKED_CAST") val castResponse = response as n4.e_2<PageAccountWatcherQuery.Data>
              applyAccountFromNetwork(accountViewData, updateCallback, castResponse)
            }, it) },
            Consumer { invokeErrorCallback({ error ->
              val castError = error as Throwable
              ignoreAccountError(castError)
            }, it) }
          )

        return accountData
      }
    } else {
      null
    }
  }

  /**
   * If any step from the response down to userOnAccountFragment is null, nothing changes and
   * updateCallback is not called. Otherwise FollowerItemMapper builds the account with the view's
   * own statTarget. The copied data goes to updateFrom before the callback, so listeners see the
   * new fields.
   */
  @Suppress("SENSELESS_COMPARISON")
  private fun applyAccountFromCache(
    viewData: AccountViewData,
    updateCallback: () -> Unit,
    response: n4.e_2<UserAccountWatcherQuery.UserAccountWatcherData>
  ) {
    val newAccount = response.c?.user?.userOnAccountFragment?.let { fragment ->
      viewData.copy(account = FollowerItemMapper.toComposerItem(fragment, false, false, false, false, viewData.statTarget).account)
    }
    newAccount?.let {
      viewData.updateFrom(it)
      updateCallback.invoke()
    }
  }

  /**
   * Passes the raw emitted value straight to the lambda, which does the unchecked cast itself.
   */
  private inline fun invokeUserAccountCallback(function: Function1<Any?, Unit>, p1: Any?) {
    function.invoke(p1)
  }

  private fun ignoreUserAccountError(it: Throwable) {
    // ignore error
  }

  private inline fun invokeUserErrorCallback(function: Function1<Any?, Unit>, p1: Any?) {
    function.invoke(p1)
  }

  /**
   * Mirrors the user path: a null page or fragment skips both updateFrom and the callback.
   * ImageLoading.mapPage gets six false flags and the view's statTarget.
   */
  @Suppress("SENSELESS_COMPARISON")
  private fun applyAccountFromNetwork(
    viewData: AccountViewData,
    updateCallback: () -> Unit,
    response: n4.e_2<PageAccountWatcherQuery.Data>
  ) {
    val newAccount = response.c?.page?.pageOnAccountFragment?.let { fragment ->
      viewData.copy(account = ImageLoading.mapPage(fragment, false, false, false, false, false, false, viewData.statTarget).account)
    }
    newAccount?.let {
      viewData.updateFrom(it)
      updateCallback.invoke()
    }
  }

  private inline fun invokeAccountCallback(function: Function1<Any?, Unit>, p1: Any?) {
    function.invoke(p1)
  }

  private fun ignoreAccountError(it: Throwable) {
    // ignore error
  }

  private inline fun invokeErrorCallback(function: Function1<Any?, Unit>, p1: Any?) {
    function.invoke(p1)
  }
}
