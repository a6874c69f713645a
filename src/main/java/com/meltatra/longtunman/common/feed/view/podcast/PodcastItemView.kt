/*
 * Shows one account row with its photo and name, and keeps the row current by watching that
 * account's profile query while the row is on screen. PodcastDiffer decides whether a bind needs a
 * subscription. On each response it writes a fresh name and photo into the bound Data and then
 * fires the update callback, and updateData pushes Data into the binding. Window visibility
 * changes go to the watcher. A click records a profile stat before passing the account id to the
 * listener, and dao handles binding, listener setup and stat lookup.
 */
package com.meltatra.longtunman.common.feed.view.podcast

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import app.binding.RecentPodcasterBinding2
import app.graphql3.PageProfileWatcherQuery
import graphqlclient.queryFlow
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.stat2.StatTracker
import app.stat.StatViews
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class PodcastItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
  DaoDataHolder<PodcastItemView.Data, PodcastItemView.PodcastListener>, DataView {
  override var listener: PodcastListener? = null
  override var data: Data? = null
  override var daoId: String = ""
  /**
   * Each view gets its own watcher instance, and onWindowVisibilityChanged passes every visibility
   * change to it.
   */
  override var brareNix: DataWatcher? = PodcastDiffer()

  /**
   * Inflating with attachToParent set to true adds the layout's children to this LinearLayout
   * itself.
   */
  private val binding: RecentPodcasterBinding2 = RecentPodcasterBinding2.inflate(
    LayoutInflater.from(context), this, true
  )

  init {
    // The divider drawable is built once here, and its shader factory builds a new gradient each
    // time the drawable is resized.
    binding.bottomDivider.background = getColorScala()
    setupProfileClick()
  }

  private fun setupProfileClick() {
    ClickTracker.setDebouncedClickListener(this, { null }, ::onProfileClick)
  }

  /**
   * Clicks made before data is bound do nothing. Otherwise the stat is recorded first, and a
   * missing listener skips only the callback.
   */
  private fun onProfileClick(v: View) {
    data?.let { data ->
      StatViews.recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
      listener?.onProfileClicked(data.accountId)
    }
  }

  override fun bindData(daoId: String, data: ViewData) =
    dao.bindData(this, daoId, data)

  override fun updateData(id: String, data: Data) {
    // Only the photo is supplied, and the other three PreviewPhotoView.Data fields are null. The
    // id argument is not used.
    binding.previewPhoto.bind(PreviewPhotoView.Data(data.accountPhoto, null, null, null))
    binding.accountName.text = data.accountName
  }

  override fun onViewRecycled() {
    // Lets the photo view release what it holds when the row is recycled.
    binding.previewPhoto.onViewRecycled()
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    brareNix?.attachView(this, visibility)
  }

  override fun setupViewListener(l: PodcastListener) {
    dao.bindListener(this, l)
  }

  override fun statCollectStatTarget(): StatTracker.StatTarget {
    return dao.getStatInfo(this)
  }

  /**
   * Name and photo are private vars so the watcher can refresh them in place through updateFrom,
   * while accountId and statTarget stay fixed. Other code reads them only through the getters.
   */
  data class Data(
    val accountId: String,
    private var _accountName: String,
    private var _accountPhoto: PhotoInfo?,
    override val statTarget: String
  ) : ViewData {
    val accountName: String
      get() = _accountName
    val accountPhoto: PhotoInfo?
      get() = _accountPhoto

    /**
     * Copies only the name and photo, and keeps this instance's accountId and statTarget.
     */
    fun updateFrom(data: Data) {
      _accountName = data._accountName
      _accountPhoto = data._accountPhoto
    }
  }

  class PodcastDiffer : DataWatcher() {
    // True when the new data is not a podcast item or belongs to another account
    override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
      // Example: new id "a" against old id "b" returns true, and the same id returns false. A null
      // or non-Data old value returns true because null never equals an id.
      val new = newData as? Data ?: return true
      val old = oldData as? Data
      return new.accountId != old?.accountId
    }

    override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
      // Non-podcast data gets no subscription.
      val podcastData = viewData as? Data ?: return null
      val appConfig = ApplicationHolder.getApplication().photoSizeUtil
      // The badge and poster sizes from photoSizeUtil set the image sizes requested for the
      // profile.
      val query = PageProfileWatcherQuery(
        podcastData.accountId, appConfig.badgeSize, appConfig.posterSize
      )
      val requestToken = ApplicationHolder.getApplication().graphqlClient.observeQuery(query)
      return requestToken
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
          val page = (response.data as PageProfileWatcherQuery.Data?)?.page ?: return@subscribe
          val pageOnAccount = page.pageOnAccountFragment
          // A null name falls back to the current name, but a missing profile photo sets the photo
          // to null.
          val name = pageOnAccount.name ?: podcastData.accountName
          val photo = pageOnAccount.profile?.photo?.let {
            PhotoInfo(
              it.id,
              Uri.parse(it.sizeS.photoFragment.src),
              it.pixelate,
              it.sizeS.photoFragment.width,
              it.sizeS.photoFragment.height
            )
          }
          // The copy only carries the new values. updateFrom writes them into the Data object this
          // subscription was started for, before updateCallback runs.
          podcastData.updateFrom(podcastData.copy(_accountName = name, _accountPhoto = photo))
          updateCallback()
        }, {})
    }
  }

  interface PodcastListener {
    fun onProfileClicked(accountId: String)
  }

  /**
   * A vertical linear gradient spans the full height of whatever size the drawable gets. The four
   * colours sit at 0, 60, 80 and 100 percent of the height, and CLAMP repeats the end colours past
   * the edges.
   */
  private fun getColorScala() = PaintDrawable().apply {
    shape = RectShape()
    shaderFactory = object : ShapeDrawable.ShaderFactory() {
      override fun resize(width: Int, height: Int): Shader {
        return LinearGradient(
          0f, 0f, 0f, height.toFloat(), intArrayOf(
            Color.parseColor("#00000000"),
            Color.parseColor("#4D000000"),
            Color.parseColor("#66000000"),
            Color.parseColor("#99000000")
          ), floatArrayOf(0f, 0.6f, 0.8f, 1f), Shader.TileMode.CLAMP
        )
      }
    }
  }
}
