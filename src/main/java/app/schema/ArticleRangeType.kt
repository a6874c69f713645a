/*
 * Exposes one companion u0_2 built from the name "ArticleRange".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class ArticleRangeType {
	companion object {
		val articleRange: u0_2 = u0_2.a_2("ArticleRange")
			.a()
	}
}
