/*
 * Decodes one feed item into a FeedItemRecentPodcasterFragment by first reading the scalar keys
 * __typename, id and stat_target, then checking the item's __typename against a fixed series of
 * type conditions. Every condition that matches rewinds the reader and hands the whole object to
 * that type's fragment adapter, and the result fills one nullable field. The AccountsAdapter2
 * fragment is read unconditionally. toJson walks the same fragments in the same order and lets
 * each present one write its fields into the object that the three scalars went into.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemInvestSuggest
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import r4.JsonReader
import r4.JsonWriter

/**
 * Not a Resolver like the single-type adapters. Its fromJson takes an extra typename argument from
 * the caller, and its toJson writes into an object it neither opens nor closes.
 */
object FeedItemAdapter22 {
    /**
     * Positions in this list are the branch numbers in fromJson: 0 is __typename, 1 is id and 2 is
     * stat_target. Reordering the list means renumbering the when branches to match.
     */
    private val responseNames = listOf("__typename", "id", "stat_target")

    /**
     * The typename argument is only a starting value. A __typename key inside the object replaces
     * it, and the returned fragment carries whichever value was seen last.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                 typename: String
    ): FeedItemRecentPodcasterFragment {
        // Seeded from the parameter, so the type conditions have a value to test even when the
        // object itself has no __typename key.
        var __typename: String? = typename
        // Declared here as a var, unlike the other fragment results, which are vals inside the let
        // block. It is assigned only when the FeedItemInvestSuggest condition matches and
        // otherwise stays null.
        var investSuggest: OnFeedItemInvestSuggest? = null
        var id: String? = null
        // This local shadows the typename parameter, which is why the __typename seed above still
        // reads the parameter. It holds the stat_target string and is reported as "stat_target"
        // when missing.
        var typename: String? = null

        // There is no break here. The loop is left only by the return inside the else branch or by
        // an exception thrown while reading.
        while (true) {
            // Each known key overwrites its variable, so a repeated key keeps its last value. The
            // first result outside 0 to 2 moves on to the fragment decoding.
            when (reader.selectName(responseNames)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // id and stat_target are read with the non-null string adapter. Their absence is
                // handled only at the end, in the constructor call.
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    // __typename starts as the non-null parameter. The check turns the nullable
                    // var into a String for the type condition calls, and it throws
                    // IllegalStateException with this message if the value is null.
                    check(__typename != null) { "__typename was not found" }
                    // let is inline, so the return inside this lambda exits fromJson itself.
                    // Inside it, it and __typename are the same String.
                    __typename.let {
                        // This is the pattern for every fragment below. On a match, the reader is
                        // rewound first because the key loop has already consumed fields, and
                        // without the rewind the fragment adapter would start partway through the
                        // object. On no match, the field is null and the reader is left as it is.
                        val accountSuggest = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemAccountSuggest"), customScalarAdapters.possibleTypes, it, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            AccountsAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        // From here on, the conditions pass __typename rather than it. Both hold
                        // the same value.
                        val article = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemArticle"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            ArticleFieldAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val articleTopic = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemArticleTopic"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            ArticleTopicAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val questionTopic = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemQuestionTopic"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            QuestionTopicAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val articleSponsor = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemArticleSponsor"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val articlePinned = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemArticlePinned"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            PinnedArticleAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        // norteVia is filled by SeriesResponseAdapter, and seriesSuggest below is
                        // filled by SeriesPageAdapter. Field names and adapter names do not line
                        // up by name, so each pairing here and in toJson must be changed together.
                        val norteVia = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemNorteVia"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            SeriesResponseAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val seriesSuggest = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemSeriesSuggest"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            SeriesPageAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val action = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemAction"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            ContentBlockAdapter3.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val articleShare = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemArticleShare"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val articleShareGroup = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemArticleShareGroup"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val pageSponsor = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemPageSponsor"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            PageSponsorAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val popularPremium = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemPopularPremium"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            FeedAdapter2.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val remnantSponsor = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemRemnantSponsor"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            TypenameAdapter26.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        // No type condition guards this fragment. Every item is rewound and read
                        // by AccountsAdapter2, so recentPodcaster is always set, and an exception
                        // thrown there ends the whole decode.
                        reader.rewind()
                        val recentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
                        // Because each branch rewinds before reading, the place of the
                        // unconditional read in this sequence does not change what the later
                        // fragment adapters see.
                        val popularTopPick = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemPopularTopPick"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            FeedAdapter3.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val popularTopic = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemPopularTopic"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            TopicsAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val questionPreview = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemQuestionPreview"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            QuestionsAdapter2.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val popularQuestion = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemPopularQuestion"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            QuestionsAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val question = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemQuestion"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            QuestionAdapter10.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val topic = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemTopic"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            TopicAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val articleSuggest = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemArticleSuggest"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            FeedAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val billboardArticle = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemBillboardArticle"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val ixdeRex = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemIxdeRex"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            IdStatTargetAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val location = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemLocation"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val voucherSuggest = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemVoucherSuggest"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val voucher = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemVoucher"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            VoucherAdapter2.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val investSecurity = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemInvestSecurity"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val investFollowSecurity = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemInvestFollowSecurity"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        // FeedFieldAdapter reads only the feed key and calls
                        // CoroutineFailures.fail with "feed" when that key is absent. A matching
                        // item without feed therefore does not produce a null investExploreSuggest
                        // from that adapter.
                        val investExploreSuggest = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemInvestExploreSuggest"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            FeedFieldAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val googleSponsor = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemGoogleSponsor"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            StatTargetAdapter4.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val answer = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemAnswer"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        val answerTop = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemAnswerTop"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            ArticleAdapter.resolve(reader, customScalarAdapters)
                        } else {
                            null
                        }
                        // Unlike the fragments above, the result goes to the outer investSuggest
                        // var, and there is no else branch. A non-matching type keeps the initial
                        // null.
                        if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemInvestSuggest"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.knownTypes))) {
                            reader.rewind()
                            investSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
                        }
                        // Arguments are positional and must follow the constructor's order; a
                        // missing id or stat_target is passed to CoroutineFailures.fail with that
                        // JSON name. Worked case: __typename is "FeedItemQuestion", id and
                        // stat_target are present, and only the FeedItemQuestion condition
                        // matches. The reader is rewound twice, once for AccountsAdapter2 and once
                        // for QuestionAdapter10. recentPodcaster and question are set, and the
                        // other 32 fragment fields are null.
                        return FeedItemRecentPodcasterFragment(
                                __typename,
                                id ?: CoroutineFailures.fail(reader, "id"),
                                typename ?: CoroutineFailures.fail(reader, "stat_target"),
                                accountSuggest,
                                article,
                                articleTopic,
                                questionTopic,
                                articleSponsor,
                                articlePinned,
                                norteVia,
                                seriesSuggest,
                                action,
                                articleShare,
                                articleShareGroup,
                                pageSponsor,
                                popularPremium,
                                remnantSponsor,
                                recentPodcaster,
                                popularTopPick,
                                popularTopic,
                                questionPreview,
                                popularQuestion,
                                question,
                                topic,
                                articleSuggest,
                                billboardArticle,
                                ixdeRex,
                                location,
                                voucherSuggest,
                                voucher,
                                investSecurity,
                                investFollowSecurity,
                                investExploreSuggest,
                                googleSponsor,
                                answer,
                                answerTop,
                                investSuggest
                        )
                    }
                }
            }
        }
    }

    /**
     * Writes name/value pairs into an object the caller has already begun. No beginObject or
     * endObject is called here, and the fragment adapters add their fields to that same object.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
               value: FeedItemRecentPodcasterFragment
    ) {
        // The three scalars are always written first, in the order of responseNames, with
        // stat_target taken from value.stat_target.
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
        // Each nullable fragment is written only when set. A fragment that fromJson left null
        // because its type condition did not match therefore adds nothing to the output.
        value.accountSuggest?.let { AccountsAdapter.accept(writer, customScalarAdapters, it) }
        value.article?.let { ArticleFieldAdapter.accept(writer, customScalarAdapters, it) }
        value.articleTopic?.let { ArticleTopicAdapter.accept(writer, customScalarAdapters, it) }
        value.questionTopic?.let { QuestionTopicAdapter.accept(writer, customScalarAdapters, it) }
        value.articleSponsor?.let { ArticleSponsorAdapter2.accept(writer, customScalarAdapters, it) }
        value.articlePinned?.let { PinnedArticleAdapter.accept(writer, customScalarAdapters, it) }
        value.norteVia?.let { SeriesResponseAdapter.accept(writer, customScalarAdapters, it) }
        value.seriesSuggest?.let { SeriesPageAdapter.accept(writer, customScalarAdapters, it) }
        value.action?.let { ContentBlockAdapter3.accept(writer, customScalarAdapters, it) }
        value.articleShare?.let { FeedItemArticleShareAdapter.accept(writer, customScalarAdapters, it) }
        value.articleShareGroup?.let { ArticleShareGroupAdapter.accept(writer, customScalarAdapters, it) }
        value.pageSponsor?.let { PageSponsorAdapter.accept(writer, customScalarAdapters, it) }
        value.popularPremium?.let { FeedAdapter2.accept(writer, customScalarAdapters, it) }
        value.remnantSponsor?.let { TypenameAdapter26.accept(writer, customScalarAdapters, it) }
        // recentPodcaster has no null check, matching its unconditional read in fromJson.
        AccountsAdapter2.accept(writer, customScalarAdapters, value.recentPodcaster)
        value.popularTopPick?.let { FeedAdapter3.accept(writer, customScalarAdapters, it) }
        value.popularTopic?.let { TopicsAdapter.accept(writer, customScalarAdapters, it) }
        value.questionPreview?.let { QuestionsAdapter2.accept(writer, customScalarAdapters, it) }
        value.popularQuestion?.let { QuestionsAdapter.accept(writer, customScalarAdapters, it) }
        value.question?.let { QuestionAdapter10.accept(writer, customScalarAdapters, it) }
        value.topic?.let { TopicAdapter.accept(writer, customScalarAdapters, it) }
        value.articleSuggest?.let { FeedAdapter.accept(writer, customScalarAdapters, it) }
        value.billboardArticle?.let { FeedItemBillboardArticleAdapter.accept(writer, customScalarAdapters, it) }
        value.ixdeRex?.let { IdStatTargetAdapter.accept(writer, customScalarAdapters, it) }
        value.location?.let { FeedItemLocationAdapter.accept(writer, customScalarAdapters, it) }
        value.voucherSuggest?.let { SeeMoreVouchersAdapter.accept(writer, customScalarAdapters, it) }
        value.voucher?.let { VoucherAdapter2.accept(writer, customScalarAdapters, it) }
        value.investSecurity?.let { InvestSecurityAdapter4.accept(writer, customScalarAdapters, it) }
        value.investFollowSecurity?.let { InvestFollowSecurityAdapter.accept(writer, customScalarAdapters, it) }
        // FeedFieldAdapter.accept writes a single feed key, so for this item type, feed sits next
        // to __typename in the same object.
        value.investExploreSuggest?.let { FeedFieldAdapter.accept(writer, customScalarAdapters, it) }
        value.googleSponsor?.let { StatTargetAdapter4.accept(writer, customScalarAdapters, it) }
        value.answer?.let { ArticleWrapperAdapter7.accept(writer, customScalarAdapters, it) }
        value.answerTop?.let { ArticleAdapter.accept(writer, customScalarAdapters, it) }
        // investSuggest comes last here, as it does in fromJson. Since every fragment writes into
        // the same object, this order decides only the order of keys in the output.
        value.investSuggest?.let { FeedDataAdapter.accept(writer, customScalarAdapters, it) }
    }
}
