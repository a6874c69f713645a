package app.feed5

import context.ContextProvider
import com.meltatra.longtunman.R

/**
 * The "more answers" header of the reading feed: one group header row above the question's other
 * answers. The reading screen also recognises the section by its type to title its sticky header.
 */
class MoreAnswerHeaderSection(contextProvider: ContextProvider) : GroupHeaderSection(
    contextProvider, "MORE_ANSWER_HEADER", R.string.article__more_answer_title, R.drawable.ic_question
)
