/*
 * Question fragment data with four non-null fields: id, stat_target, title and status.
 */
package app.feed12

import app.schema.QuestionStatus
import com.apollographql.apollo3.api.Fragment

data class QuestionShortFragment(
    val id: String,
    val stat_target: String,
    val title: String,
    val status: QuestionStatus
) : Fragment.Data
