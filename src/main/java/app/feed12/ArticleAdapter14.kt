/*
 * Converts an ArticleAuthorFragment to and from JSON one field at a time. resolve walks the
 * object's keys with selectName against FIELD_NAMES and passes each value to a scalar or
 * nested-object adapter. It holds each result in a local variable until selectName returns an
 * index with no branch, then builds the fragment. write emits the same nine names in the same
 * order, using the adapter that resolve uses for each field. Both Calendar fields, in both
 * directions, get their adapter from customScalarAdapters under DateType.type.
 */
package app.feed12

import app.adapter2.MenuScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.schema.ArticleType
import app.schema.DateType
import java.util.Calendar
import r4.JsonReader
import r4.JsonWriter

object ArticleAdapter14 : Resolver<ArticleAuthorFragment> {
  /**
   * selectName in resolve returns a position in this list, and the when branches are numbered by
   * that position. Reordering the list without renumbering the branches would store values in the
   * wrong fields.
   */
  private val FIELD_NAMES: List<String> = listOf(
      "id",
      "type",
      "published_time",
      "qualified_time",
      "bookmark",
      "creator",
      "categories",
      "location",
      "invest"
      )

  /**
   * Resolver entry point for serialization. It passes its arguments unchanged to write.
   */
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleAuthorFragment,
  ) = write(writer, customScalarAdapters, value)


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleAuthorFragment {
    // Each field stays null until its key is seen. If a key appears twice, the later value
    // replaces the earlier one, because each branch only assigns.
    var id: String? = null
    var type: ArticleType? = null
    var published_time: Calendar? = null
    var qualified_time: Calendar? = null
    var bookmark: ArticleAuthorFragment.Bookmark? = null
    var creator: ArticleAuthorFragment.Creator? = null
    var categories: ArticleAuthorFragment.Categories? = null
    var location: ArticleAuthorFragment.Location? = null
    var invest: ArticleAuthorFragment.Invest? = null
    // The loop runs until selectName returns something other than 0 to 8, which matches no branch
    // and falls to else.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> type = MenuScalarAdapter.resolve(reader, customScalarAdapters)
        // Both time fields are wrapped in Adapters.nullable, so a JSON null becomes a null
        // Calendar here.
        2 -> published_time =
            Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader,
            customScalarAdapters)
        3 -> qualified_time =
            Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader,
            customScalarAdapters)
        4 -> bookmark = Adapters.nullable(Adapters.typed(ActionAdapter16)).resolve(reader,
            customScalarAdapters)
        // creator and categories are read without the nullable wrapper, unlike bookmark, location
        // and invest. They are also two of the four fields checked after the loop.
        5 -> creator = Adapters.typed(NorroVexPageAdapter, true).resolve(reader, customScalarAdapters)
        6 -> categories = Adapters.typed(RangeInputAdapter).resolve(reader,
            customScalarAdapters)
        7 -> location = Adapters.nullable(Adapters.typed(NamedFragmentAdapter)).resolve(reader, customScalarAdapters)
        8 -> invest = Adapters.nullable(Adapters.typed(ArticleAuthorInvestAdapter, true)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // id, type, creator and categories are required: if one was never read, fail is called with
    // that field's name. For example, an object holding only id and type reaches fail(reader,
    // "creator"). The other five fields may stay null.
    return ArticleAuthorFragment(
      id = id ?: fail(reader, "id"),
      type = type ?: fail(reader, "type"),
      published_time = published_time,
      qualified_time = qualified_time,
      bookmark = bookmark,
      creator = creator ?: fail(reader, "creator"),
      categories = categories ?: fail(reader, "categories"),
      location = location,
      invest = invest
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleAuthorFragment,
  ) {
    // Every name is written, including the nullable fields. A null published_time still produces a
    // "published_time" key, followed by the nullable adapter's output for null.
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("type")
    MenuScalarAdapter.writeValue(writer, customScalarAdapters, value.type)

    writer.name("published_time")
    Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer,
        customScalarAdapters, value.published_time)

    writer.name("qualified_time")
    Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer,
        customScalarAdapters, value.qualified_time)

    writer.name("bookmark")
    Adapters.nullable(Adapters.typed(ActionAdapter16)).accept(writer, customScalarAdapters,
        value.bookmark)

    writer.name("creator")
    // This must use the same typed(NorroVexPageAdapter, true) configuration as branch 5 of
    // resolve, so that written creators read back the same way.
    Adapters.typed(NorroVexPageAdapter, true).accept(writer, customScalarAdapters,
        value.creator)

    writer.name("categories")
    Adapters.typed(RangeInputAdapter).accept(writer, customScalarAdapters,
        value.categories)

    writer.name("location")
    Adapters.nullable(Adapters.typed(NamedFragmentAdapter)).accept(writer,
        customScalarAdapters, value.location)

    writer.name("invest")
    Adapters.nullable(Adapters.typed(ArticleAuthorInvestAdapter, true)).accept(writer,
        customScalarAdapters, value.invest)
  }
}
