/*
 * Writes the four variables of QuestionTopicAuthorWatcherQuery as named fields into an object the
 * caller has opened. They are always written in the order questionId, topicId, sizeProfilePhotoS,
 * sizeProfilePhotoM.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.QuestionTopicAuthorWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see QuestionTopicAuthorWatcherQuery
 */
object QuestionInputAdapter {
	fun writeInput(writer: JsonWriter, value: QuestionTopicAuthorWatcherQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
		writer.name("questionId")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.questionId)
		writer.name("topicId")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.topicId)
		// Both photo sizes go through KeyScalarAdapter.writeValue instead of Adapters, and neither
		// is ever skipped.
		writer.name("sizeProfilePhotoS")
		KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
		writer.name("sizeProfilePhotoM")
		KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
	}
}
