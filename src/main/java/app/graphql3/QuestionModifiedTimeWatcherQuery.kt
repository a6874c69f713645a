/*
 * Asks for one question by a non-null id and selects only its id and modified_time, which the Data
 * model holds as a Calendar. QuestionIdSerializer writes questionId from this object, while the
 * adapter and field list come from the companion object, built once and shared by every instance.
 * Equality and hashing rest on questionId alone.
 */
package app.graphql3

import app.graphql.adapter.QuestionIdSerializer
import app.graphql.adapter.QuestionModifiedTimeWatcherDataAdapter
import app.graphql2.QuestionQuery4
import app.schema.FieldKeys
import java.util.Calendar
import app.coroutine.context.d

class QuestionModifiedTimeWatcherQuery(
  val questionId: String
) : n4.a1_2<QuestionModifiedTimeWatcherQuery.Data> {

  override fun name(): String = "QuestionModifiedTimeWatcher"

  override fun c(): String = document()

  override fun a(): n4.a_2<Data> = adapter

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
      QuestionIdSerializer.writeQuestionId(writer, this, customScalarAdapters, withDefaults)
  }
  
  override fun e(): n4.r_2 = responseFields

  override fun b() = "0422194feab5bf26c85d45dcbbd51b0a8c333f3c7b60709ac2b93e69bcaed40e"

  data class Question(
    val id: String,
    val modified_time: Calendar
  )

  /**
   * question is nullable, so a response with no question object gives null rather than a Question.
   */
  data class Data(
    val question: Question?
  ) : n4.a1_2.a_2

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionModifiedTimeWatcherQuery) return false
        
        if (questionId != other.questionId) return false
        
        return true
      }

      /**
       * With one property the fold is 31 * 0 + questionId.hashCode(), so the result is exactly
       * questionId.hashCode().
       */
      override fun hashCode(): Int {
        var result = 0
        result = 31 * result + questionId.hashCode()
        return result
      }

      override fun toString(): String {
        return "QuestionModifiedTimeWatcherQuery(questionId=$questionId)"
      }

      companion object {
        fun document(): String {
          return buildString{
            append("query QuestionModifiedTimeWatcher(\$questionId: ID!) { question(id: \$questionId) { id modified_time } }")
          }
        }

            private val adapter = QuestionModifiedTimeWatcherDataAdapter.d()

            private val responseFields = n4.r_2.a_2("data", FieldKeys.queryType)
              .e(app.graphql2.QuestionQuery4.instance.selections)
              .c()
      }
    }
