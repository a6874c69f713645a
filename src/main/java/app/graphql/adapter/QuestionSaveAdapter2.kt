/*
 * Reads and writes QuestionSaveEditMutation.Data, whose only field, question_save, is optional and
 * handled by TypedEntityAdapter2 in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nonNullable
import app.coroutine.context.nullable
import app.graphql3.QuestionSaveEditMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object QuestionSaveAdapter2: Resolver<QuestionSaveEditMutation.Data> {
	private val responseNames = listOf("question_save")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionSaveEditMutation.Data {
		var questionSave: QuestionSaveEditMutation.Question_save? = null
		
		while (reader.selectName(responseNames) == 0) {
			questionSave = TypedEntityAdapter2.nonNullable(true).nullable().resolve(reader, customScalarAdapters)
		}
		
		// No check guards this field. A response without "question_save" yields Data(null) instead
		// of an error, unlike the adapters here that throw on a missing key.
		return QuestionSaveEditMutation.Data(questionSave)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: QuestionSaveEditMutation.Data) {
		// The key is written every time. Whether the value is null or not is left to the adapter
		// chain.
		writer.name("question_save")
		TypedEntityAdapter2.nonNullable(true).nullable().accept(writer, customScalarAdapters, `value`.question_save)
	}
}
