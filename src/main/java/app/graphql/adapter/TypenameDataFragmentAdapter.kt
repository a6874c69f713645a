/*
 * Reads QuestionTopicAuthorWatcherQuery.Topic in two passes over the same object. The loop takes
 * "__typename", then the reader is rewound and AccountDetailsAdapter reads the topic author
 * fragment. accept writes "__typename" and then lets the fragment adapter add its output without a
 * key of its own.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.AccountDetailsAdapter
import app.graphql3.QuestionTopicAuthorWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameDataFragmentAdapter: Resolver<QuestionTopicAuthorWatcherQuery.Topic> {
	private val responseNames = listOf("__typename")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTopicAuthorWatcherQuery.Topic {
		var typename: String? = null
		
		while (reader.selectName(responseNames) == 0) {
			typename = StringAdapter.resolve(reader, customScalarAdapters)
		}
		
		// the fragment adapter reads the same object again from its start
		reader.rewind()
		val topicAuthorFragment = AccountDetailsAdapter.resolve(reader, customScalarAdapters)
		
		// The typename check comes after the fragment read, so {} still runs AccountDetailsAdapter
		// before failing on "__typename".
		if (typename == null) throw fail(reader, "__typename")
		return QuestionTopicAuthorWatcherQuery.Topic(typename, topicAuthorFragment)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: QuestionTopicAuthorWatcherQuery.Topic) {
		writer.name("__typename")
		StringAdapter.accept(writer, customScalarAdapters, `value`.__typename)
		
		AccountDetailsAdapter.write(writer, customScalarAdapters, `value`.topicAuthorFragment)
	}
}
