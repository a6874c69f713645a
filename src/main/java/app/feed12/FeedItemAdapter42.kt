/*
 * Reads and writes any member of the FeedQueryData family by delegating to the adapter for its
 * concrete feed item kind. resolve first reads the __typename value, picks an adapter by exact
 * string match and hands on the reader and the typename. accept picks the writer by the runtime
 * class of the value. The two tables must stay paired, so a kind added to one needs a matching
 * branch in the other; for example, FeedItemVoucher is read by FeedItemAdapter36.fromJson and
 * FeedItemVoucherFragment is written by FeedItemAdapter36.toJson. The delegate method names differ
 * from adapter to adapter and are called as each adapter declares them.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

/**
 * This object holds no state; each call works only on the reader or writer it is given.
 */
public object FeedItemAdapter42 : Resolver<FeedQueryData> {
  /**
   * Every JSON object goes through one of the branches below, because the else branch catches any
   * typename not listed.
   */
  public override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FeedQueryData {
    // The typename is read once here and passed as the third argument, so each delegate receives
    // it along with the reader.
    val __typename = reader.readTypename()
    // Matching is on the whole string, so similar names stay apart: "FeedItemVoucher" goes to
    // FeedItemAdapter36 and "FeedItemVoucherSuggest" goes to FeedItemAdapter37, and
    // "FeedItemArticle" does not catch "FeedItemArticleShare". Any typename not in this list,
    // whether new or misspelled, lands on FeedItemAdapter25.fromJson instead of failing.
    return when (__typename) {
      "FeedItemQuestionPreview" -> FeedItemAdapter18.readFeedItem(reader, customScalarAdapters,
          __typename)
      "FeedItemQuestionTopic" -> FeedItemAdapter20.fromReader(reader, customScalarAdapters, __typename)
      "FeedItemInvestSuggest" -> FeedItemAdapter2.read(reader, customScalarAdapters, __typename)
      "FeedItemPopularPremium" -> FeedItemAdapter10.readFeedItem(reader, customScalarAdapters,
          __typename)
      "FeedItemSeriesSuggest" -> FeedItemAdapter29.read(reader, customScalarAdapters, __typename)
      "FeedItemInvestSecurity" -> FeedItemAdapter51.read(reader, customScalarAdapters, __typename)
      "FeedItemVoucherSuggest" -> FeedItemAdapter37.read(reader, customScalarAdapters, __typename)
      "FeedItemPageSponsor" -> FeedItemAdapter7.read(reader, customScalarAdapters, __typename)
      "FeedItemArticlePinned" -> FeedItemAdapter28.resolve(reader, customScalarAdapters, __typename)
      "FeedItemAccountSuggest" -> FeedItemAdapter17.fromJson(reader, customScalarAdapters, __typename)
      "FeedItemAnswerTop" -> FeedItemAdapter23.read(reader, customScalarAdapters, __typename)
      "FeedItemAction" -> FeedItemAdapter19.read(reader, customScalarAdapters, __typename)
      "FeedItemAnswer" -> FeedItemAdapter21.read(reader, customScalarAdapters, __typename)
      "FeedItemArticle" -> FeedItemAdapter26.fromJson(reader, customScalarAdapters, __typename)
      "FeedItemNorteVia" -> FeedItemAdapter27.fromJson(reader, customScalarAdapters, __typename)
      "FeedItemRecentPodcaster" -> FeedItemAdapter22.fromJson(reader, customScalarAdapters, __typename)
      "FeedItemInvestFollowSecurity" -> FeedItemAdapter47.fromJson(reader, customScalarAdapters,
          __typename)
      "FeedItemLocation" -> FeedItemAdapter4.resolve(reader, customScalarAdapters, __typename)
      "FeedItemBillboardArticle" -> FeedItemAdapter40.fromJson(reader, customScalarAdapters,
          __typename)
      "FeedItemIxdeRex" -> FeedItemAdapter34.read(reader, customScalarAdapters, __typename)
      "FeedItemArticleShare" -> FeedItemAdapter30.readFeedItem(reader, customScalarAdapters,
          __typename)
      "FeedItemArticleTopic" -> FeedItemAdapter39.read(reader, customScalarAdapters, __typename)
      "FeedItemVoucher" -> FeedItemAdapter36.fromJson(reader, customScalarAdapters, __typename)
      "FeedItemRemnantSponsor" -> FeedItemAdapter24.fromJson(reader, customScalarAdapters, __typename)
      "FeedItemQuestion" -> FeedItemAdapter16.fromJson(reader, customScalarAdapters, __typename)
      "FeedItemArticleShareGroup" -> FeedItemAdapter33.fromResponse(reader, customScalarAdapters,
          __typename)
      "FeedItemPopularTopPick" -> FeedItemAdapter13.read(reader, customScalarAdapters, __typename)
      "FeedItemArticleSponsor" -> FeedItemAdapter35.fromJson(reader, customScalarAdapters, __typename)
      "FeedItemGoogleSponsor" -> FeedItemAdapter44.readFeedItem(reader, customScalarAdapters,
          __typename)
      "FeedItemTopic" -> FeedItemAdapter31.fromJson(reader, customScalarAdapters, __typename)
      "FeedItemInvestExploreSuggest" -> FeedItemAdapter45.read(reader, customScalarAdapters,
          __typename)
      "FeedItemArticleSuggest" -> FeedItemFragmentAdapter3.readFeedItem(reader, customScalarAdapters, __typename)
      "FeedItemPopularQuestion" -> FeedItemAdapter11.read(reader, customScalarAdapters, __typename)
      "FeedItemPopularTopic" -> FeedItemAdapter15.fromJson(reader, customScalarAdapters,
          __typename)
      else -> FeedItemAdapter25.fromJson(reader, customScalarAdapters, __typename)
    }
  }

  /**
   * A convenience entry point that forwards its arguments to accept unchanged.
   */
  public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FeedQueryData) =
    accept(writer, customScalarAdapters, value)

  /**
   * Writes nothing itself; all output for the value comes from the chosen delegate.
   */
  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQueryData,
  ) {
    // The is checks run from top to bottom and the first match wins, so if one listed type ever
    // extends another, the subtype must come first. OtherFeedItemFragment, the counterpart of the
    // else branch in resolve, goes to FeedItemAdapter25.toJson. A value that matches none of the
    // listed types falls through this when statement and nothing is written.
    when (value) {
      is FeedItemAccountSuggestFeedItemFragment -> FeedItemAdapter17.toJson(writer,
          customScalarAdapters, value)
      is FeedItemArticleFragment -> FeedItemAdapter26.toJson(writer, customScalarAdapters, value)
      is FeedItemArticleTopicFragment -> FeedItemAdapter39.write(writer, customScalarAdapters,
          value)
      is FeedItemQuestionTopicFragment -> FeedItemAdapter20.write(writer, customScalarAdapters,
          value)
      is FeedItemArticleSponsorFeedItemFragment -> FeedItemAdapter35.toJson(writer, customScalarAdapters,
          value)
      is FeedItemArticlePinnedFeedItemFragment -> FeedItemAdapter28.accept(writer,
          customScalarAdapters, value)
      is FeedItemNorteViaFragment -> FeedItemAdapter27.toJson(writer, customScalarAdapters,
          value)
      is FeedItemSeriesSuggestFeedItemFragment -> FeedItemAdapter29.write(writer, customScalarAdapters,
          value)
      is FeedItemActionFragment -> FeedItemAdapter19.write(writer, customScalarAdapters, value)
      is FeedItemArticleShareFeedItemFragment -> FeedItemAdapter30.writeFeedItem(writer, customScalarAdapters, value)
      is FeedItemArticleShareGroupFragment -> FeedItemAdapter33.accept(writer, customScalarAdapters,
          value)
      is FeedItemPageSponsorFragment -> FeedItemAdapter7.write(writer, customScalarAdapters, value)
      is FeedItemPopularPremiumFeedItemFragment -> FeedItemAdapter10.writeFeedItem(writer, customScalarAdapters, value)
      is FeedItemRemnantSponsorFeedItemFragment -> FeedItemAdapter24.toJson(writer, customScalarAdapters,
          value)
      is FeedItemRecentPodcasterFragment -> FeedItemAdapter22.toJson(writer, customScalarAdapters,
          value)
      is FeedItemPopularTopPickFeedItemFragment -> FeedItemAdapter13.write(writer, customScalarAdapters, value)
      is FeedItemPopularTopicFeedItemFragment -> FeedItemAdapter15.toJson(writer,
          customScalarAdapters, value)
      is FeedItemQuestionPreviewFeedItemFragment -> FeedItemAdapter18.writeFeedItem(writer, customScalarAdapters,
          value)
      is FeedItemPopularQuestionFragment -> FeedItemAdapter11.write(writer, customScalarAdapters,
          value)
      is FeedItemQuestionFragment -> FeedItemAdapter16.toJson(writer, customScalarAdapters, value)
      is FeedItemTopicFeedItemFragment -> FeedItemAdapter31.toJson(writer, customScalarAdapters, value)
      is FeedItemArticleSuggestFeedItemFragment -> FeedItemFragmentAdapter3.writeFeedItem(writer, customScalarAdapters, value)
      is FeedItemBillboardArticleFeedItemFragment -> FeedItemAdapter40.toJson(writer, customScalarAdapters,
          value)
      is FeedItemIxdeRexFragment -> FeedItemAdapter34.write(writer, customScalarAdapters,
          value)
      is FeedItemLocationFeedItemFragment -> FeedItemAdapter4.toJson(writer, customScalarAdapters,
          value)
      is FeedItemVoucherSuggestFragment -> FeedItemAdapter37.write(writer, customScalarAdapters,
          value)
      is FeedItemVoucherFragment -> FeedItemAdapter36.toJson(writer, customScalarAdapters, value)
      is FeedItemInvestSecurityFeedItemFragment -> FeedItemAdapter51.write(writer, customScalarAdapters,
          value)
      is FeedItemInvestFollowSecurityFeedItemFragment -> FeedItemAdapter47.toJson(writer,
          customScalarAdapters, value)
      is FeedItemInvestExploreSuggestFeedItemFragment -> FeedItemAdapter45.write(writer,
          customScalarAdapters, value)
      is FeedItemGoogleSponsorFeedItemFragment -> FeedItemAdapter44.writeFeedItem(writer, customScalarAdapters,
          value)
      is FeedItemAnswerFeedItemFragment -> FeedItemAdapter21.write(writer, customScalarAdapters, value)
      is FeedItemAnswerTopFragment -> FeedItemAdapter23.write(writer, customScalarAdapters, value)
      is FeedItemInvestSuggestFeedItemFragment -> FeedItemAdapter2.write(writer,
          customScalarAdapters, value)
      is OtherFeedItemFragment -> FeedItemAdapter25.toJson(writer, customScalarAdapters, value)
    }
  }
}
