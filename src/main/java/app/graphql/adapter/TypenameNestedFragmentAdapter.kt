/*
 * Reads and writes QuestionFeedItemWatcherQuery.Question2, which joins a "__typename" string with
 * a feed item fragment. CampaignAdapter reads the fragment after the reader is rewound and writes
 * it after the typename.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.CampaignAdapter
import app.graphql3.QuestionFeedItemWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameNestedFragmentAdapter: Resolver<QuestionFeedItemWatcherQuery.Question2> {
	private val responseNames = listOf("__typename")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFeedItemWatcherQuery.Question2 {
		var typename: String? = null
		
		// The pass stops at the first selectName result other than 0, and later "__typename" keys
		// overwrite earlier ones.
		while (reader.selectName(responseNames) == 0) {
			typename = StringAdapter.resolve(reader, customScalarAdapters)
		}
		
		// the fragment adapter reads the same object again from its start
		reader.rewind()
		val questionFeedItemFragment = CampaignAdapter.resolve(reader, customScalarAdapters)
		
		// The fragment is read first, so its own failures take precedence. Only after that does a
		// missing "__typename" throw.
		if (typename == null) throw fail(reader, "__typename")
		return QuestionFeedItemWatcherQuery.Question2(typename, questionFeedItemFragment)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: QuestionFeedItemWatcherQuery.Question2) {
		writer.name("__typename")
		StringAdapter.accept(writer, customScalarAdapters, `value`.__typename)
		
		CampaignAdapter.accept(writer, customScalarAdapters, `value`.questionFeedItemFragment)
	}
}
