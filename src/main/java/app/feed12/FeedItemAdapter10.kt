package app.feed12

import app.feed12.FeedQueryData.OnFeedItemArticleShare
import model.OnFeedItemAction_AccountSuggest
import model.OnFeedItemAction_Answer
import model.OnFeedItemAction_AnswerTop
import model.OnFeedItemAction_Article
import model.OnFeedItemAction_ArticlePinned
import model.OnFeedItemAction_ArticleShareGroup
import model.OnFeedItemAction_ArticleSponsor
import model.OnFeedItemAction_ArticleSuggest1
import model.OnFeedItemAction_ArticleTopic
import model.OnFeedItemAction_BillboardArticle
import model.OnFeedItemAction_ContentBlock
import model.OnFeedItemAction_GoogleSponsor
import model.OnFeedItemAction_InvestExploreSuggest
import model.OnFeedItemAction_InvestFollowSecurity
import model.OnFeedItemAction_InvestSecurity
import model.OnFeedItemAction_InvestSuggest
import model.OnFeedItemAction_Location
import model.OnFeedItemAction_PageSponsor
import model.OnFeedItemAction_PopularQuestion
import model.OnFeedItemAction_PopularTopPick1
import model.OnFeedItemAction_PopularTopic
import model.OnFeedItemAction_Question
import model.OnFeedItemAction_QuestionPreview3
import model.OnFeedItemAction_QuestionTopic
import model.OnFeedItemAction_RecentPodcaster
import model.OnFeedItemAction_RemnantSponsor
import model.OnFeedItemAction_SeriesPreview1
import model.OnFeedItemAction_SeriesSuggest
import model.OnFeedItemAction_Topic
import model.OnFeedItemAction_TopicSuggest
import model.OnFeedItemAction_Voucher
import model.OnFeedItemAction_VoucherSuggest

/**
 * Holds both directions for FeedItemPopularPremiumFeedItemFragment. readFeedItem and writeFeedItem list the
 * fragments in the same order, and that order must stay matched.
 */
object FeedItemAdapter10 {
	/**
	 * Each name's position in this list is its branch number in readFeedItem's loop. Reordering
	 * the list without renumbering the branches stores values in the wrong variables.
	 */
	private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")
	/**
	 * Reads the three scalar fields first, then every fragment whose condition on typename
	 * holds, then the FeedAdapter2 part for any typename. Fragments that do not match stay null.
	 */
	fun readFeedItem(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): FeedItemPopularPremiumFeedItemFragment {
		// Seeded from the caller's typename, so an object without its own "__typename" entry still
		// resolves. A "__typename" entry met in the loop replaces it.
		var typename: String? = typename
		var id: String? = null
		var stat_target: String? = null

		// Fields 0 to 2 may come in any order; any other index ends the scan.
		scan@while (true) {
			when (reader.a1(RESPONSE_NAMES)) {
				0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
				1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
				2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
				else -> break@scan
			}
		}

		// Kotlin's check throws IllegalStateException with this message before any fragment is
		// read.
		check(typename != null) { "__typename was not found" }
		// One holder per fragment. Each starts null and is set only by its own block below.
		var onFeedItemAction_accountSuggest: OnFeedItemAction_AccountSuggest? = null
		var onFeedItemAction_article: OnFeedItemAction_Article? = null
		var onFeedItemAction_articleTopic: OnFeedItemAction_ArticleTopic? = null
		var onFeedItemAction_questionTopic: OnFeedItemAction_QuestionTopic? = null
		var onFeedItemAction_articleSponsor: OnFeedItemAction_ArticleSponsor? = null
		var onFeedItemAction_articlePinned: OnFeedItemAction_ArticlePinned? = null
		var onFeedItemAction_norteVia: OnFeedItemAction_SeriesPreview1? = null
		var onFeedItemAction_seriesSuggest: OnFeedItemAction_SeriesSuggest? = null
		var onFeedItemAction_contentBlock: OnFeedItemAction_ContentBlock? = null
		var onFeedItemAction_articleShare: OnFeedItemArticleShare? = null
		var onFeedItemAction_articleShareGroup: OnFeedItemAction_ArticleShareGroup? = null
		var onFeedItemAction_pageSponsor: OnFeedItemAction_PageSponsor? = null
		var onFeedItemAction_remnantSponsor: OnFeedItemAction_RemnantSponsor? = null
		var onFeedItemAction_recentPodcaster: OnFeedItemAction_RecentPodcaster? = null
		var onFeedItemAction_popularTopPick: OnFeedItemAction_PopularTopPick1? = null
		var onFeedItemAction_popularTopic: OnFeedItemAction_PopularTopic? = null
		var onFeedItemAction_questionPreview: OnFeedItemAction_QuestionPreview3? = null
		var onFeedItemAction_popularQuestion: OnFeedItemAction_PopularQuestion? = null
		var onFeedItemAction_question: OnFeedItemAction_Question? = null
		var onFeedItemAction_topic: OnFeedItemAction_Topic? = null
		var onFeedItemAction_articleSuggest: OnFeedItemAction_ArticleSuggest1? = null
		var onFeedItemAction_billboardArticle: OnFeedItemAction_BillboardArticle? = null
		var onFeedItemAction_ixdeRex: OnFeedItemAction_TopicSuggest? = null
		var onFeedItemAction_location: OnFeedItemAction_Location? = null
		var onFeedItemAction_voucherSuggest: OnFeedItemAction_VoucherSuggest? = null
		var onFeedItemAction_voucher: OnFeedItemAction_Voucher? = null
		var onFeedItemAction_investSecurity: OnFeedItemAction_InvestSecurity? = null
		var onFeedItemAction_investFollowSecurity: OnFeedItemAction_InvestFollowSecurity? = null
		var onFeedItemAction_investExploreSuggest: OnFeedItemAction_InvestExploreSuggest? = null
		var onFeedItemAction_googleSponsor: OnFeedItemAction_GoogleSponsor? = null
		var onFeedItemAction_answer: OnFeedItemAction_Answer? = null
		var onFeedItemAction_answerTop: OnFeedItemAction_AnswerTop? = null
		var onFeedItemAction_investSuggest: OnFeedItemAction_InvestSuggest? = null

		// Each condition is an independent if, not an else-if. More than one fragment can be
		// filled for the same typename, and a typename matching none leaves all of them null.
		if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_accountSuggest = AccountsAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_article = ArticleFieldAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_articleTopic = ArticleTopicAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_questionTopic = QuestionTopicAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_articleSponsor = ArticleSponsorAdapter2.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_articlePinned = PinnedArticleAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_norteVia = SeriesResponseAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_seriesSuggest = SeriesPageAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_contentBlock = ContentBlockAdapter3.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_articleShare = FeedItemArticleShareAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_articleShareGroup = ArticleShareGroupAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_pageSponsor = PageSponsorAdapter.a(reader, customScalarAdapters)
		}

		// Read for every typename, without a type condition
		reader.m()
		// This sits between the PageSponsor and RemnantSponsor blocks, and writeFeedItem writes it
		// at the same position.
		val onFeedItemAction_popularPremium2 = FeedAdapter2.a(reader, customScalarAdapters)

		if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_remnantSponsor = TypenameAdapter26.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_recentPodcaster = AccountsAdapter2.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_popularTopPick = FeedAdapter3.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_popularTopic = TopicsAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_questionPreview = QuestionsAdapter2.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_popularQuestion = QuestionsAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_question = QuestionAdapter10.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_topic = TopicAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_articleSuggest = FeedAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_billboardArticle = FeedItemBillboardArticleAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_ixdeRex = IdStatTargetAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_location = FeedItemLocationAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_voucherSuggest = SeeMoreVouchersAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_voucher = VoucherAdapter2.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_investSecurity = InvestSecurityAdapter4.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_investFollowSecurity = InvestFollowSecurityAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_investExploreSuggest = FeedFieldAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_googleSponsor = StatTargetAdapter4.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_answer = ArticleWrapperAdapter7.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_answerTop = ArticleAdapter.a(reader, customScalarAdapters)
		}

		if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
			reader.m()
			onFeedItemAction_investSuggest = FeedDataAdapter.a(reader, customScalarAdapters)
		}

		// id and stat_target are checked only after every fragment block has run, not as soon as
		// the field loop ends.
		if (id == null) n4.f_2.a(reader, "id")
		if (stat_target == null) n4.f_2.a(reader, "stat_target")

		// The arguments are positional and follow the block order above, with popularPremium2
		// right after pageSponsor. A new fragment needs its slot here as well as in the
		// constructor.
		return FeedItemPopularPremiumFeedItemFragment(typename, id, stat_target, onFeedItemAction_accountSuggest,
			onFeedItemAction_article, onFeedItemAction_articleTopic, onFeedItemAction_questionTopic, onFeedItemAction_articleSponsor,
			onFeedItemAction_articlePinned, onFeedItemAction_norteVia, onFeedItemAction_seriesSuggest,
			onFeedItemAction_contentBlock, onFeedItemAction_articleShare, onFeedItemAction_articleShareGroup, onFeedItemAction_pageSponsor,
			onFeedItemAction_popularPremium2, onFeedItemAction_remnantSponsor, onFeedItemAction_recentPodcaster, onFeedItemAction_popularTopPick, onFeedItemAction_popularTopic, onFeedItemAction_questionPreview, onFeedItemAction_popularQuestion, onFeedItemAction_question, onFeedItemAction_topic,
			onFeedItemAction_articleSuggest, onFeedItemAction_billboardArticle, onFeedItemAction_ixdeRex, onFeedItemAction_location, onFeedItemAction_voucherSuggest, onFeedItemAction_voucher, onFeedItemAction_investSecurity,
			onFeedItemAction_investFollowSecurity, onFeedItemAction_investExploreSuggest, onFeedItemAction_googleSponsor, onFeedItemAction_answer, onFeedItemAction_answerTop, onFeedItemAction_investSuggest)
	}

	/**
	 * Everything goes into the current object: the scalar fields first, then each fragment's
	 * fields directly, since no key is opened for a fragment.
	 */
	fun writeFeedItem(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemPopularPremiumFeedItemFragment) {
		// typename, id and stat_target are always written, whichever fragments are present.
		writer.p0("__typename")
		n4.b_2.a.b(writer, customScalarAdapters, value.typename)
		writer.p0("id")
		n4.b_2.a.b(writer, customScalarAdapters, value.id)
		writer.p0("stat_target")
		n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)

		// A null fragment writes nothing. The order of these blocks mirrors readFeedItem.
		if (value.onFeedItemAction_accountSuggest != null) {
			AccountsAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_accountSuggest)
		}

		if (value.onFeedItemAction_article != null) {
			ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAction_article)
		}

		if (value.onFeedItemAction_articleTopic != null) {
			ArticleTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_articleTopic)
		}

		if (value.onFeedItemAction_questionTopic != null) {
			QuestionTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_questionTopic)
		}

		if (value.onFeedItemAction_articleSponsor != null) {
			ArticleSponsorAdapter2.write(writer, customScalarAdapters, value.onFeedItemAction_articleSponsor)
		}

		if (value.onFeedItemAction_articlePinned != null) {
			PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, value.onFeedItemAction_articlePinned)
		}

		if (value.onFeedItemAction_norteVia != null) {
			SeriesResponseAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_norteVia)
		}

		if (value.onFeedItemAction_seriesSuggest != null) {
			SeriesPageAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemAction_seriesSuggest)
		}

		if (value.onFeedItemAction_contentBlock != null) {
			ContentBlockAdapter3.write(writer, customScalarAdapters, value.onFeedItemAction_contentBlock)
		}

		if (value.onFeedItemAction_articleShare != null) {
			FeedItemArticleShareAdapter.writeArticleShare(writer, customScalarAdapters, value.onFeedItemAction_articleShare)
		}

		if (value.onFeedItemAction_articleShareGroup != null) {
			ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAction_articleShareGroup)
		}

		if (value.onFeedItemAction_pageSponsor != null) {
			PageSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAction_pageSponsor)
		}

		// Written without a null check, matching the read of this part for every typename.
		FeedAdapter2.write(writer, customScalarAdapters, value.onFeedItemAction_popularPremium2)

		if (value.onFeedItemAction_remnantSponsor != null) {
			TypenameAdapter26.write(writer, customScalarAdapters, value.onFeedItemAction_remnantSponsor)
		}

		if (value.onFeedItemAction_recentPodcaster != null) {
			AccountsAdapter2.write(writer, customScalarAdapters, value.onFeedItemAction_recentPodcaster)
		}

		if (value.onFeedItemAction_popularTopPick != null) {
			FeedAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemAction_popularTopPick)
		}

		if (value.onFeedItemAction_popularTopic != null) {
			TopicsAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_popularTopic)
		}

		if (value.onFeedItemAction_questionPreview != null) {
			QuestionsAdapter2.write(writer, customScalarAdapters, value.onFeedItemAction_questionPreview)
		}

		if (value.onFeedItemAction_popularQuestion != null) {
			QuestionsAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_popularQuestion)
		}

		if (value.onFeedItemAction_question != null) {
			QuestionAdapter10.toJson(writer, customScalarAdapters, value.onFeedItemAction_question)
		}

		if (value.onFeedItemAction_topic != null) {
			TopicAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_topic)
		}

		if (value.onFeedItemAction_articleSuggest != null) {
			FeedAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_articleSuggest)
		}

		if (value.onFeedItemAction_billboardArticle != null) {
			FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters, value.onFeedItemAction_billboardArticle)
		}

		if (value.onFeedItemAction_ixdeRex != null) {
			IdStatTargetAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_ixdeRex)
		}

		if (value.onFeedItemAction_location != null) {
			FeedItemLocationAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_location)
		}

		if (value.onFeedItemAction_voucherSuggest != null) {
			SeeMoreVouchersAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_voucherSuggest)
		}

		if (value.onFeedItemAction_voucher != null) {
			VoucherAdapter2.write(writer, customScalarAdapters, value.onFeedItemAction_voucher)
		}

		if (value.onFeedItemAction_investSecurity != null) {
			InvestSecurityAdapter4.write(writer, customScalarAdapters, value.onFeedItemAction_investSecurity)
		}

		if (value.onFeedItemAction_investFollowSecurity != null) {
			InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAction_investFollowSecurity)
		}

		if (value.onFeedItemAction_investExploreSuggest != null) {
			FeedFieldAdapter.write(writer, customScalarAdapters, value.onFeedItemAction_investExploreSuggest)
		}

		if (value.onFeedItemAction_googleSponsor != null) {
			StatTargetAdapter4.write(writer, customScalarAdapters, value.onFeedItemAction_googleSponsor)
		}

		if (value.onFeedItemAction_answer != null) {
			ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, value.onFeedItemAction_answer)
		}

		if (value.onFeedItemAction_answerTop != null) {
			ArticleAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemAction_answerTop)
		}

		if (value.onFeedItemAction_investSuggest != null) {
			FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAction_investSuggest)
		}
	}
}
