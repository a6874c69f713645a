/*
 * Converts the root data of QuestionSubscribeSaveMutation between JSON and Data. Its single
 * "question_subscribe_save" object may be null and is handled by QuestionSubscriberAdapter inside
 * a nullable wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionSubscribeSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionSubscribeSaveAdapter : Resolver<QuestionSubscribeSaveMutation.Data> {
	private val RESPONSE_NAMES = listOf("question_subscribe_save")
	


	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSubscribeSaveMutation.Data) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionSubscribeSaveMutation.Data {
		var questionSubscribeSave: QuestionSubscribeSaveMutation.Question_subscribe_save? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// Because of the nullable wrapper, a JSON null or a missing key both leave the
				// field null. Unlike the required fields elsewhere, neither case reaches a failure
				// call.
				0 -> questionSubscribeSave = Adapters.nullable(Adapters.obj(QuestionSubscriberAdapter, false)).resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		// The Data field keeps the JSON spelling question_subscribe_save, while the local variable
		// uses camel case.
		return QuestionSubscribeSaveMutation.Data(
			question_subscribe_save = questionSubscribeSave
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSubscribeSaveMutation.Data) {
		writer.name("question_subscribe_save")
		// The key is written on every call, and a null value goes to the nullable wrapper as it
		// is.
		Adapters.nullable(Adapters.obj(QuestionSubscriberAdapter, false)).accept(writer, customScalarAdapters, value.question_subscribe_save)
	}
}
