/*
 * Shows a topic row that can be selected, wrapping a TopicView together with selected/unselected
 * indicators. While its window is visible, the row subscribes to a shared BehaviorSubject of
 * selected topics. It marks itself selected when its topicId is in that list. When the window
 * stops being visible, the subscription is disposed. Clicks on the row, and profile callbacks from
 * the inner TopicView, record a stat and then report the row's current isSelected state to the
 * listener.
 */
package com.meltatra.longtunman.feature.topic.topicSearch.view

import app.analytics5.ClickTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.feature.topic.view.TopicView
import dao.DaoDataHolder
import app.binding.TopicSelectTagBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.stat.StatViews
import app.brarenix.ViewData
import app.brarenix.bindAndNotify

class TopicSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<TopicSelectView.Data, TopicSelectView.TopicSelectListener>,
    TopicView.TopicListener {

    /**
     * isSelected is mutable because updateSelectionState overwrites it on every emission of the
     * selected list.
     */
    data class Data(
        val topicViewData: TopicView.Data,
        var isSelected: Boolean,
        override val statTarget: String
    ) : ViewData

    interface TopicSelectListener {
        fun onTopicSelected(
            topicData: TopicData
        )

        fun onTopicDeselected(
            topicData: TopicData
        )
    }

    override var daoId: String = ""

    override var data: Data? = null

    override var listener: TopicSelectListener? = null

    /**
     * Must be set before the window becomes visible, because subscribing happens only in
     * onWindowVisibilityChanged. Being a BehaviorSubject, it hands the latest list to each new
     * subscriber, so the indicators update as soon as the subscription is made.
     */
    var selectedTopicList: BehaviorSubject<List<TopicData>>? = null
    private var disposables: CompositeDisposable = CompositeDisposable()

    private val binding: TopicSelectTagBinding =
        TopicSelectTagBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupClickListener()
    }

    /**
     * Does nothing without data. TopicData is rebuilt from the TopicView data's id, name and
     * status. Selected or deselected is chosen from the isSelected value that is already stored,
     * not from a toggled one.
     */
    private fun notifyTopicChange() {
        val data = this.data ?: return

        StatViews.recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)

        if (data.isSelected) {
            listener?.onTopicSelected(
                TopicData(data.topicViewData.topicId, data.topicViewData.topicName, data.topicViewData.topicStatus)
            )
        } else {
            listener?.onTopicDeselected(
                TopicData(data.topicViewData.topicId, data.topicViewData.topicName, data.topicViewData.topicStatus)
            )
        }
    }

    // A disposed container cannot take new subscriptions, so it is replaced.
    private fun getDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    private fun updateSelectionState(list: List<TopicData>) {
        val data = this.data ?: return

        // Topics are matched by topicId only. An empty list leaves the row unselected.
        val isSelected = list.any { it.topicId == data.topicViewData.topicId }
        data.isSelected = isSelected

        // Exactly one of the two indicators is visible at a time.
        binding.apply {
            topicSelected.isVisible = isSelected
            topicUnselected.isVisible = !isSelected
        }
    }

    private fun setupClickListener() {
        // The debounced handler routes every click on the row into notifyTopicChange.
        ClickTracker.setDebouncedClickListener(this, { null }, { _ ->
            notifyTopicChange()
        })
    }

    override fun setupViewListener(listener: TopicSelectListener) {
        super.setupViewListener(listener)
        // The inner TopicView reports to this view rather than to the outer listener. Its profile
        // callbacks are then turned into notifyTopicChange, and follow events are ignored.
        binding.topic.setupViewListener(this)
    }

    override fun updateData(id: String, data: Data) {
        // Only the TopicView is bound here. isSelected and the indicators are changed only by the
        // selected-list subscription.
        binding.topic.bindAndNotify(id, data.topicViewData)
    }

    override fun onProfileSelected(topicId: String) {
        notifyTopicChange()
    }

    override fun onProfileClicked(topicId: String) {
        notifyTopicChange()
    }

    override fun onFollowSelected(
        topicId: String,
        topicName: String,
        statTarget: String?
    ) {
        // Do nothing
    }

    override fun onViewRecycled() {
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Every change to VISIBLE adds a new subscription. Errors are ignored by the empty error
        // handler, which ends that subscription.
        if (visibility == View.VISIBLE) {
            selectedTopicList?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { topicList -> updateSelectionState(topicList) },
                    { error -> }
                )
                ?.let {
                    getDisposables().add(it)
                }
        } else {
            // Disposing empties the container. The next VISIBLE gets a new container through
            // getDisposables.
            getDisposables().dispose()
        }
    }
}
