/*
 * Exposes a u0_2 named "Question" as question or type; INSTANCE and companion both reference the
 * companion.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class QuestionType {
	companion object {
	    @JvmField val INSTANCE = this
	    val type get() = question
	    @JvmField val companion = this
		val question: u0_2 = u0_2.a_2("Question")
			.a()
	}
}
