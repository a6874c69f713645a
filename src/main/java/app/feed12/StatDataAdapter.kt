/*
 * Converts an InvestSecurityFragment to and from JSON with a required id and an optional
 * month_stat whose body ImpressionAdapter handles. fromJson reads names against RESPONSE_NAMES
 * until an unlisted one appears, then requires id; writeTo writes both fields, month_stat as null
 * when absent.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object StatDataAdapter : Adapter<InvestSecurityFragment> {
	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): InvestSecurityFragment {
		var id: String? = null
		// Starts null, so a response lacking month_stat still succeeds; only a missing id fails.
		var month_stat: InvestSecurityFragment.Month_stat? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
				// The nullable wrapper turns a JSON null into a null month_stat.
				1 -> month_stat =
					ImpressionAdapter.obj(false).nullable()
						.fromJson(reader, customScalarAdapters)

				else -> return InvestSecurityFragment(
					id = id ?: missingField(
						reader,
						"id"
					),
					month_stat = month_stat
				)
			}
		}
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: InvestSecurityFragment
	) {
		writeTo(writer, customScalarAdapters, value)
	}

	/**
	 * Positions must match the when branches in fromJson: 0 is id, 1 is month_stat.
	 */
	val RESPONSE_NAMES: List<String> = listOf(
		"id",
		"month_stat"
	)

	fun writeTo(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: InvestSecurityFragment
	) {
		writer.name("id")
		StringAdapter.toJson(
			writer,
			customScalarAdapters,
			value.id
		)
		writer.name("month_stat")
		// obj(false) wraps ImpressionAdapter in object begin and end calls without buffering.
		ImpressionAdapter.obj(false).nullable()
			.toJson(writer, customScalarAdapters, value.month_stat)
	}
}
