/*
 * Describes the DiamondPurchases query, which fetches a user's diamond purchases through a range
 * narrowed by optional beforeId and limit arguments. UserIdInputAdapter2 writes the variables, and
 * DiamondPurchasesAdapter reads the response. The companion object supplies the document text, the
 * response adapter and the root field. The result arrives as nested Data, Diamond_purchases, Range
 * and Data1 classes, which mirror the selection set level by level.
 */
package app.graphql3

import app.graphql.adapter.DiamondPurchasesAdapter
import app.graphql.adapter.UserIdInputAdapter2
import app.schema.FieldKeys
import java.util.Calendar

/**
 * userId maps to the required ID! variable, while beforeId and limit map to variables declared
 * without !, so the query accepts either of them being left out.
 */
data class DiamondPurchasesQuery(
	val userId: String,
	val beforeId: n4.y0_2<String>,
	val limit: n4.y0_2<Int>
) : n4.a1_2<DiamondPurchasesQuery.Data> {
	// operation id
	override fun b(): String =
		"533ebc1a1dfdc102fdb2c8a594e4729a74715971b6af5eecb36c06227398d1ee"

	override fun name(): String =
		"DiamondPurchases"

	// operation document
	override fun c(): String =
		document

	// response adapter
	override fun a(): n4.a_2<Data> =
		adapter

	// writes the operation variables
	public override fun d(
		writer: r4.h_2,
		customScalarAdapters: n4.a0_2,
		withDefaults: Boolean
	) {
		UserIdInputAdapter2.writeInput(writer, this, customScalarAdapters, withDefaults)
	}

	// root field of the response
	override fun e(): n4.r_2 =
		rootField

	data class Data1(
		val id: String,
		val created_time: Calendar,
		val quantity: Int
	)

	/**
	 * before may be null, and data can hold null entries, so each item must be null-checked before
	 * use.
	 */
	data class Range(
		val before: String?,
		val data: List<Data1?>
	)

	data class Diamond_purchases(
		val range: Range
	)

	data class Data(
		val diamond_purchases: Diamond_purchases
	) : n4.a1_2.a_2

	companion object {
		val document: String
			get() = "query DiamondPurchases(${'$'}userId: ID!, ${'$'}beforeId: ID, ${'$'}limit: Int) { diamond_purchases(user: ${'$'}userId) { range(before: ${'$'}beforeId, limit: ${'$'}limit) { before data { id created_time quantity } } } }"

		private val adapter: n4.a_2<Data> = n4.b_2.d(DiamondPurchasesAdapter)

		private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.DiamondPurchasesQuery.INSTANCE.selections).c()
	}
}
