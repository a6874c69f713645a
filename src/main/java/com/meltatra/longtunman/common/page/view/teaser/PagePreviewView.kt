/*
 * Shows a preview of a page's owner: photo, name, an optional boost line and an about text. It
 * keeps that preview current through a GraphQL watcher. render draws from a PreviewData, and
 * updateData calls it. The PagePreviewBinder is told of each window visibility change and
 * subscribes to the owner's page query. It merges the fetched name, photo and about into that same
 * PreviewData object, then invokes the callback it was given. Results are handled on the main
 * thread, and watcher errors are dropped.
 */
package com.meltatra.longtunman.common.page.view.teaser

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.PageTeaserBinding
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.graphql3.PageAccountWithCoverWatcherQuery
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class PagePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<PagePreviewView.PreviewData, Any>, DataView {

  override var daoId: String = ""
  override var listener: Any? = null
  /**
   * Each view starts with its own binder instance.
   */
  override var brareNix: DataWatcher? = PagePreviewBinder()

  private val binding: PageTeaserBinding = PageTeaserBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
  )
  override var data: PreviewData? = null

  fun render(id: String, data: PreviewData) {
    binding.vPreview.showAccount(data.ownerPhotoSizeM, data.ownerName, data.ownerId)
    binding.nameText.setText(data.ownerName)
    if (data.boostDescription != null) {
      binding.solteBexText.visibility = View.VISIBLE
      // boostDescription is a string resource id, resolved here; a null value hides the line with
      // GONE, so it takes no space.
      binding.solteBexText.text = context.getString(data.boostDescription)
    } else {
      binding.solteBexText.visibility = View.GONE
    }
    val about = data.about
    // A null about leaves whatever text aboutText already shows in place.
    if (about != null) {
      binding.aboutText.setText(about)
    }
  }

  override fun updateData(id: String, data: PreviewData) {
    render(id, data)
  }

  override fun onViewRecycled() {

  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    // Every window visibility change hands this view and the new visibility to the binder, after
    // FrameLayout's own handling.
    brareNix?.attachView(this, visibility)
  }

  /**
   * Name, photo and about are var so that updateFrom can change them in place; ownerId,
   * boostDescription and statTarget stay fixed for the instance's life.
   */
  data class PreviewData(
      val ownerId: String,
      var ownerName: String,
      var ownerPhotoSizeM: PhotoInfo?,
      var about: String?,
      val boostDescription: Int?,
      override val statTarget: String = "::NoStatTarget::"
  ) : ViewData {
    fun updateFrom(data: PreviewData) {
      this.ownerName = data.ownerName
      this.ownerPhotoSizeM = data.ownerPhotoSizeM
      this.about = data.about
    }
  }

  class PagePreviewBinder : DataWatcher() {
    // true when the new data is not a page preview or points to another page
    override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
      (newData as? PreviewData)?.let { newPreviewData ->
        val oldPreviewData = oldData as? PreviewData
        return newPreviewData.ownerId != oldPreviewData?.ownerId
      }
      return true
    }

    override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
      // PreviewData of any other type gets no subscription.
      val data = viewData as? PreviewData ?: return null
      // The page query uses ownerId plus four photo sizes read from the application's
      // photoSizeUtil.
      val query = PageAccountWithCoverWatcherQuery(
          pageId = data.ownerId,
          sizeProfilePhotoS = ApplicationHolder.application().photoSizeUtil.badgeSize,
          sizeProfilePhotoM = ApplicationHolder.application().photoSizeUtil.posterSize,
          sizeProfileCoverS = ApplicationHolder.application().photoSizeUtil.landscapeSize,
          sizeProfileCoverM = ApplicationHolder.application().photoSizeUtil.coverSize
      )
      // Emissions are moved to the main thread before fetchOwnerInfo, so the merge and
      // updateCallback run there. Errors go to ignoreError, and the returned Disposable lets the
      // caller end the watch.
      return GraphqlClient.observeQuery(
          ApplicationHolder.application().graphqlClient(), query
      ).observeOn(AndroidSchedulers.mainThread())
          .subscribe({ response ->
            fetchOwnerInfo(data, updateCallback, response as n4.e_2<PageAccountWithCoverWatcherQuery.Data>)
          }, { this.ignoreError(it) })
    }

    private fun fetchOwnerInfo(
        data: PreviewData,
        updateCallback: () -> Unit,
        response: n4.e_2<PageAccountWithCoverWatcherQuery.Data>
    ) {
      // A response without data or without a page returns early, leaving data untouched and the
      // callback uncalled.
      val responseData = response.c ?: return
      val page = responseData.page ?: return

      page.pageAccountWithCoverFragment?.let { fragment ->
        fragment.pageOnAccountFragment.let { pageAccount ->
          val ownerName = pageAccount.name ?: data.ownerName
          val photo = pageAccount.profile?.photo
          val photoSize = if (photo != null) {
            // The photo is built from the sizeM variant: its id, its src parsed into a Uri, the
            // pixelate flag, and that variant's width and height.
            PhotoInfo(
                photo.id,
                Uri.parse(photo.sizeM.photoFragment.src),
                photo.pixelate,
                photo.sizeM.photoFragment.width,
                photo.sizeM.photoFragment.height
            )
          } else {
            data.ownerPhotoSizeM
          }
          val about = fragment.profile?.about ?: data.about
          // The copy is merged back into the same PreviewData instance the view holds, and the callback
          // runs only after that merge so the redraw sees the new values.
          val newData = data.copy(
              ownerName = ownerName, ownerPhotoSizeM = photoSize, about = about
          )
          data.updateFrom(newData)
          updateCallback()
        }
      }
    }

    // errors of the watcher are ignored
    private fun ignoreError(t: Throwable) {

    }
  }
}
