package app.question.model

import com.meltatra.longtunman.common.question.view.QuestionTeaserView

/**
 * The list source a question list adapter is built with; QuestionSearchPresenter is one. Its teaser
 * rows report a tapped question to it.
 */
interface QuestionSource : QuestionTeaserView.QuestionClickListener
