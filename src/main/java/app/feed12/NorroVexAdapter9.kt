/*
 * Reads and writes the NorroVex question fragment, an object whose shape depends on its
 * __typename. readNorroVex first collects __typename and stat_target in one pass. It then rewinds
 * the reader and lets each matching branch adapter read the same object again from its start.
 * writeNorroVex emits the two shared fields and then lets each present branch add its own fields.
 * Every branch read begins with rewind, so the reader passed in must support rewinding to the
 * start of the object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

object NorroVexAdapter9 {
  /**
   * The first pass reads only these two keys; branch fields are left to the branch adapters after
   * a rewind.
   */
  private val RESPONSE_NAMES = listOf("__typename", "stat_target")

  /**
   * The caller may already have consumed __typename. rawTypeName seeds __typename, and it is
   * replaced if the key appears again in the object.
   */
  fun readNorroVex(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    rawTypeName: String
  ): NorroVexQuestionFragment {
    var __typename: String = rawTypeName
    var stat_target: String? = null
    var onNorroVexArticle: NorroVexFragment2.OnNorroVexArticle? = null
    var onNorroVexPage: NorroVexFragment2.OnNorroVexPage? = null
    var onNorroVexUser: NorroVexFragment2.OnNorroVexUser? = null
    var onNorroVexSeries: NorroVexFragment2.OnNorroVexSeries? = null

    while (true) {
      // Index 0 replaces the seeded __typename and index 1 sets stat_target; any other result
      // stops the first pass.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Each possibleTypes set holds one concrete type name. For example, a __typename of
    // NorroVexPage makes only the page check true, so onNorroVexArticle, onNorroVexUser and
    // onNorroVexSeries stay null.
    val TypenamesForNorroVexArticle = possibleTypes(
        "NorroVexArticle"
    )

    // Each type condition is checked against the actual __typename, the skipped-fragment variables
    // and the deferred fragments. A match fills only that branch, and the others stay null.
    if (TypenamesForNorroVexArticle.evaluate(
        customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {

      // rewind returns the reader to the start of the object, so the branch adapter reads every
      // field, including those before where the first pass stopped.
      reader.rewind()
      onNorroVexArticle = ArticleFeedItemBodyAdapter.fromJson(reader, customScalarAdapters)
    }

    val TypenamesForNorroVexPage = possibleTypes(
        "NorroVexPage"
    )

    if (TypenamesForNorroVexPage.evaluate(
        customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {

      reader.rewind()
      onNorroVexPage = PageAdapter9.fromJson(reader, customScalarAdapters)
    }

    val TypenamesForNorroVexUser = possibleTypes(
        "NorroVexUser"
    )

    if (TypenamesForNorroVexUser.evaluate(
        customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {

      reader.rewind()
      onNorroVexUser = UserFieldAdapter.fromJson(reader, customScalarAdapters)
    }

    val TypenamesForNorroVexSeries = possibleTypes(
        "NorroVexSeries"
    )

    if (TypenamesForNorroVexSeries.evaluate(
        customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {

      reader.rewind()
      onNorroVexSeries = SeriesAdapter6.fromJson(reader, customScalarAdapters)
    }

    // The question branch is read for every __typename, so onNorroVexQuestion is never null.
    reader.rewind()
    val onNorroVexQuestion: NorroVexFragment2.OnNorroVexQuestion = QuestionAdapter5.fromJson(reader, customScalarAdapters)

    // stat_target is required, but missingField runs only here, so a missing stat_target throws
    // after every branch has already been read.
    return NorroVexQuestionFragment(
        __typename = __typename,
        stat_target = stat_target
            ?: missingField(reader, "stat_target"),
        onNorroVexArticle = onNorroVexArticle,
        onNorroVexPage = onNorroVexPage,
        onNorroVexUser = onNorroVexUser,
        onNorroVexSeries = onNorroVexSeries,
        onNorroVexQuestion = onNorroVexQuestion
    )
  }

  fun writeNorroVex(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NorroVexQuestionFragment
  ) {
    // The shared fields go first. Each non-null branch adapter is then called with no key written
    // before it, so its output belongs to this same object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
    if (value.onNorroVexArticle != null) {
      ArticleFeedItemBodyAdapter.toJson(writer, customScalarAdapters, value.onNorroVexArticle)
    }
    if (value.onNorroVexPage != null) {
      PageAdapter9.toJson(writer, customScalarAdapters, value.onNorroVexPage)
    }
    if (value.onNorroVexUser != null) {
      UserFieldAdapter.toJson(writer, customScalarAdapters, value.onNorroVexUser)
    }
    if (value.onNorroVexSeries != null) {
      SeriesAdapter6.toJson(writer, customScalarAdapters, value.onNorroVexSeries)
    }
    // The question branch is written unconditionally, matching readNorroVex, which always fills
    // it.
    QuestionAdapter5.toJson(writer, customScalarAdapters, value.onNorroVexQuestion)
  }
}
