package app.question.model

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView

/**
 * The list source a question list adapter is built with; QuestionSearchPresenter is one. The adapter hands it to
 * each row: its teaser rows report a tapped question to it, and its empty row's listener is it too (the empty
 * search result shows no action, so there is nothing to do).
 */
interface QuestionSource : QuestionTeaserView.QuestionClickListener, EmptyUITemplateView.ActionListener {
    override fun onAction() {}
}
