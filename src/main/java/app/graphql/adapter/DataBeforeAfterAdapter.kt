/*
 * Converts ArticlesQuery.PageRange, a required data list of items handled by
 * TypenameFragmentAdapter10 plus optional before and after strings. resolve accepts the three keys
 * in any order and only requires data. write always emits data, before and after in that order,
 * including null strings.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataBeforeAfterAdapter : Resolver<ArticlesQuery.PageRange> {
  val RESPONSE_NAMES = listOf("data", "before", "after")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesQuery.PageRange {
    var data : List<ArticlesQuery.ArticleItem>? = null
    var before : String? = null
    var after : String? = null

    // For {"after": "b", "data": []}, selectName yields index 2 and then index 0, then -1. That
    // leaves before null, after "b" and data empty.
    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        0 -> data = Adapters.list(Adapters.obj(TypenameFragmentAdapter10, true)).resolve(reader, customScalarAdapters)
        1 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        2 -> after = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only a null data fails; an empty list is accepted. before and after are passed through as
    // read, so either may be null.
    val _data = data
    if (_data == null) {
      CoroutineFailures.fail(reader, "data")
    }

    return ArticlesQuery.PageRange(
      data = _data,
      before = before,
      after = after
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesQuery.PageRange) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticlesQuery.PageRange
  ) {
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameFragmentAdapter10, true)).write(writer, customScalarAdapters, value.data)

    writer.name("before")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.before)

    writer.name("after")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.after)
  }
}
