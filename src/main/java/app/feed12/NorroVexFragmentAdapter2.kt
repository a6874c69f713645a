/*
 * Decodes and encodes OtherNorroVexFragment, whose stat_target is always read and whose five on*
 * parts are filled by type condition. fromJson reads __typename and stat_target. Then, for each of
 * Article, Page, User, Series and Question, it asks TypeConditions.isMatch whether _typename fits,
 * and on a match it rewinds and lets that part's adapter read the same object again. The checks
 * are independent, not else-if, so anywhere from none to all five parts can be set. toJson writes
 * the two strings and then each non-null part into one object, in the same order.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.NorroVexFragment

/**
 * Builds OtherNorroVexFragment from one JSON object that may satisfy several share-origin type
 * conditions at once.
 */
object NorroVexFragmentAdapter2 {
  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): OtherNorroVexFragment {
    var onNorroVexArticle: NorroVexFragment2.OnNorroVexArticle? = null
    var onNorroVexPage: NorroVexFragment2.OnNorroVexPage? = null
    var onNorroVexUser: NorroVexFragment2.OnNorroVexUser? = null
    var onNorroVexSeries: NorroVexFragment2.OnNorroVexSeries? = null
    var onNorroVexQuestion: NorroVexFragment2.OnNorroVexQuestion? = null

    // The caller's typename is the starting value, and a __typename found in the JSON overwrites
    // it.
    var _typename: String? = typename
    var stat_target: String? = null
    while (true) {
      // Branch indexes 0 and 1 follow the order of RESPONSE_NAMES, so reordering that list changes
      // which variable each field lands in.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    if (TypeConditions.isMatch(
        TypeConditions.typeConditionsOf("NorroVexArticle"),
        customScalarAdapters.scalarAdapters,
        _typename,
        customScalarAdapters.variables,
        null,
      )
    ) {
      // The first scan has already consumed the object, so each matching part must rewind before
      // its adapter reads.
      reader.rewind()
      onNorroVexArticle =
          ArticleFeedItemBodyAdapter.fromJson(reader, customScalarAdapters)
    }
    if (TypeConditions.isMatch(
        TypeConditions.typeConditionsOf("NorroVexPage"),
        customScalarAdapters.scalarAdapters,
        _typename,
        customScalarAdapters.variables,
        null,
      )
    ) {
      reader.rewind()
      onNorroVexPage =
          PageAdapter9.fromJson(reader, customScalarAdapters)
    }
    if (TypeConditions.isMatch(
        TypeConditions.typeConditionsOf("NorroVexUser"),
        customScalarAdapters.scalarAdapters,
        _typename,
        customScalarAdapters.variables,
        null,
      )
    ) {
      reader.rewind()
      onNorroVexUser =
          UserFieldAdapter.fromJson(reader, customScalarAdapters)
    }
    if (TypeConditions.isMatch(
        TypeConditions.typeConditionsOf("NorroVexSeries"),
        customScalarAdapters.scalarAdapters,
        _typename,
        customScalarAdapters.variables,
        null,
      )
    ) {
      reader.rewind()
      onNorroVexSeries =
          SeriesAdapter6.fromJson(reader, customScalarAdapters)
    }
    if (TypeConditions.isMatch(
        TypeConditions.typeConditionsOf("NorroVexQuestion"),
        customScalarAdapters.scalarAdapters,
        _typename,
        customScalarAdapters.variables,
        null,
      )
    ) {
      reader.rewind()
      onNorroVexQuestion =
          QuestionAdapter5.fromJson(reader, customScalarAdapters)
    }
    // This runs after all part reads, so those reads still happen when stat_target is absent.
    if (stat_target == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    // The arguments are positional and must follow the order of OtherNorroVexFragment's
    // constructor parameters.
    return OtherNorroVexFragment(_typename, stat_target, onNorroVexArticle, onNorroVexPage,
        onNorroVexUser, onNorroVexSeries, onNorroVexQuestion)
  }

  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherNorroVexFragment,
  ) {
    // No object is opened here, so the caller must have begun it, and the part adapters below add
    // their fields to that same object.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    if (value.onNorroVexArticle != null) {
      ArticleFeedItemBodyAdapter.toJson(writer, customScalarAdapters,
          value.onNorroVexArticle)
    }
    if (value.onNorroVexPage != null) {
      PageAdapter9.toJson(writer, customScalarAdapters,
          value.onNorroVexPage)
    }
    if (value.onNorroVexUser != null) {
      UserFieldAdapter.toJson(writer, customScalarAdapters,
          value.onNorroVexUser)
    }
    if (value.onNorroVexSeries != null) {
      SeriesAdapter6.toJson(writer, customScalarAdapters,
          value.onNorroVexSeries)
    }
    if (value.onNorroVexQuestion != null) {
      QuestionAdapter5.toJson(writer, customScalarAdapters,
          value.onNorroVexQuestion)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename", "stat_target")
}
