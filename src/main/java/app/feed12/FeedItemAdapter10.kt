/*
 * Reads and writes FeedItemPopularPremiumFeedItemFragment, a flat record of three scalar fields
 * plus thirty-four fragment parts. readFeedItem first collects the scalars. It then tests the
 * typename against each fragment's type name and passes the reader to that fragment's adapter
 * through resolve, and builds the result positionally. writeFeedItem emits the three scalars under
 * their names, then calls each present fragment's toJson in the same sequence. Only the
 * FeedAdapter2 part is handled unconditionally in both directions. Every other part depends on a
 * typename test when read and on nullness when written.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemArticleShare

/**
 * Holds both directions for FeedItemPopularPremiumFeedItemFragment. readFeedItem and writeFeedItem list the
 * fragments in the same order, and that order must stay matched.
 */
object FeedItemAdapter10 {
	/**
	 * The when branches below assign result 0 to typename, 1 to id and 2 to stat_target, following
	 * this list's order, so adding or moving an entry means changing both together.
	 */
	private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")
	/**
	 * Reads the three scalar fields first, then every fragment whose condition on typename
	 * holds, then the FeedAdapter2 part for any typename. Fragments that do not match stay null.
	 */
	fun readFeedItem(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): FeedItemPopularPremiumFeedItemFragment {
		// Shadows the non-null parameter with a nullable var so the scan loop can replace it,
		// which makes the argument only a starting value. For example, if the method is called
		// with FeedItemVoucher and branch 0 then reads FeedItemQuestion, every type test below
		// uses FeedItemQuestion.
		var typename: String? = typename
		// Unlike typename, these two start null and get a value only from the scan loop.
		var id: String? = null
		var stat_target: String? = null

		// Any result other than 0, 1 or 2 ends the scan. A repeated result simply overwrites the
		// value stored earlier.
		scan@while (true) {
			when (reader.a1(RESPONSE_NAMES)) {
				0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
				1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
				2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
				else -> break@scan
			}
		}

		// Kotlin's check throws IllegalStateException with this message when typename is null,
		// before any fragment is read. After this line the compiler treats typename as a non-null
		// String for the type tests.
		check(typename != null) { "__typename was not found" }
		// One nullable slot per conditional fragment, thirty-three in all. The FeedAdapter2 part
		// has no slot here because it is read unconditionally into a val further down.
		var onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest? = null
		var onFeedItemArticle: FeedQueryData.OnFeedItemArticle? = null
		var onFeedItemArticleTopic: FeedQueryData.OnFeedItemArticleTopic? = null
		var onFeedItemQuestionTopic: FeedQueryData.OnFeedItemQuestionTopic? = null
		var onFeedItemArticleSponsor: FeedQueryData.OnFeedItemArticleSponsor? = null
		var onFeedItemArticlePinned: FeedQueryData.OnFeedItemArticlePinned? = null
		var onFeedItemNorteVia: FeedQueryData.OnFeedItemNorteVia? = null
		var onFeedItemSeriesSuggest: FeedQueryData.OnFeedItemSeriesSuggest? = null
		var onFeedItemAction: FeedQueryData.OnFeedItemAction? = null
		var onFeedItemArticleShare: FeedQueryData.OnFeedItemArticleShare? = null
		var onFeedItemArticleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup? = null
		var onFeedItemPageSponsor: FeedQueryData.OnFeedItemPageSponsor? = null
		var onFeedItemRemnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor? = null
		var onFeedItemRecentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster? = null
		var onFeedItemPopularTopPick: FeedQueryData.OnFeedItemPopularTopPick? = null
		var onFeedItemPopularTopic: FeedQueryData.OnFeedItemPopularTopic? = null
		var onFeedItemQuestionPreview: FeedQueryData.OnFeedItemQuestionPreview? = null
		var onFeedItemPopularQuestion: FeedQueryData.OnFeedItemPopularQuestion? = null
		var onFeedItemQuestion: FeedQueryData.OnFeedItemQuestion? = null
		var onFeedItemTopic: FeedQueryData.OnFeedItemTopic? = null
		var onFeedItemArticleSuggest: FeedQueryData.OnFeedItemArticleSuggest? = null
		var onFeedItemBillboardArticle: FeedQueryData.OnFeedItemBillboardArticle? = null
		var onFeedItemIxdeRex: FeedQueryData.OnFeedItemIxdeRex? = null
		var onFeedItemLocation: FeedQueryData.OnFeedItemLocation? = null
		var onFeedItemVoucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest? = null
		var onFeedItemVoucher: FeedQueryData.OnFeedItemVoucher? = null
		var onFeedItemInvestSecurity: FeedQueryData.OnFeedItemInvestSecurity? = null
		var onFeedItemInvestFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity? = null
		var onFeedItemInvestExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest? = null
		var onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor? = null
		var onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer? = null
		var onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop? = null
		var onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest? = null

		// Each block below is a separate if, not an else-if chain, so when several type tests pass
		// for one typename, every matching fragment is filled. Every block calls reader.m() right
		// before its resolve, and a new block should keep that pairing.
		if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAccountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemArticle = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemQuestionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemArticleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemArticlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
		}

		// FeedItemNorteVia is read by SeriesResponseAdapter. The pairing of type name to adapter
		// does not follow the adapter names, so writeFeedItem must call the same object.
		if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemNorteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
		}

		// FeedItemArticleShareAdapter reads this part and requires both its origin and article
		// fields.
		if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemArticleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemArticleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
		}

		// Last conditional block before the unconditional read. The FeedAdapter2 part sits between
		// this block and FeedItemRemnantSponsor in three places: here, in the constructor call and
		// in writeFeedItem.
		if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemPageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
		}

		// Read for every typename, without a type condition
		reader.m()
		// This is a val with no null default and no type test, so its result is kept for every
		// typename, including one that matches none of the conditional blocks.
		val onFeedItemPopularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)

		if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			// FeedItemRemnantSponsor is read by TypenameAdapter26. This pairing is set here in
			// code, not by the names.
			onFeedItemRemnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemRecentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemPopularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemPopularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemQuestionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemPopularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemQuestion = QuestionAdapter10.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemTopic = TopicAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemArticleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
		}

		// FeedItemIxdeRex goes to IdStatTargetAdapter, and writeFeedItem must use that same
		// object.
		if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemIxdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemLocation = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemVoucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemInvestSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemInvestExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
		}

		// FeedItemGoogleSponsor goes to StatTargetAdapter4.
		if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemGoogleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAnswer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAnswerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
		}

		// Last fragment block. A fragment added after it must also be appended as the final
		// constructor argument and as the final toJson call.
		if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemInvestSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
		}

		// id and stat_target are tested only after every fragment block has run. A missing id
		// therefore reaches n4.f_2.a after all matching adapters have read their parts, whereas a
		// missing typename fails before any of them. id is tested before stat_target.
		if (id == null) n4.f_2.a(reader, "id")
		if (stat_target == null) n4.f_2.a(reader, "stat_target")

		// The arguments are positional and follow the block order above. A new fragment needs its
		// slot here as well as in the constructor.
		return FeedItemPopularPremiumFeedItemFragment(typename, id, stat_target, onFeedItemAccountSuggest,
			onFeedItemArticle, onFeedItemArticleTopic, onFeedItemQuestionTopic, onFeedItemArticleSponsor,
			onFeedItemArticlePinned, onFeedItemNorteVia, onFeedItemSeriesSuggest,
			onFeedItemAction, onFeedItemArticleShare, onFeedItemArticleShareGroup, onFeedItemPageSponsor,
			onFeedItemPopularPremium, onFeedItemRemnantSponsor, onFeedItemRecentPodcaster, onFeedItemPopularTopPick, onFeedItemPopularTopic, onFeedItemQuestionPreview, onFeedItemPopularQuestion, onFeedItemQuestion, onFeedItemTopic,
			onFeedItemArticleSuggest, onFeedItemBillboardArticle, onFeedItemIxdeRex, onFeedItemLocation, onFeedItemVoucherSuggest, onFeedItemVoucher, onFeedItemInvestSecurity,
			onFeedItemInvestFollowSecurity, onFeedItemInvestExploreSuggest, onFeedItemGoogleSponsor, onFeedItemAnswer, onFeedItemAnswerTop, onFeedItemInvestSuggest)
	}

	/**
	 * Writes in the reader's order but chooses parts differently: a fragment is written whenever
	 * its value is non-null, and value.typename is never consulted. A part set on a value whose
	 * typename would fail that part's type test is still written.
	 */
	fun writeFeedItem(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemPopularPremiumFeedItemFragment) {
		// typename, id and stat_target are always written, whichever fragments are present.
		writer.p0("__typename")
		// All three scalars use n4.b_2.a, the same adapter the scan loop reads them with.
		n4.b_2.a.b(writer, customScalarAdapters, value.typename)
		writer.p0("id")
		n4.b_2.a.b(writer, customScalarAdapters, value.id)
		writer.p0("stat_target")
		n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)

		// Unlike the scalars, no fragment write passes a name to writer.p0 first; each adapter's
		// toJson gets the current writer directly. A null part produces no output.
		if (value.onFeedItemAccountSuggest != null) {
			AccountsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
		}

		if (value.onFeedItemArticle != null) {
			ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
		}

		if (value.onFeedItemArticleTopic != null) {
			ArticleTopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleTopic)
		}

		if (value.onFeedItemQuestionTopic != null) {
			QuestionTopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemQuestionTopic)
		}

		if (value.onFeedItemArticleSponsor != null) {
			ArticleSponsorAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
		}

		if (value.onFeedItemArticlePinned != null) {
			PinnedArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticlePinned)
		}

		if (value.onFeedItemNorteVia != null) {
			SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.onFeedItemNorteVia)
		}

		if (value.onFeedItemSeriesSuggest != null) {
			SeriesPageAdapter.toJson(writer, customScalarAdapters, value.onFeedItemSeriesSuggest)
		}

		if (value.onFeedItemAction != null) {
			ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemAction)
		}

		if (value.onFeedItemArticleShare != null) {
			FeedItemArticleShareAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleShare)
		}

		if (value.onFeedItemArticleShareGroup != null) {
			ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleShareGroup)
		}

		if (value.onFeedItemPageSponsor != null) {
			PageSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPageSponsor)
		}

		// No null test here, matching the unconditional read, so this part is written for every
		// value.
		FeedAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemPopularPremium)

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
			QuestionsAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemQuestionPreview)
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
			FeedItemBillboardArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemBillboardArticle)
		}

		// IdStatTargetAdapter here must stay the same object that reads FeedItemIxdeRex.
		if (value.onFeedItemIxdeRex != null) {
			IdStatTargetAdapter.toJson(writer, customScalarAdapters, value.onFeedItemIxdeRex)
		}

		if (value.onFeedItemLocation != null) {
			FeedItemLocationAdapter.toJson(writer, customScalarAdapters, value.onFeedItemLocation)
		}

		if (value.onFeedItemVoucherSuggest != null) {
			SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, value.onFeedItemVoucherSuggest)
		}

		if (value.onFeedItemVoucher != null) {
			VoucherAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemVoucher)
		}

		if (value.onFeedItemInvestSecurity != null) {
			InvestSecurityAdapter4.toJson(writer, customScalarAdapters, value.onFeedItemInvestSecurity)
		}

		if (value.onFeedItemInvestFollowSecurity != null) {
			InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestFollowSecurity)
		}

		if (value.onFeedItemInvestExploreSuggest != null) {
			FeedFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestExploreSuggest)
		}

		if (value.onFeedItemGoogleSponsor != null) {
			StatTargetAdapter4.toJson(writer, customScalarAdapters, value.onFeedItemGoogleSponsor)
		}

		if (value.onFeedItemAnswer != null) {
			ArticleWrapperAdapter7.toJson(writer, customScalarAdapters, value.onFeedItemAnswer)
		}

		if (value.onFeedItemAnswerTop != null) {
			ArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAnswerTop)
		}

		// Final write, paired with the final type test on FeedItemInvestSuggest.
		if (value.onFeedItemInvestSuggest != null) {
			FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
		}
	}
}
