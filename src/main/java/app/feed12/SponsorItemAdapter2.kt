/*
 * Reads a sponsor item into SponsorItemGoogleMonetizedFragment after its caller has read
 * __typename, and writes it back. readFields first scans for __typename and stat_target. It then
 * rewinds the reader before each fragment read, because each fragment adapter parses the whole
 * object again from its start. The article and article-house parts are read only when
 * possibleTypes matches, while the Google part is read every time. writeFields emits the two
 * scalar fields and then lets each present fragment add its fields to the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.feed.SponsorItem
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

object SponsorItemAdapter2 {
  private val RESPONSE_NAMES = listOf("__typename", "stat_target")

  fun readFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): SponsorItemGoogleMonetizedFragment {
    // Starts from the caller's __typename. A "__typename" field in the object overrides it.
    var __typename: String? = __typename
    // Stays null if the object has no stat_target. In that case missingField throws at
    // construction, after all the fragments have been read.
    var stat_target: String? = null

    var onSponsorItemArticle: SponsorItem.OnSponsorItemArticle? = null
    var onSponsorItemGoogle: SponsorItem.OnSponsorItemGoogle? = null
    var onSponsorItemArticleHouse: SponsorItem.OnSponsorItemArticleHouse? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // This check also smart-casts __typename to String for the evaluate calls and the constructor
    // below.
    check(__typename != null) {
      "__typename was not found"
    }

    // With "SponsorItemArticle" as the only possible type, onSponsorItemArticle stays null for
    // every other __typename.
    if (possibleTypes("SponsorItemArticle").evaluate(
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null,
        )) {
      
      reader.rewind()
      onSponsorItemArticle = SponsorPurchaseArticleAdapter.fromJson(reader, customScalarAdapters)
    }

    // This fragment is read for every __typename, so onSponsorItemGoogle is always set. The rewind
    // is needed either way, because the scan loop or the article read has left the reader past the
    // first field.
    reader.rewind()
    onSponsorItemGoogle = StatTargetAdapter5.fromJson(reader, customScalarAdapters)

    // This is the same test for "SponsorItemArticleHouse". For a __typename such as
    // "SponsorItemGoogle", both conditional parts stay null and only onSponsorItemGoogle is
    // filled.
    if (possibleTypes("SponsorItemArticleHouse").evaluate(
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null,
        )) {
      
      reader.rewind()
      onSponsorItemArticleHouse = ArticleWrapperAdapter6.fromJson(reader, customScalarAdapters)
    }

    return SponsorItemGoogleMonetizedFragment(
        typename = __typename,
        statTarget = stat_target ?: missingField(reader, "stat_target"),
        onSponsorItemArticle = onSponsorItemArticle,
        onSponsorItemGoogle = onSponsorItemGoogle,
        onSponsorItemArticleHouse = onSponsorItemArticleHouse,
    )
  }

  fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorItemGoogleMonetizedFragment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.statTarget)
    if (value.onSponsorItemArticle != null) {
      SponsorPurchaseArticleAdapter.toJson(writer, customScalarAdapters, value.onSponsorItemArticle)
    }

    // Written unconditionally, which matches the read that fills onSponsorItemGoogle for every
    // __typename.
    StatTargetAdapter5.toJson(writer, customScalarAdapters, value.onSponsorItemGoogle)
    if (value.onSponsorItemArticleHouse != null) {
      ArticleWrapperAdapter6.toJson(writer, customScalarAdapters, value.onSponsorItemArticleHouse)
    }
  }
}
