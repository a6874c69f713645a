/*
 * Reads and writes the FeedItemLocationFeedItemFragment form of a feed item, whose concrete
 * GraphQL type is known only from its __typename. resolve first takes __typename, id and
 * stat_target from the current object. Then, for each type condition that matches __typename, it
 * rewinds the reader and lets that type's adapter read the same object again. The location part is
 * read for every item, and all parts are collected into one FeedItemLocationFeedItemFragment.
 * toJson goes the other way: it writes the three shared fields and then the fields of each present
 * part into the same open object.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemAccountSuggest
import app.feed12.FeedQueryData.OnFeedItemAction
import app.feed12.FeedQueryData.OnFeedItemAnswer
import app.feed12.FeedQueryData.OnFeedItemAnswerTop
import app.feed12.FeedQueryData.OnFeedItemArticlePinned
import app.feed12.FeedQueryData.OnFeedItemArticleShare
import app.feed12.FeedQueryData.OnFeedItemArticleShareGroup
import app.feed12.FeedQueryData.OnFeedItemArticleSuggest
import app.feed12.FeedQueryData.OnFeedItemArticleTopic
import app.feed12.FeedQueryData.OnFeedItemBillboardArticle
import app.feed12.FeedQueryData.OnFeedItemGoogleSponsor
import app.feed12.FeedQueryData.OnFeedItemInvestExploreSuggest
import app.feed12.FeedQueryData.OnFeedItemInvestFollowSecurity
import app.feed12.FeedQueryData.OnFeedItemInvestSecurity
import app.feed12.FeedQueryData.OnFeedItemInvestSuggest
import app.feed12.FeedQueryData.OnFeedItemIxdeRex
import app.feed12.FeedQueryData.OnFeedItemLocation
import app.feed12.FeedQueryData.OnFeedItemNorteVia
import app.feed12.FeedQueryData.OnFeedItemPageSponsor
import app.feed12.FeedQueryData.OnFeedItemPopularPremium
import app.feed12.FeedQueryData.OnFeedItemPopularQuestion
import app.feed12.FeedQueryData.OnFeedItemPopularTopPick
import app.feed12.FeedQueryData.OnFeedItemPopularTopic
import app.feed12.FeedQueryData.OnFeedItemQuestionPreview
import app.feed12.FeedQueryData.OnFeedItemQuestionTopic
import app.feed12.FeedQueryData.OnFeedItemRecentPodcaster
import app.feed12.FeedQueryData.OnFeedItemRemnantSponsor
import app.feed12.FeedQueryData.OnFeedItemSeriesSuggest
import app.feed12.FeedQueryData.OnFeedItemTopic
import app.feed12.FeedQueryData.OnFeedItemVoucher
import app.feed12.FeedQueryData.OnFeedItemVoucherSuggest
import app.feed12.FeedQueryData.OnFeedItemArticle
import app.feed12.FeedQueryData.OnFeedItemArticleSponsor
import app.feed12.FeedQueryData.OnFeedItemQuestion
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

/**
 * This is not an Adapter implementation. resolve takes the type name as an extra argument, so a
 * caller that has already read __typename passes it in here instead of making a plain fromJson
 * call.
 */
object FeedItemAdapter4 {
    /**
     * The indices match the when branches in resolve: 0 is __typename, 1 is id and 2 is
     * stat_target. Reordering this list without the branches would store values in the wrong
     * variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

    /**
     * The reader must already be inside the item's object, because resolve never calls beginObject
     * or endObject. It must also be able to rewind, because every matching part rereads the object
     * from its start.
     */
    fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String
    ): FeedItemLocationFeedItemFragment {
        // This is seeded with the caller's value, so the type checks work even if the object has
        // no __typename key. A key found in the loop replaces it, and the type checks below then
        // use the object's own value.
        var __typename: String? = typename
        var id: String? = null
        var stat_target: String? = null
        // The loop collects only the three shared scalars. A repeated key overwrites the earlier
        // value, and the loop stops at the first selectName result outside 0 to 2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // checkNotNull throws IllegalStateException with this message when the value is null.
        // Otherwise it smart-casts __typename to String for every type check and for the
        // constructor below.
        checkNotNull(__typename) { "__typename was not found" }
        // Each block tests __typename against one concrete type, and no two blocks name the same
        // type. So at most one of these optional values is non-null for a given item, and every
        // other value stays null.
        val __onFeedItemAccountSuggest: OnFeedItemAccountSuggest? =
            if (possibleTypes("FeedItemAccountSuggest").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // rewind returns the reader to the start of the current object, so the part
                // adapter sees every key, including the three the loop above already took. Each
                // block rewinds for itself, so it does not matter where an earlier adapter left
                // the reader.
                reader.rewind()
                // For __typename "FeedItemAccountSuggest" this block stores AccountsAdapter's
                // result as onFeedItemAccountSuggest. For any other name the check fails and the
                // value stays null, with no rewind and no read.
                AccountsAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        // possibleTypes builds a condition on the type name alone, so this match depends only on
        // __typename. falseVariables and deferredFragmentIdentifiers are passed along unchanged,
        // and the last argument is null.
        val __onFeedItemArticle: OnFeedItemArticle? = if (possibleTypes("FeedItemArticle").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            // ArticleFieldAdapter is the Adapter object from this package. Its fromJson picks out
            // the "article" key of the rewound item.
            ArticleFieldAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val __onFeedItemArticleTopic: OnFeedItemArticleTopic? =
            if (possibleTypes("FeedItemArticleTopic").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // Matching is by exact type name, not by prefix. An item of type "FeedItemArticle"
                // fails this "FeedItemArticleTopic" check, and the reverse is also true.
                reader.rewind()
                ArticleTopicAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        // The trailing 1 in this local's name has no meaning of its own. The value is passed to
        // the constructor as onFeedItemQuestionTopic.
        val __onFeedItemQuestionTopic1: OnFeedItemQuestionTopic? =
            if (possibleTypes("FeedItemQuestionTopic").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                QuestionTopicAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemArticleSponsor: OnFeedItemArticleSponsor? =
            if (possibleTypes("FeedItemArticleSponsor").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemArticlePinned: OnFeedItemArticlePinned? =
            if (possibleTypes("FeedItemArticlePinned").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // PinnedArticleAdapter reads this part here, but toJson writes it through the
                // adapter's writeArticle method. Changing the keys on one side means changing the
                // other.
                PinnedArticleAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemNorteVia: OnFeedItemNorteVia? =
            if (possibleTypes("FeedItemNorteVia").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // Adapter names do not follow type names here: SeriesResponseAdapter reads the
                // FeedItemNorteVia part. When changing a type condition, change the adapter call
                // and the constructor argument with it.
                SeriesResponseAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemSeriesSuggest: OnFeedItemSeriesSuggest? =
            if (possibleTypes("FeedItemSeriesSuggest").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // SeriesPageAdapter reads the FeedItemSeriesSuggest part here and writes it back
                // through writeFields in toJson.
                SeriesPageAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemAction: OnFeedItemAction? = if (possibleTypes("FeedItemAction").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            // The FeedItemAction part comes from ContentBlockAdapter3.resolve, and toJson writes
            // it back through the same object's toJson.
            ContentBlockAdapter3.resolve(reader, customScalarAdapters)
        } else {
            null
        }
        val __onFeedItemArticleShare: OnFeedItemArticleShare? =
            if (possibleTypes("FeedItemArticleShare").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // FeedItemArticleShareAdapter handles "FeedItemArticleShare" and
                // ArticleShareGroupAdapter below handles "FeedItemArticleShareGroup". Exact
                // matching keeps a group item out of the single-share block.
                FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemArticleShareGroup: OnFeedItemArticleShareGroup? =
            if (possibleTypes("FeedItemArticleShareGroup").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemPageSponsor: OnFeedItemPageSponsor? =
            if (possibleTypes("FeedItemPageSponsor").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // PageSponsorAdapter is reached only for "FeedItemPageSponsor". A failed check
                // leaves the reader where the previous block left it. That does no harm, because
                // the next matching block rewinds first.
                PageSponsorAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemPopularPremium: OnFeedItemPopularPremium? =
            if (possibleTypes("FeedItemPopularPremium").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // Trace for __typename "FeedItemPopularPremium": every earlier check fails and
                // this one passes, so FeedAdapter2 reads the rewound object. The later checks fail
                // again, leaving onFeedItemPopularPremium and onFeedItemLocation as the only parts
                // that are set.
                FeedAdapter2.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemRemnantSponsor: OnFeedItemRemnantSponsor? =
            if (possibleTypes("FeedItemRemnantSponsor").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                TypenameAdapter26.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemRecentPodcaster: OnFeedItemRecentPodcaster? =
            if (possibleTypes("FeedItemRecentPodcaster").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // AccountsAdapter2 handles "FeedItemRecentPodcaster". This is separate from
                // AccountsAdapter, which handles "FeedItemAccountSuggest" above.
                AccountsAdapter2.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemPopularTopPick: OnFeedItemPopularTopPick? =
            if (possibleTypes("FeedItemPopularTopPick").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // FeedAdapter3 reads the FeedItemPopularTopPick part, FeedAdapter2 the
                // FeedItemPopularPremium part and FeedAdapter the FeedItemArticleSuggest part.
                // Follow the condition string rather than the adapter name when tracing.
                FeedAdapter3.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemPopularTopic: OnFeedItemPopularTopic? =
            if (possibleTypes("FeedItemPopularTopic").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // TopicsAdapter handles "FeedItemPopularTopic". The plain "FeedItemTopic" part is
                // read by TopicAdapter further down.
                TopicsAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemQuestionPreview: OnFeedItemQuestionPreview? =
            if (possibleTypes("FeedItemQuestionPreview").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // QuestionsAdapter2 reads the FeedItemQuestionPreview part, and QuestionsAdapter
                // below reads the FeedItemPopularQuestion part. Similar adapter names map to
                // different types.
                QuestionsAdapter2.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemPopularQuestion: OnFeedItemPopularQuestion? =
            if (possibleTypes("FeedItemPopularQuestion").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                QuestionsAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        // An item of type "FeedItemQuestionTopic" or "FeedItemPopularQuestion" does not match
        // here. Only the exact name "FeedItemQuestion" does.
        val __onFeedItemQuestion: OnFeedItemQuestion? = if (possibleTypes("FeedItemQuestion").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            QuestionAdapter10.resolve(reader, customScalarAdapters)
        } else {
            null
        }
        // In the same way, "FeedItemTopic" excludes "FeedItemArticleTopic",
        // "FeedItemQuestionTopic" and "FeedItemPopularTopic", which have their own blocks.
        val __onFeedItemTopic: OnFeedItemTopic? = if (possibleTypes("FeedItemTopic").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            TopicAdapter.resolve(reader, customScalarAdapters)
        } else {
            null
        }
        // Like the question-topic local, this one has a trailing 1. It becomes
        // onFeedItemArticleSuggest.
        val __onFeedItemArticleSuggest1: OnFeedItemArticleSuggest? =
            if (possibleTypes("FeedItemArticleSuggest").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                FeedAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemBillboardArticle: OnFeedItemBillboardArticle? =
            if (possibleTypes("FeedItemBillboardArticle").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // A "FeedItemBillboardArticle" item does not also fill onFeedItemArticle, because
                // that check wants the exact name "FeedItemArticle".
                FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemIxdeRex: OnFeedItemIxdeRex? =
            if (possibleTypes("FeedItemIxdeRex").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                IdStatTargetAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        // Read for every type name, without a type condition
        reader.rewind()
        // Because this read is unconditional, the rewind before it is unconditional too. Without
        // it, FeedItemLocationAdapter would start wherever the last matching adapter, or the
        // initial loop, left the reader. So onFeedItemLocation is non-null for every item, even
        // one whose type has no block here.
        val __onFeedItemLocation1: OnFeedItemLocation =
            FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
        // Blocks after the location read work the same way. Their place after it changes only the
        // read order, since each begins with its own rewind.
        val __onFeedItemVoucherSuggest: OnFeedItemVoucherSuggest? =
            if (possibleTypes("FeedItemVoucherSuggest").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // Trace for an unknown type such as "FeedItemOther": no condition matches, so
                // every optional part is null. FeedItemLocationAdapter still reads the object, and
                // the result holds only the shared fields and the location part.
                SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemVoucher: OnFeedItemVoucher? = if (possibleTypes("FeedItemVoucher").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            // VoucherAdapter2 reads "FeedItemVoucher" and SeeMoreVouchersAdapter above reads
            // "FeedItemVoucherSuggest". The two never both run for one item.
            VoucherAdapter2.resolve(reader, customScalarAdapters)
        } else {
            null
        }
        val __onFeedItemInvestSecurity: OnFeedItemInvestSecurity? =
            if (possibleTypes("FeedItemInvestSecurity").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // Exact matching keeps "FeedItemInvestSecurity" and "FeedItemInvestFollowSecurity"
                // apart, so a follow item is read only by InvestFollowSecurityAdapter below.
                InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemInvestFollowSecurity: OnFeedItemInvestFollowSecurity? =
            if (possibleTypes("FeedItemInvestFollowSecurity").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemInvestExploreSuggest: OnFeedItemInvestExploreSuggest? =
            if (possibleTypes("FeedItemInvestExploreSuggest").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // FeedFieldAdapter reads the FeedItemInvestExploreSuggest part, and
                // FeedDataAdapter at the end reads FeedItemInvestSuggest.
                FeedFieldAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemGoogleSponsor: OnFeedItemGoogleSponsor? =
            if (possibleTypes("FeedItemGoogleSponsor").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // StatTargetAdapter4 handles "FeedItemGoogleSponsor", which has its own block like
                // FeedItemPageSponsor and FeedItemRemnantSponsor.
                StatTargetAdapter4.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemAnswer: OnFeedItemAnswer? = if (possibleTypes("FeedItemAnswer").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            // "FeedItemAnswer" and "FeedItemAnswerTop" are separate conditions, read by
            // ArticleWrapperAdapter7 and ArticleAdapter respectively.
            ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
        } else {
            null
        }
        val __onFeedItemAnswerTop: OnFeedItemAnswerTop? =
            if (possibleTypes("FeedItemAnswerTop").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                ArticleAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val __onFeedItemInvestSuggest: OnFeedItemInvestSuggest? =
            if (possibleTypes("FeedItemInvestSuggest").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // This is the last conditional part. After it, only the shared fields are checked
                // and the result is built.
                FeedDataAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }

        // id and stat_target are checked only after every matching fragment has been read. A
        // missing id therefore surfaces after those adapters have already run. missingField
        // throws, which is what lets the non-null id and stat_target be passed to the constructor.
        if (id == null) missingField(reader, "id")
        if (stat_target == null) missingField(reader, "stat_target")

        // Parts that did not match are passed as null rather than left out. The result therefore
        // always lists every possible part, and callers test each one separately.
        return FeedItemLocationFeedItemFragment(
            __typename = __typename,
            id = id,
            stat_target = stat_target,
            onFeedItemAccountSuggest = __onFeedItemAccountSuggest,
            onFeedItemArticle = __onFeedItemArticle,
            onFeedItemArticleTopic = __onFeedItemArticleTopic,
            onFeedItemQuestionTopic = __onFeedItemQuestionTopic1,
            onFeedItemArticleSponsor = __onFeedItemArticleSponsor,
            onFeedItemArticlePinned = __onFeedItemArticlePinned,
            onFeedItemNorteVia = __onFeedItemNorteVia,
            onFeedItemSeriesSuggest = __onFeedItemSeriesSuggest,
            onFeedItemAction = __onFeedItemAction,
            onFeedItemArticleShare = __onFeedItemArticleShare,
            onFeedItemArticleShareGroup = __onFeedItemArticleShareGroup,
            onFeedItemPageSponsor = __onFeedItemPageSponsor,
            onFeedItemPopularPremium = __onFeedItemPopularPremium,
            onFeedItemRemnantSponsor = __onFeedItemRemnantSponsor,
            onFeedItemRecentPodcaster = __onFeedItemRecentPodcaster,
            onFeedItemPopularTopPick = __onFeedItemPopularTopPick,
            onFeedItemPopularTopic = __onFeedItemPopularTopic,
            onFeedItemQuestionPreview = __onFeedItemQuestionPreview,
            onFeedItemPopularQuestion = __onFeedItemPopularQuestion,
            onFeedItemQuestion = __onFeedItemQuestion,
            onFeedItemTopic = __onFeedItemTopic,
            onFeedItemArticleSuggest = __onFeedItemArticleSuggest1,
            onFeedItemBillboardArticle = __onFeedItemBillboardArticle,
            onFeedItemIxdeRex = __onFeedItemIxdeRex,
            onFeedItemLocation = __onFeedItemLocation1,
            onFeedItemVoucherSuggest = __onFeedItemVoucherSuggest,
            onFeedItemVoucher = __onFeedItemVoucher,
            onFeedItemInvestSecurity = __onFeedItemInvestSecurity,
            onFeedItemInvestFollowSecurity = __onFeedItemInvestFollowSecurity,
            onFeedItemInvestExploreSuggest = __onFeedItemInvestExploreSuggest,
            onFeedItemGoogleSponsor = __onFeedItemGoogleSponsor,
            onFeedItemAnswer = __onFeedItemAnswer,
            onFeedItemAnswerTop = __onFeedItemAnswerTop,
            onFeedItemInvestSuggest = __onFeedItemInvestSuggest
        )
    }

    /**
     * Writes into an object the caller has already opened, without calling beginObject or
     * endObject. The three shared fields go first, then each present part in the same order
     * resolve reads them. The location part keeps its fixed place between IxdeRex and
     * VoucherSuggest.
     */
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedItemLocationFeedItemFragment
    ) {
        // StringAdapter takes a non-null String, so these three fields are always written.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
        // Each part is written only when non-null. For a value produced by resolve, only the
        // matching type's part and the location part add fields after the shared three.
        if (value.onFeedItemAccountSuggest != null) {
            AccountsAdapter.write(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
        }
        if (value.onFeedItemArticle != null) {
            // ArticleFieldAdapter.toJson writes the "article" key and its nested object.
            ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
        }
        if (value.onFeedItemArticleTopic != null) {
            ArticleTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemArticleTopic)
        }
        if (value.onFeedItemQuestionTopic != null) {
            QuestionTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemQuestionTopic)
        }
        if (value.onFeedItemArticleSponsor != null) {
            ArticleSponsorAdapter2.write(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
        }
        if (value.onFeedItemArticlePinned != null) {
            // The helper names vary by adapter (write, writeArticle, writeFields, toJson), but
            // each one takes the same writer, scalar adapters and part value.
            PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, value.onFeedItemArticlePinned)
        }
        if (value.onFeedItemNorteVia != null) {
            SeriesResponseAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onFeedItemNorteVia
            )
        }
        if (value.onFeedItemSeriesSuggest != null) {
            SeriesPageAdapter.writeFields(
                writer,
                customScalarAdapters,
                value.onFeedItemSeriesSuggest
            )
        }
        if (value.onFeedItemAction != null) {
            ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemAction)
        }
        if (value.onFeedItemArticleShare != null) {
            FeedItemArticleShareAdapter.writeArticleShare(
                writer,
                customScalarAdapters,
                value.onFeedItemArticleShare
            )
        }
        if (value.onFeedItemArticleShareGroup != null) {
            ArticleShareGroupAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onFeedItemArticleShareGroup
            )
        }
        if (value.onFeedItemPageSponsor != null) {
            PageSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPageSponsor)
        }
        if (value.onFeedItemPopularPremium != null) {
            FeedAdapter2.write(writer, customScalarAdapters, value.onFeedItemPopularPremium)
        }
        if (value.onFeedItemRemnantSponsor != null) {
            TypenameAdapter26.toJson(writer, customScalarAdapters, value.onFeedItemRemnantSponsor)
        }
        if (value.onFeedItemRecentPodcaster != null) {
            AccountsAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemRecentPodcaster)
        }
        if (value.onFeedItemPopularTopPick != null) {
            FeedAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopPick)
        }
        if (value.onFeedItemPopularTopic != null) {
            TopicsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopic)
        }
        if (value.onFeedItemQuestionPreview != null) {
            QuestionsAdapter2.toJson(
                writer,
                customScalarAdapters,
                value.onFeedItemQuestionPreview
            )
        }
        if (value.onFeedItemPopularQuestion != null) {
            QuestionsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPopularQuestion)
        }
        if (value.onFeedItemQuestion != null) {
            QuestionAdapter10.toJson(writer, customScalarAdapters, value.onFeedItemQuestion)
        }
        if (value.onFeedItemTopic != null) {
            TopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemTopic)
        }
        if (value.onFeedItemArticleSuggest != null) {
            FeedAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleSuggest)
        }
        if (value.onFeedItemBillboardArticle != null) {
            FeedItemBillboardArticleAdapter.writeBillboardArticle(
                writer,
                customScalarAdapters,
                value.onFeedItemBillboardArticle
            )
        }
        if (value.onFeedItemIxdeRex != null) {
            IdStatTargetAdapter.write(writer, customScalarAdapters, value.onFeedItemIxdeRex)
        }
        // There is no null check because resolve always sets onFeedItemLocation. The location part
        // is written for every value, at the same place in the order as it is read.
        FeedItemLocationAdapter.write(writer, customScalarAdapters, value.onFeedItemLocation)
        if (value.onFeedItemVoucherSuggest != null) {
            SeeMoreVouchersAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onFeedItemVoucherSuggest
            )
        }
        if (value.onFeedItemVoucher != null) {
            VoucherAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemVoucher)
        }
        if (value.onFeedItemInvestSecurity != null) {
            InvestSecurityAdapter4.write(writer, customScalarAdapters, value.onFeedItemInvestSecurity)
        }
        if (value.onFeedItemInvestFollowSecurity != null) {
            InvestFollowSecurityAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onFeedItemInvestFollowSecurity
            )
        }
        if (value.onFeedItemInvestExploreSuggest != null) {
            FeedFieldAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onFeedItemInvestExploreSuggest
            )
        }
        if (value.onFeedItemGoogleSponsor != null) {
            StatTargetAdapter4.write(writer, customScalarAdapters, value.onFeedItemGoogleSponsor)
        }
        if (value.onFeedItemAnswer != null) {
            ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, value.onFeedItemAnswer)
        }
        if (value.onFeedItemAnswerTop != null) {
            ArticleAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemAnswerTop)
        }
        // This is the last part written. The method returns with the object still open for the
        // caller to close.
        if (value.onFeedItemInvestSuggest != null) {
            FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
        }
    }
}
