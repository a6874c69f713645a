/*
 * Builds the u0_2 named "QuestionSubscribe" once, and getQuestionSubscribe returns that same
 * instance each call.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class QuestionSubscribeType {
    companion object {
        fun getQuestionSubscribe(): u0_2 = questionSubscribe
        

        private val questionSubscribe : u0_2 = u0_2.a_2("QuestionSubscribe")
          .a()
    }
}
