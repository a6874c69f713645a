/*
 * Shows a location header in a feed with the name, photo, categories, distance from the viewer and
 * a bookmark toggle, all drawn from a mutable Data object by updateView. LocationBrareNix
 * subscribes to a GraphQL query for the Data's locationId, writes each response into that same
 * Data through update, and then invokes the update callback it was given. Taps on the photo, name
 * or description report a profile selection only when a pageId is known. The options and bookmark
 * buttons pass their ViewTag string or the opposite bookmark action to the Listener, and profile
 * and bookmark taps record a stat first.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.FeedLocationHeaderBinding2
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.view.CopyableTextView
import dao.DaoDataHolder
import format.formatNumber
import app.graphql3.LocationShortWatcherQuery
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import mapper.toCategories
import mapper.toLocation
import mapper.toPhotoInfo
import app.schema.BookmarkAction
import app.stat.StatViews
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import kotlin.math.roundToInt

class FeedLocationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    DataView,
    DaoDataHolder<FeedLocationHeaderView.Data, FeedLocationHeaderView.Listener> {

    /**
     * The binding is inflated with attachToParent true, so the layout's children are added
     * directly into this LinearLayout.
     */
    private val binding: FeedLocationHeaderBinding2 = FeedLocationHeaderBinding2.inflate(LayoutInflater.from(context), this, true)

    // region View
    override var daoId: String = ""
        set(value) {
            field = value
        }
    override var data: Data? = null
        set(value) {
            field = value
        }
    override var listener: Listener? = null
        set(value) {
            field = value
        }

    /**
     * Each view gets its own watcher instance, and onWindowVisibilityChanged hands it this view
     * with every visibility change.
     */
    override var brareNix: DataWatcher? = LocationBrareNix()

    /**
     * The tag getters read this property on every click, so replacing it changes both the click
     * tags and the string passed to onOptionsSelected.
     */
    var viewTag: ViewTag = ViewTag()

    init {
        // This can use binding because property initializers and init blocks run in declaration
        // order and binding is declared first; the default Config leaves the name's line count
        // unlimited.
        setupConfig(Config())
        bindClickListeners()
        binding.tvDisplayName.setViewTag(CopyableTextView.ViewTag("location:detail:name:copy"))
    }

    override fun onViewRecycled() {
    }

    // region Events
    private fun profilePhotoTag(): String? = null
    /**
     * Photo, name and description taps all go to notifyProfileClick, and the tag providers for
     * those three return null.
     */
    private fun onProfilePhotoClick(view: View) =
        notifyProfileClick()

    private fun displayNameTag(): String? = null
    private fun onDisplayNameClick(view: View) =
        notifyProfileClick()

    private fun descriptionTag(): String? = null
    private fun onDescriptionClick(view: View) =
        notifyProfileClick()

    private fun getOptionTag(): String = viewTag.option
    /**
     * The listener receives the same string that serves as this button's click tag.
     */
    private fun onOptionsClick(view: View) {
        listener?.onOptionsSelected(viewTag.option)
    }

    private fun getBookmarkTag(): String = viewTag.bookmark
    /**
     * This works as a toggle. When Data already holds bookmark, it records ACTION_OTHERS and
     * requests none. For none or a null action, it records ACTION_BOOKMARK and requests bookmark.
     * Data itself is not changed here.
     */
    private fun onBookmarkClick(view: View) {
        // Clicks that arrive before any data is bound are ignored.
        val bookmarkData = data ?: return
        if (bookmarkData.bookmarkAction == BookmarkAction.bookmark) {
            StatViews.recordStat(
                this, bookmarkData.statTarget,
                StatActionDto.ActionType.ACTION_OTHERS
            )
            listener?.onBookmarkChanged(bookmarkData.locationId, BookmarkAction.none)
        } else {
            StatViews.recordStat(
                this, bookmarkData.statTarget,
                StatActionDto.ActionType.ACTION_BOOKMARK
            )
            listener?.onBookmarkChanged(bookmarkData.locationId, BookmarkAction.bookmark)
        }
    }

    private fun notifyProfileClick() {
        // When data or its pageId is null, for example after a response with no page, nothing
        // happens, not even the stat.
        val d = data ?: return
        d.pageId?.let { pageId ->
            StatViews.recordStat(this, d.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
            listener?.onProfileSelected(pageId)
        }
    }

    private fun bindClickListeners() {
        binding.vProfilePhotoLayout.setDebouncedClickListener(viewTag = this::profilePhotoTag, listener = this::onProfilePhotoClick)
        binding.tvDisplayName.setDebouncedClickListener(viewTag = this::displayNameTag, listener = this::onDisplayNameClick)
        binding.vDescription.setDebouncedClickListener(viewTag = this::descriptionTag, listener = this::onDescriptionClick)
        binding.btnOptions.setDebouncedClickListener(viewTag = this::getOptionTag, listener = this::onOptionsClick)
        binding.btnBookmark.setDebouncedClickListener(viewTag = this::getBookmarkTag, listener = this::onBookmarkClick)
    }
    // endregion

    // region changingWatching
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    private fun setupCategory(data: Data) {
        // An empty list gives empty text, and a list of "Cafe" and "Bar" shows "Cafe, Bar".
        binding.tvCategory.text = data.categories.joinToString(", ")
    }

    private fun setupDisplayName(data: Data) {
        // A null name is shown as empty text.
        binding.tvDisplayName.bindData("", CopyableTextView.Data(data.locationName ?: ""))
    }

    private fun setupDisplayPhoto(data: Data) {
        binding.vProfilePhoto.setPhoto(data.locationPhoto)
    }

    private fun setupBookmark(data: Data) {
        binding.btnBookmark.isChecked = data.bookmarkAction == BookmarkAction.bookmark
    }

    private fun setupDistanceLocation(data: Data) {
        // The dot separates the category text from the distance, so it needs both categories and
        // both positions, while the distance itself needs only the two positions.
        binding.tvDot.visibility =
            if (data.currentLocation == null || data.location == null || data.categories.isEmpty()) View.GONE
            else View.VISIBLE
        binding.tvDistance.visibility =
            if (data.currentLocation == null || data.location == null) View.GONE
            else View.VISIBLE

        data.location?.let { location ->
            data.currentLocation?.let { currentLocation ->
                val meter = location.distanceTo(currentLocation).roundToInt()
                // Integer division truncates, so 999 m stays in meters, 1500 m shows as 1 km and
                // 2999 m shows as 2 km.
                val km = meter / 1000
                if (km < 1) {
                    binding.tvDistance.text = context.getString(
                        R.string.location__distance_m,
                        meter.formatNumber()
                    )
                } else {
                    binding.tvDistance.text = context.getString(
                        R.string.location__distance_km,
                        km.formatNumber()
                    )
                }
            }
        }
    }
    // endregion

    class LocationBrareNix : DataWatcher() {

        // True when the new data is no location data or belongs to another location
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // A null oldData also yields true, because its missing locationId never equals the new
            // non-null one; only two Data objects with the same locationId yield false.
            val newLocationData = newData as? Data
            return newLocationData == null ||
                newLocationData.locationId != (oldData as? Data)?.locationId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // This returns null, so nothing is subscribed, when viewData is not Data. Otherwise it
            // observes the query for this locationId at badge photo size and delivers results on
            // the main thread, so the mutation and the callback run there.
            return (viewData as? Data)?.let { locationData ->
                ApplicationHolder.application.graphqlClient()
                    .observeQuery(
                        LocationShortWatcherQuery(
                            locationData.locationId,
                            ApplicationHolder.application.photoSizeUtil.badgeSize
                        )
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { responseData ->
                                (responseData.data as LocationShortWatcherQuery.Data?)
                                    ?.location
                                    ?.locationShortFragment
                                    ?.let { locationShortFragment ->
                                        val pageId = locationShortFragment.page?.id
                                        // A response without a location fragment is skipped
                                        // silently; otherwise every field below is read, and any
                                        // of them may be null.
                                        val location = locationShortFragment.toLocation()
                                        val locationName = locationShortFragment.name
                                        val profilePhotoUrl =
                                            locationShortFragment.toPhotoInfo()
                                        val categories = locationShortFragment.toCategories()
                                        val bookmarkAction = locationShortFragment.bookmark?.action

                                        // Mutates the Data passed to subscribe in place,
                                        // overwriting all six fields, including with nulls.
                                        // locationId, currentLocation and statTarget stay as they
                                        // were.
                                        locationData.update(
                                            pageId,
                                            location,
                                            locationName,
                                            profilePhotoUrl,
                                            categories,
                                            bookmarkAction
                                        )
                                        updateCallback()
                                    }
                            },
                            {
                                // errors are ignored
                            }
                    )
            }
        }

    }

    // endregion

    fun setupConfig(config: Config) {
        binding.tvDisplayName.setupConfig(
            CopyableTextView.Config(
                maxLine = if (config.isSingleLine) 1 else Int.MAX_VALUE
            )
        )
    }

    /**
     * The cast is redundant since data is already typed Data, and stateKey goes into updateView's
     * unused id.
     */
    override fun updateData(stateKey: String, data: Data) =
        updateView(stateKey, data as Data)

    /**
     * Each setup step reads only the data argument and never the data property, so callers must
     * pass the data to draw.
     */
    fun updateView(id: String, data: Data) {
        setupDisplayName(data)
        setupDisplayPhoto(data)
        setupCategory(data)
        setupDistanceLocation(data)
        setupBookmark(data)
    }

    // region Data
    data class Data(
        val locationId: String,
        val currentLocation: Location?,
        private var _pageId: String?,
        private var _location: Location?,
        private var _locationName: String?,
        private var _locationPhoto: PhotoInfo?,
        private var _locationCategory: List<String>,
        private var _bookmarkAction: BookmarkAction?,
        override val statTarget: String
    ) : ViewData {
        /**
         * These are read-only views over the private vars, which only update can change. Because
         * those vars are data-class constructor parameters, equals and hashCode include them, so a
         * Data's equality and hash change after update.
         */
        val pageId: String?
            get() = _pageId
        val location: Location?
            get() = _location
        val locationName: String?
            get() = _locationName
        val locationPhoto: PhotoInfo?
            get() = _locationPhoto
        val categories: List<String>
            get() = _locationCategory
        val bookmarkAction: BookmarkAction?
            get() = _bookmarkAction

        /**
         * Replaces every mutable field at once, so the caller must pass current values even for
         * fields it does not mean to change.
         */
        fun update(
            pageId: String?,
            location: Location?,
            locationName: String?,
            locationPhoto: PhotoInfo?,
            locationCategory: List<String>,
            bookmarkAction: BookmarkAction?
        ) {
            this._pageId = pageId
            this._location = location
            this._locationName = locationName
            this._locationPhoto = locationPhoto
            this._locationCategory = locationCategory
            this._bookmarkAction = bookmarkAction
        }
    }
    // endregion

    // region Tag
    data class ViewTag(
        val option: String = "default_FeedLocationHeaderView:option",
        val bookmark: String = "default_FeedLocationHeaderView:bookmark"
    )
    // endregion

    // region Listener
    interface Listener {
        /**
         * Only called when the Data has a non-null pageId.
         */
        fun onProfileSelected(userPageId: String)
        fun onOptionsSelected(tag: String)
        /**
         * Receives the requested new state, the opposite of the one currently in Data.
         */
        fun onBookmarkChanged(locationId: String, bookmarkAction: BookmarkAction)
    }
    // endregion

    // region Config
    data class Config(
        val isSingleLine: Boolean = false
    )
    // endregion
}
