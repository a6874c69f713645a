package app.question.model

/**
 * The list source a question list adapter is built with; QuestionSearchPresenter is one.
 */
interface QuestionSource
