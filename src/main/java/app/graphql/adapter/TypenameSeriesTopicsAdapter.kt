/*
 * Reads and writes ArticleAttachCoverMutation.ArticleAttach, which holds "__typename", an optional
 * "serieses" count read by CountAdapter21, a required "topics" count read by CountAdapter24, and a
 * fragment from CreatorFragmentAdapter. The named fields come from one pass over the object. The
 * reader is then rewound so the fragment adapter can read the object again. Writing emits the
 * three named fields in that order and then the fragment's output.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.coroutine.context.nonNullable
import app.coroutine.context.nullable
import app.feed12.CreatorFragmentAdapter
import app.graphql3.ArticleAttachCoverMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameSeriesTopicsAdapter: Resolver<ArticleAttachCoverMutation.ArticleAttach> {
	private val responseNames = listOf("__typename", "serieses", "topics")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAttachCoverMutation.ArticleAttach {
		var typename: String? = null
		var serieses: ArticleAttachCoverMutation.Serieses? = null
		var topics: ArticleAttachCoverMutation.Topics? = null
		
		// Keys are accepted in any order. Results 0, 1 and 2 select the three fields, and anything
		// else ends the pass.
		while (true) {
			when (reader.selectName(responseNames)) {
				0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
				1 -> serieses = CountAdapter21.nonNullable().nullable().resolve(reader, customScalarAdapters)
				2 -> topics = CountAdapter24.nonNullable().resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		
		// the fragment adapter reads the same object again from its start
		reader.rewind()
		val articleAndArticlesCountFragment = CreatorFragmentAdapter.resolve(reader, customScalarAdapters)
		
		// These checks run after the fragment read and in this order, so an object lacking both
		// required keys fails on "__typename" before "topics" is looked at. A missing "serieses"
		// is allowed.
		if (typename == null) throw fail(reader, "__typename")
		if (topics == null) throw fail(reader, "topics")
		return ArticleAttachCoverMutation.ArticleAttach(typename, serieses, topics, articleAndArticlesCountFragment)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ArticleAttachCoverMutation.ArticleAttach) {
		writer.name("__typename")
		StringAdapter.accept(writer, customScalarAdapters, `value`.__typename)
		
		writer.name("serieses")
		CountAdapter21.nonNullable().nullable().accept(writer, customScalarAdapters, `value`.serieses)
		
		writer.name("topics")
		CountAdapter24.nonNullable().accept(writer, customScalarAdapters, `value`.topics)
		
		CreatorFragmentAdapter.write(writer, customScalarAdapters, `value`.articleAndArticlesCountFragment)
	}
}
