/*
 * Loads alert questions page by page from QuestionManager and turns each alert into a one-item
 * list section for the alert adapter. It returns these to BaseListVM as a ListResult with the
 * server's hasNext flag. The paging cursor is the only state carried between calls: loadPage reads
 * it for the request and overwrites it from each response, and resetState sets it back to null so
 * the next load starts over. Taps and actions arriving through QuestionActionHandler are not
 * handled here; they are forwarded as events on two LiveData fields for the view to observe.
 */
package com.meltatra.longtunman.feature.question.alertQuestion.vm

import alertaction.QuestionActionHandler
import alertadapter.AlertQuestionAdapter
import alertevent.ActionQuestionEvent
import alertevent.OpenQuestionEvent
import alertview.AlertQuestionItemView
import app.analytics.ExternalAnalyticsUtil
import androidx.lifecycle.MutableLiveData
import apitype.QuestionAction
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.Single
import app.feed.dao.SyteVanItemContent as EmptyState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pm.ListItemModel
import pm.ListGroupModel as ListSection
import listvm.BaseListVM
import question.QuestionManager
import app.stat2.SinkManager

class BditAlertQuestionVM(
    private val questionManager: QuestionManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseListVM(sinkManager, externalAnalyticsUtil),
    QuestionActionHandler {

    /**
     * Both event fields are written with setValue, so the handler methods below must be called on
     * the main thread.
     */
    val openQuestionEvents = MutableLiveData<OpenQuestionEvent>()
    val questionActionEvents = MutableLiveData<ActionQuestionEvent>()
    private var currentPage : Int = 0

    private val emptyItem = ListItemModel(
        "EMPTY",
        AlertQuestionAdapter.ViewType.EMPTY,
        EmptyUITemplateView.EmptyUIData(
            R.drawable.img_100_solid_no_alert,
            R.string.question__empty_alert_title,
            null,
            null,
            "::NoStatTarget::"
        )
    )

    protected val pageSize = 20
    /**
     * Null means no page has loaded since the last reset, so the request asks for the first page.
     */
    private var cursor : String? = null


    override fun getEmptyItem(): ListItemModel {
        return emptyItem
    }

    override fun getCurrentPage(): Int {
        return currentPage
    }

    /**
     * observeOn comes before map, so the fetch runs on the io scheduler while the mapping, and
     * with it the cursor update, runs on the main thread.
     */
    override fun loadPage(): Single<BaseListVM.ListResult> {
        return questionManager.fetchAlertQuestions(cursor, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                val items : MutableList<EmptyState> = mutableListOf()

                // The cursor is saved before the items are built so the following loadPage
                // continues after this page. A null cursor in the response is kept as is and sent
                // on the next call.
                cursor = response.cursor
                response.items.forEach { alert ->
                    val question = alert.question.questionFragment

                    // Each alert becomes its own section holding one item, with the alert id used
                    // for both, so three alerts yield three sections.
                    items.add(
                        ListSection(
                            alert.id,
                            listOf(
                                ListItemModel(
                                    alert.id,
                                    AlertQuestionAdapter.ViewType.ITEM,
                                    AlertQuestionItemView.Data(
                                        question.id,
                                        question.name,
                                        question.imageUrl,
                                        question.mentorStatus,
                                        question.villageImageUrl,
                                        alert.followerCount,
                                        alert.isRead,
                                        alert.isAlert,
                                        question.isCurrentUserQuestion,
                                        "::NoStatTarget::"
                                    )
                                )
                            )
                        )
                    )
                }

                BaseListVM.ListResult(items.toTypedArray(), response.hasNext)
            }
    }

    public override fun onCleared() {
    }

    override fun resetState() {
        cursor = null
    }


    override fun openQuestion(questionId: String) {
        openQuestionEvents.setValue(OpenQuestionEvent(questionId = questionId))
    }

    override fun onQuestionAction(questionId: String, actionType: QuestionAction, statTarget: String) {
        questionActionEvents.setValue(
            ActionQuestionEvent(
                questionId = questionId,
                actionType = actionType,
                statTarget = statTarget,
            )
        )
    }


}
