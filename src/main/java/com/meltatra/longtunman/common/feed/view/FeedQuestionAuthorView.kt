/*
 * Renders the author header of a feed question card (photo, name, relative post time, optional
 * category, subscribe toggle, options button and location) and turns taps on it into
 * AuthorListener calls, most of them preceded by a stat record. Views are filled only through
 * updateData, while click handlers read the separately set `data` and `listener` properties at tap
 * time. QuestionDiffer is the DataWatcher: it compares question and author ids, and it observes a
 * GraphQL query for the question's author. It replaces the QuestionData inside the same Data
 * object and then runs the update callback on the main thread. Window visibility changes are
 * handed to that watcher through attachView.
 */
package com.meltatra.longtunman.common.feed.view

import app.analytics5.ClickTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto.ActionType.ACTION_OTHERS
import com.branotix.sink.models.StatActionDto.ActionType.ACTION_PROFILE
import com.branotix.sink.models.StatActionDto.ActionType.ACTION_SUBSCRIBE
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.FeedQuestionAuthorBinding
import app.graphql3.QuestionAuthorWatcherQuery
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import app.feed.question.toAuthorView
import app.schema.QuestionSubscribeAction
import app.stat.StatViews
import timeformat.timeAgo
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class FeedQuestionAuthorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedQuestionAuthorView.Data, FeedQuestionAuthorView.AuthorListener>,
    DataView {

    /**
     * Tag strings read by the click-tag suppliers in bindViews at tap time, so replacing this
     * object changes the tags reported for every control from then on.
     */
    var viewTag: ViewTag = ViewTag()
    /**
     * Empty until set from outside; onOptionClick passes it unchanged to onOptionSelected, so that
     * is how the listener tells which item's options were opened.
     */
    override var daoId: String = ""
    /**
     * Defaults to a QuestionDiffer; onWindowVisibilityChanged forwards to it only while it is
     * non-null.
     */
    override var brareNix: DataWatcher? = QuestionDiffer()
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout; it is declared above the init block because initializers run in order and
     * bindViews needs it.
     */
    private val binding = FeedQuestionAuthorBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Every callback except onOptionSelected is reached only when `data` is non-null.
     */
    interface AuthorListener {
        fun onAuthorClicked(authorId: String, authorType: AuthorType)
        fun onSubscribeChanged(questionId: String, action: QuestionSubscribeAction)
        fun onOptionSelected(daoId: String, tag: String)
        fun onQuestionClicked(questionId: String)
        fun onLocationClicked(locationId: String)
    }


    /**
     * Each flag controls the visibility of one control, and all three default to shown.
     */
    data class Config(
        val showOption: Boolean = true,
        val showSubscribe: Boolean = true,
        val showLocation: Boolean = true,
    )

    /**
     * A null postDate leaves the time text empty, a null category hides the category and its dot,
     * and a null locationInfo keeps the location hidden.
     */
    data class QuestionData(
        val questionId: String,

        val authorId: String,
        val authorPhotoS: PhotoInfo?,
        val authorType: AuthorType,
        val authorName: String,

        val postDate: Calendar?,
        val category: String?,
        val questionSubscribeActionEnum: QuestionSubscribeAction,

        val locationInfo: LocationInfo?,
    )

    /**
     * A name with a null locationId is still displayed, but tapping it does nothing.
     */
    data class LocationInfo(
        val locationId: String?,
        val locationName: String?,
    )


    private var viewData: Data? = null
    /**
     * Setting this does not redraw anything; only updateData changes the views, and click handlers
     * read this value.
     */
    override var data: FeedQuestionAuthorView.Data?
        get() = viewData
        set(value) {
            viewData = value
        }

    private var authorListener: AuthorListener? = null
    /**
     * With no listener, taps still record stats but notify nobody.
     */
    override var listener: FeedQuestionAuthorView.AuthorListener?
        get() = authorListener
        set(value) {
            authorListener = value
        }

    /**
     * _questionData is a var so QuestionDiffer can swap fresh author data into the same instance
     * that the view already holds; equality and copy cover all three constructor values.
     */
    data class Data(
        private var _questionData: QuestionData,
        private val config: Config,
        override val statTarget: String,
    ) : ViewData {
        fun getQuestionData(): QuestionData {
            return _questionData
        }

        /**
         * Takes only the question data from the argument and keeps this object's config and
         * statTarget.
         */
        fun setQuestionData(viewData: Data) {
            this._questionData = viewData.getQuestionData()
        }

        fun getConfig(): Config {
            return config
        }

        /**
         * A Kotlin property named statTarget already gets a JVM getter called getStatTarget, so
         * this function needs a different JVM name to avoid a clash.
         */
        @JvmName("statTargetOf") fun getStatTarget(): String {
            return statTarget
        }
    }

    /**
     * Draws from the passed viewData only, not from the `data` property; each setter touches its
     * own views, so their order does not matter.
     */
    override fun updateData(daoId: String, viewData: FeedQuestionAuthorView.Data) {
        setProfilePhoto(viewData)
        setCreatorName(viewData)
        setSubscribe(viewData)
        setDescription(viewData)
        setOption(viewData)
        setupLocation(viewData)
    }

    /**
     * Runs once at construction, after binding exists, so click listeners are attached a single
     * time.
     */
    init {
        bindViews()
    }

    private fun setProfilePhoto(viewData: Data) {
        binding.vCreatorPhoto.showAccount(
            viewData.getQuestionData().authorPhotoS,
            viewData.getQuestionData().authorName,
            viewData.getQuestionData().questionId,
        )
    }

    /**
     * Each control gets a tag supplier and an action, and both read the view's state when tapped;
     * the photo and the name share the profile tag.
     */
    private fun bindViews() {
        ClickTracker.setDebouncedClickListener(binding.vFeedQuestionAuthor, { getReadTag(this) }, {
            onRootClick(
                this
            )
        })
        ClickTracker.setDebouncedClickListener(binding.vCreatorPhoto, { getProfileTag(this) }, {
            onProfileClick(
                this
            )
        },
        )
        ClickTracker.setDebouncedClickListener(binding.vCreatorName, { getCreatorNameTag(this) }, {
            onCreatorNameClick(
                this
            )
        })
        ClickTracker.setDebouncedClickListener(
            binding.btnSubscribe, { getSubscribeTag(this) }, { onSubscribeClick(
                this
            ) },
        )
        ClickTracker.setDebouncedClickListener(binding.location, { getLocationTag(this) }, {
            onLocationClick(
                this
            )
        },
        )
        ClickTracker.setDebouncedClickListener(
            binding.btnOptions, { getOptionTag(this) }, { onOptionClick(
                this
            ) },
        )
    }

    private fun setCreatorName(viewData: Data) {
        binding.vCreatorName.text = viewData.getQuestionData().authorName
    }

    private fun setDescription(viewData: Data) {

        // Example: a null postDate gives "", and a date is formatted relative to now by timeAgo.
        binding.time.text = viewData.getQuestionData().postDate?.let { it.timeAgo(context) } ?: ""

        // A category such as "Travel" shows it with the dot; null hides both, which also clears
        // what a reused view showed before.
        viewData.getQuestionData().category?.let {
            binding.category.visibility = View.VISIBLE
            binding.dot.visibility = View.VISIBLE
            binding.category.text = it
        } ?: run {
            binding.category.visibility = View.GONE
            binding.dot.visibility = View.GONE
        }
    }

    private fun setOption(viewData: Data) {
        binding.btnOptions.visibility = if (viewData.getConfig().showOption) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The icon is set even when the button is hidden: a check icon when the state is subscribe, an
     * add icon for any other state.
     */
    private fun setSubscribe(viewData: Data) {
        binding.btnSubscribe.visibility =
            if (viewData.getConfig().showSubscribe) View.VISIBLE else View.GONE
        if (viewData.getQuestionData().questionSubscribeActionEnum == QuestionSubscribeAction.subscribe) {
            binding.btnSubscribe.setIconResource(R.drawable.ic_actual_check)
        } else {
            binding.btnSubscribe.setIconResource(R.drawable.ic_actual_add)
        }
    }

    private fun setupLocation(viewData: Data) {
        // Reset first so a reused view with no location, or with showLocation off, does not keep a
        // previous item's location visible.
        binding.location.visibility = View.GONE
        if (viewData.getConfig().showLocation) {
            viewData.getQuestionData().locationInfo?.also {
                binding.location.visibility = View.VISIBLE
                binding.location.text = it.locationName
            }
        }
    }

    companion object {

        private fun getReadTag(view: FeedQuestionAuthorView) = view.viewTag.read

        /**
         * Does nothing when no data is set; otherwise it records ACTION_OTHERS and then reports
         * the question id.
         */
        private fun onRootClick(view: FeedQuestionAuthorView) {
            view.data?.also {
                StatViews.recordStat(view, it.getStatTarget(), ACTION_OTHERS)
                view.listener?.onQuestionClicked(it.getQuestionData().questionId)
            }
        }


        private fun getOptionTag(view: FeedQuestionAuthorView) = view.viewTag.option

        /**
         * Unlike the other handlers, this one needs no data and records no stat.
         */
        private fun onOptionClick(view: FeedQuestionAuthorView) {
            view.listener
                ?.onOptionSelected(view.daoId, view.viewTag.option)
        }

        private fun getProfileTag(view: FeedQuestionAuthorView) = view.viewTag.profile

        private fun onProfileClick(view: FeedQuestionAuthorView) {
            view.data?.also {

                StatViews.recordStat(view, it.getStatTarget(), ACTION_PROFILE)
                view.listener
                    ?.onAuthorClicked(
                        it.getQuestionData().authorId,
                        it.getQuestionData().authorType,
                    )
            }
        }

        private fun getCreatorNameTag(view: FeedQuestionAuthorView) =
            view.viewTag.profile

        /**
         * Same behavior as onProfileClick, so the name and the photo are interchangeable tap
         * targets.
         */
        private fun onCreatorNameClick(view: FeedQuestionAuthorView) {
            view.data?.also {

                StatViews.recordStat(view, it.getStatTarget(), ACTION_PROFILE)
                view.listener
                    ?.onAuthorClicked(
                        it.getQuestionData().authorId,
                        it.getQuestionData().authorType,
                    )
            }
        }

        /**
         * Yields null when no data is set; otherwise it picks the unsubscribe tag when the
         * question is currently subscribed and the subscribe tag for any other state.
         */
        private fun getSubscribeTag(view: FeedQuestionAuthorView) =
            view.data?.let { data ->
                if (data.getQuestionData().questionSubscribeActionEnum == QuestionSubscribeAction.subscribe) view.viewTag.unsubscribe
                else view.viewTag.subscribe
            }

        /**
         * Toggles the state: subscribe leads to the ACTION_OTHERS stat and a request for none,
         * while any other state leads to ACTION_SUBSCRIBE and a request for subscribe. The icon is
         * not changed here; it only changes when new data comes through updateData.
         */
        private fun onSubscribeClick(view: FeedQuestionAuthorView) {
            view.data?.also {
                val action = if (it.getQuestionData().questionSubscribeActionEnum == QuestionSubscribeAction.subscribe) {
                    ACTION_OTHERS
                } else {
                    ACTION_SUBSCRIBE
                }
                val subscribeAction = if (it.getQuestionData().questionSubscribeActionEnum == QuestionSubscribeAction.subscribe) {
                    QuestionSubscribeAction.none
                } else {
                    QuestionSubscribeAction.subscribe
                }
                StatViews.recordStat(view, it.getStatTarget(), action)
                view.listener
                    ?.onSubscribeChanged(it.getQuestionData().questionId, subscribeAction)
            }
        }

        private fun getLocationTag(view: FeedQuestionAuthorView) =
            view.viewTag.location

        /**
         * Needs data, locationInfo and a non-null locationId; if any of these is missing, neither
         * the stat nor the callback happens.
         */
        private fun onLocationClick(view: FeedQuestionAuthorView) {
            view.data?.also { data ->
                data.getQuestionData().locationInfo?.also {
                    if (it.locationId != null) {
                        StatViews.recordStat(view, data.getStatTarget(), ACTION_OTHERS)
                        view.listener?.onLocationClicked(it.locationId)
                    }
                }
            }
        }
    }

    class QuestionDiffer : DataWatcher() {
        // True when the question or its author changed.
        override fun areDataEqual(
            newViewData: ViewData,
            oldViewData: ViewData?
        ): Boolean {
            // Safe casts: a non-Data new value yields true, and a missing old value makes both id
            // comparisons true. Example: the same questionId and authorId yield false.
            val newData = newViewData as? Data
            val oldData = oldViewData as? Data
            return newData == null ||
                newData.getQuestionData().questionId != oldData?.getQuestionData()?.questionId ||
                newData.getQuestionData().authorId != oldData?.getQuestionData()?.authorId
        }

        override fun subscribe(
            viewData: ViewData,
            updateCallback: () -> Unit
        ): Disposable? {
            // Returns null when the value is not Data; otherwise the caller owns the returned
            // Disposable.
            val data = viewData as? Data
            return if (data != null) {
                // The query is keyed by the question id and asks for the badge and poster photo
                // sizes from photoSizeUtil.
                val watcher = QuestionAuthorWatcherQuery(
                    data.getQuestionData().questionId,
                    ApplicationHolder.get().photoSizeUtil.badgeSize,
                    ApplicationHolder.get().photoSizeUtil.posterSize
                )
                // Responses are handled on the main thread; responses without an author fragment
                // are ignored, and errors go to an empty handler, so they cause no update.
                return ApplicationHolder.get().graphqlClient.observeQuery(watcher)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            response.data?.question?.questionAuthorFragment?.also { fragment ->
                                data.setQuestionData(
                                    data.copy(_questionData = fragment.toAuthorView())
                                )
                                // Called after the mutation so the callback already sees the new
                                // QuestionData in the same Data instance.
                                updateCallback()
                            }
                        }, {})
            } else null
        }

    }

    data class ViewTag(
        val read: String = "default_FeedQuestionAuthorView:read",
        val profile: String = "default_FeedQuestionAuthorView:profile",
        val subscribe: String = "default_FeedQuestionAuthorView:subscribe",
        val unsubscribe: String = "default_FeedQuestionAuthorView:unsubscribe",
        val option: String = "default_FeedQuestionAuthorView:option",
        val location: String = "default_FeedQuestionAuthorView:location",
    )

    /**
     * Recycling is forwarded only to the photo view.
     */
    override fun onViewRecycled() {
        binding.vCreatorPhoto.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The superclass is notified first, then the watcher gets this view and the new visibility
        // value.
        brareNix?.attachView(this, visibility)
    }

    override fun setImportantForAccessibility(mode: Int) {
        super.setImportantForAccessibility(mode)
        // The same accessibility mode is copied to the inner root view so it matches this
        // container.
        binding.vFeedQuestionAuthor.importantForAccessibility = mode
    }
}
