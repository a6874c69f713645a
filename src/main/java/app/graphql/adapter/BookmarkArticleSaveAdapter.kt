/*
 * Maps the result of BookmarkArticleSaveMutation, a single bookmark_article_save key whose object
 * is read and written by ArticleWrapperAdapter2. resolve treats that key as required, and write
 * always emits it.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkArticleSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BookmarkArticleSaveAdapter : Resolver<BookmarkArticleSaveMutation.Data> {
  val RESPONSE_NAMES = listOf("bookmark_article_save")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkArticleSaveMutation.Data {
    var bookmarkArticleSave : BookmarkArticleSaveMutation.BookmarkPayload? = null

    // With one name in RESPONSE_NAMES, index 0 is the payload and -1 ends the loop. Any other key
    // is skipped by selectName.
    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        // This adapter is not wrapped in Adapters.nullable, in line with the field being treated
        // as required just below.
        0 -> bookmarkArticleSave = Adapters.obj(ArticleWrapperAdapter2).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If the key never appeared, bookmarkArticleSave is still null here. CoroutineFailures.fail is
    // then called with the JSON key name, not the Kotlin property name.
    val _bookmarkArticleSave = bookmarkArticleSave
    if (_bookmarkArticleSave == null) {
      CoroutineFailures.fail(reader, "bookmark_article_save")
    }

    return BookmarkArticleSaveMutation.Data(
      bookmarkArticleSave = _bookmarkArticleSave
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkArticleSaveMutation.Data) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookmarkArticleSaveMutation.Data
  ) {
    writer.name("bookmark_article_save")
    Adapters.obj(ArticleWrapperAdapter2).write(writer, customScalarAdapters, value.bookmarkArticleSave)
  }
}
