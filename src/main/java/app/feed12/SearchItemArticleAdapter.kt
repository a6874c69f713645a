/*
 * Reads and writes ArticleSearchPostViewFragment. Resolve fills one local per name in
 * RESPONSE_NAMES, choosing the adapter by the index selectName returns. It then rewinds the reader
 * so IdReactionsAdapter can read the reaction fragment from the same object. Required fields go
 * through fail when missing. Write emits every name in list order, then the fragment's fields.
 */
package app.feed12

import app.adapter2.MenuScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.ArticleType
import app.schema.DateType
import java.util.Calendar

object SearchItemArticleAdapter : Resolver<ArticleSearchPostViewFragment> {
	/**
	 * Indexes 0 to 15 match the when branches below, so inserting or reordering a name here also
	 * means renumbering those branches.
	 */
	private val RESPONSE_NAMES = listOf("__typename", "id", "type", "diamonds", "published_time", "qualified_time", "creator", "categories", "teaser", "stat", "bookmark", "attachment", "question", "location", "comments", "invest")

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSearchPostViewFragment {
		var typename: String? = null
		var id: String? = null
		var type: ArticleType? = null
		var diamonds: Int? = null
		var published_time: Calendar? = null
		var qualified_time: Calendar? = null
		var creator: ArticleSearchPostViewFragment.Creator? = null
		var categories: ArticleSearchPostViewFragment.Categories? = null
		var teaser: ArticleSearchPostViewFragment.Teaser? = null
		var stat: ArticleSearchPostViewFragment.Stat? = null
		var bookmark: ArticleSearchPostViewFragment.Bookmark? = null
		var attachment: ArticleSearchPostViewFragment.Attachment? = null
		var question: ArticleSearchPostViewFragment.Question? = null
		var location: ArticleSearchPostViewFragment.Location? = null
		var comments: ArticleSearchPostViewFragment.Comments? = null
		var invest: ArticleSearchPostViewFragment.Invest? = null

		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
				1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
				// The article type goes through MenuScalarAdapter, which turns the JSON value into
				// an ArticleType.
				2 -> type = MenuScalarAdapter.resolve(reader, customScalarAdapters)
				3 -> diamonds = IntAdapter.resolve(reader, customScalarAdapters)
				// Both time fields are looked up from customScalarAdapters by DateType.type on
				// each read, so the Calendar conversion is whatever adapter is registered there; a
				// JSON null stays null.
				4 -> published_time = nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader, customScalarAdapters)
				5 -> qualified_time = nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader, customScalarAdapters)
				// Every obj or nullable(obj) call passes the nested object to its own adapter. The
				// nullable wrappers (stat, bookmark, attachment, question, location, invest) allow
				// JSON null, which matches the fields that get no fail below.
				6 -> creator = obj(TypenameWithNestedAdapter, true).resolve(reader, customScalarAdapters)
				7 -> categories = obj(RangeAdapter10).resolve(reader, customScalarAdapters)
				8 -> teaser = obj(TitlePhotoAdapter4).resolve(reader, customScalarAdapters)
				9 -> stat = nullable(obj(ImpressionClickAdapter2)).resolve(reader, customScalarAdapters)
				10 -> bookmark = nullable(obj(ActionAdapter9)).resolve(reader, customScalarAdapters)
				11 -> attachment = nullable(obj(AttachmentUnionAdapter, true)).resolve(reader, customScalarAdapters)
				12 -> question = nullable(obj(IdAdapter7)).resolve(reader, customScalarAdapters)
				13 -> location = nullable(obj(IdNameAdapter3)).resolve(reader, customScalarAdapters)
				14 -> comments = obj(CountTotalAdapter3).resolve(reader, customScalarAdapters)
				15 -> invest = nullable(obj(TypedWrapperAdapter4, true)).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// The fragment reads its fields from the start of the object again
		reader.rewind()
		// Runs after the loop has consumed the named fields, so without the rewind the reaction
		// adapter would start at the end of the object.
		val articleTeaserReactionFragment = IdReactionsAdapter.resolve(reader, customScalarAdapters)

		// Required here are __typename, id, type, diamonds, creator, categories, teaser and
		// comments; a missing one calls fail with its name. The other eight may be null. For
		// example, an object without "diamonds" fails on "diamonds", while one without
		// "published_time" passes null.
		@Suppress("UNCHECKED_CAST")
		return ArticleSearchPostViewFragment(
			typename ?: fail(reader, "__typename"), 
			id ?: fail(reader, "id"), 
			type ?: fail(reader, "type"),
			diamonds ?: fail(reader, "diamonds"), 
			published_time, 
			qualified_time, 
			creator ?: fail(reader, "creator"),
			categories ?: fail(reader, "categories"), 
			teaser ?: fail(reader, "teaser"), 
			stat, 
			bookmark, 
			attachment, 
			question, 
			location,
			comments ?: fail(reader, "comments"), 
			invest, 
			articleTeaserReactionFragment
		)
	}

	/**
	 * Writes all sixteen names even when a value is null, in the same order as RESPONSE_NAMES.
	 */
	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment) {
		writer.name("__typename")
		StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		writer.name("id")
		StringAdapter.accept(writer, customScalarAdapters, value.id)
		writer.name("type")
		// Writes type back through the same MenuScalarAdapter that parsed it, but via writeValue
		// rather than accept.
		MenuScalarAdapter.writeValue(writer, customScalarAdapters, value.type)
		writer.name("diamonds")
		IntAdapter.accept(writer, customScalarAdapters, value.diamonds)
		writer.name("published_time")
		nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer, customScalarAdapters, value.published_time)
		writer.name("qualified_time")
		nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer, customScalarAdapters, value.qualified_time)
		writer.name("creator")
		obj(TypenameWithNestedAdapter, true).accept(writer, customScalarAdapters, value.creator)
		writer.name("categories")
		obj(RangeAdapter10).accept(writer, customScalarAdapters, value.categories)
		writer.name("teaser")
		obj(TitlePhotoAdapter4).accept(writer, customScalarAdapters, value.teaser)
		writer.name("stat")
		nullable(obj(ImpressionClickAdapter2)).accept(writer, customScalarAdapters, value.stat)
		writer.name("bookmark")
		nullable(obj(ActionAdapter9)).accept(writer, customScalarAdapters, value.bookmark)
		writer.name("attachment")
		nullable(obj(AttachmentUnionAdapter, true)).accept(writer, customScalarAdapters, value.attachment)
		writer.name("question")
		nullable(obj(IdAdapter7)).accept(writer, customScalarAdapters, value.question)
		writer.name("location")
		nullable(obj(IdNameAdapter3)).accept(writer, customScalarAdapters, value.location)
		writer.name("comments")
		obj(CountTotalAdapter3).accept(writer, customScalarAdapters, value.comments)
		writer.name("invest")
		nullable(obj(TypedWrapperAdapter4, true)).accept(writer, customScalarAdapters, value.invest)
		// Adds the reaction fragment's fields straight into the same object with no name of their
		// own, mirroring the rewind in resolve.
		IdReactionsAdapter.toJson(writer, customScalarAdapters, value.articleTeaserReactionFragment)
	}
}
