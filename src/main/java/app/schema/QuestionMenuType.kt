/*
 * Holds one shared value, built once from the name "QuestionMenu" through n4.u0_2.
 */
package app.schema

class QuestionMenuType {
    companion object {
        val type = n4.u0_2.a_2("QuestionMenu").a()
    }
}
