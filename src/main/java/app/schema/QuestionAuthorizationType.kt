/*
 * Exposes one companion u0_2 built from the name "QuestionAuthorization".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class QuestionAuthorizationType {
	companion object {
		val questionAuthorization: u0_2 = u0_2.a_2("QuestionAuthorization")
			.a()
	}
}
