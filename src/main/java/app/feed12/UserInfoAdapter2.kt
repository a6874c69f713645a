/*
 * Converts PageFragment, a page record of 21 keyed fields, in both directions. b writes every
 * field in RESPONSE_KEYS order, each through its own adapter, with dates going through a Calendar
 * adapter taken from customScalarAdapters. a reads keys in whatever order they come into nullable
 * locals. Once a1 yields an index outside 0 to 20, it checks seven required fields in a fixed
 * order and only then constructs the record.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

internal object UserInfoAdapter2 : n4.a_2<PageFragment> {
	/**
	 * Positions 0 to 20 are the branch numbers in a; for example, index 16 is sponsor_review_page,
	 * which is read into sponsorReviewPage. Keep this list and those branches in step when adding
	 * or reordering keys.
	 */
	private val RESPONSE_KEYS = listOf("id", "alias", "name", "stat_target", "created_time", "verified_time", "admin", "profile", "hide", "auth", "followers", "follow", "categories", "share", "articles", "star", "sponsor_review_page", "inbox_subscription_unread_count", "options", "qualify_extend_subscription", "official_account")

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageFragment) {
		writer.p0("id")
		n4.b_2.a.b(writer, customScalarAdapters, value.id)
		writer.p0("alias")
		n4.b_2.i.b(writer, customScalarAdapters, value.alias)
		writer.p0("name")
		n4.b_2.i.b(writer, customScalarAdapters, value.name)
		writer.p0("stat_target")
		n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
		writer.p0("created_time")
		// Dates use the adapter that customScalarAdapters.f returns for DateType.type, so the
		// Calendar conversion depends on the customScalarAdapters instance passed in, not on this
		// object.
		customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.created_time)
		writer.p0("verified_time")
		// verified_time uses the same date adapter as created_time but wrapped in n4.b_2.b, and it
		// is not among the fields a requires.
		n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.verified_time)
		writer.p0("admin")
		n4.b_2.b(n4.b_2.c(RoleAdapter, false)).b(writer, customScalarAdapters, value.admin)
		writer.p0("profile")
		// profile is the only field whose n4.b_2.c call passes true; every other object field here
		// passes false.
		n4.b_2.b(n4.b_2.c(FragmentWrapperAdapter2, true)).b(writer, customScalarAdapters, value.profile)
		writer.p0("hide")
		n4.b_2.b(n4.b_2.c(ActionAdapter17, false)).b(writer, customScalarAdapters, value.hide)
		writer.p0("auth")
		n4.b_2.b(n4.b_2.c(CapabilitiesAdapter, false)).b(writer, customScalarAdapters, value.auth)
		writer.p0("followers")
		// followers, categories, articles and star are not wrapped in n4.b_2.b, and these four are
		// also among the seven fields a requires.
		n4.b_2.c(CountAdapter20, false).b(writer, customScalarAdapters, value.followers)
		writer.p0("follow")
		n4.b_2.b(n4.b_2.c(FollowActionAdapter2, false)).b(writer, customScalarAdapters, value.follow)
		writer.p0("categories")
		n4.b_2.c(RangeAdapter18, false).b(writer, customScalarAdapters, value.categories)
		writer.p0("share")
		n4.b_2.b(n4.b_2.c(UrlAdapter, false)).b(writer, customScalarAdapters, value.share)
		writer.p0("articles")
		n4.b_2.c(CountAdapter16, false).b(writer, customScalarAdapters, value.articles)
		writer.p0("star")
		n4.b_2.c(CountAdapter5, false).b(writer, customScalarAdapters, value.star)
		writer.p0("sponsor_review_page")
		n4.b_2.b(n4.b_2.c(StatusAdapter, false)).b(writer, customScalarAdapters, value.sponsor_review_page)
		writer.p0("inbox_subscription_unread_count")
		// inbox_subscription_unread_count is the only Int field and uses n4.b_2.k in both
		// directions.
		n4.b_2.k.b(writer, customScalarAdapters, value.inbox_subscription_unread_count)
		writer.p0("options")
		n4.b_2.b(n4.b_2.c(ShowMonetizeAdAdapter4, false)).b(writer, customScalarAdapters, value.options)
		writer.p0("qualify_extend_subscription")
		n4.b_2.b(n4.b_2.c(IdStatusAdapter3, false)).b(writer, customScalarAdapters, value.qualify_extend_subscription)
		writer.p0("official_account")
		n4.b_2.b(n4.b_2.c(TypeFieldAdapter, false)).b(writer, customScalarAdapters, value.official_account)
	}

	/**
	 * Every local starts null. A key that appears twice just overwrites its local, so the last
	 * occurrence wins.
	 */
	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageFragment {
		var id: String? = null
		var alias: String? = null
		var name: String? = null
		var stat_target: String? = null
		var created_time: Calendar? = null
		var verified_time: Calendar? = null
		var admin: PageFragment.Admin? = null
		var profile: PageFragment.Profile? = null
		var hide: PageFragment.Hide? = null
		var auth: PageFragment.Auth? = null
		var followers: PageFragment.Followers? = null
		var follow: PageFragment.Follow? = null
		var categories: PageFragment.Categories? = null
		var share: PageFragment.Share? = null
		var articles: PageFragment.Articles? = null
		var star: PageFragment.Star? = null
		var sponsorReviewPage: PageFragment.Sponsor_review_page? = null
		var inbox_subscription_unread_count: Int? = null
		var options: PageFragment.Options? = null
		// meldeTraSubscription holds the qualify_extend_subscription value from index 19 and is
		// passed in that position to the PageFragment constructor.
		var meldeTraSubscription: PageFragment.Qualify_extend_subscription? = null
		var official_account: PageFragment.Official_account? = null
		// Each index matches a key in RESPONSE_KEYS; any other index ends the object
		while (true) when (reader.a1(RESPONSE_KEYS)) {
			0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
			1 -> alias = n4.b_2.i.a(reader, customScalarAdapters)
			2 -> name = n4.b_2.i.a(reader, customScalarAdapters)
			3 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
			4 -> created_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
			5 -> verified_time = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
			6 -> admin = n4.b_2.b(n4.b_2.c(RoleAdapter, false)).a(reader, customScalarAdapters)
			7 -> profile = n4.b_2.b(n4.b_2.c(FragmentWrapperAdapter2, true)).a(reader, customScalarAdapters)
			8 -> hide = n4.b_2.b(n4.b_2.c(ActionAdapter17, false)).a(reader, customScalarAdapters)
			9 -> auth = n4.b_2.b(n4.b_2.c(CapabilitiesAdapter, false)).a(reader, customScalarAdapters)
			10 -> followers = n4.b_2.c(CountAdapter20, false).a(reader, customScalarAdapters)
			11 -> follow = n4.b_2.b(n4.b_2.c(FollowActionAdapter2, false)).a(reader, customScalarAdapters)
			12 -> categories = n4.b_2.c(RangeAdapter18, false).a(reader, customScalarAdapters)
			13 -> share = n4.b_2.b(n4.b_2.c(UrlAdapter, false)).a(reader, customScalarAdapters)
			14 -> articles = n4.b_2.c(CountAdapter16, false).a(reader, customScalarAdapters)
			15 -> star = n4.b_2.c(CountAdapter5, false).a(reader, customScalarAdapters)
			16 -> sponsorReviewPage = n4.b_2.b(n4.b_2.c(StatusAdapter, false)).a(reader, customScalarAdapters)
			17 -> inbox_subscription_unread_count = n4.b_2.k.a(reader, customScalarAdapters)
			18 -> options = n4.b_2.b(n4.b_2.c(ShowMonetizeAdAdapter4, false)).a(reader, customScalarAdapters)
			19 -> meldeTraSubscription = n4.b_2.b(n4.b_2.c(IdStatusAdapter3, false)).a(reader, customScalarAdapters)
			20 -> official_account = n4.b_2.b(n4.b_2.c(TypeFieldAdapter, false)).a(reader, customScalarAdapters)
			// A missing required field aborts the read
			else -> if (id == null) {
				n4.f_2.a(reader, "id")
			}
			else if (stat_target == null) {
				n4.f_2.a(reader, "stat_target")
			}
			else if (created_time == null) {
				n4.f_2.a(reader, "created_time")
			}
			else if (followers == null) {
				n4.f_2.a(reader, "followers")
			}
			else if (categories == null) {
				n4.f_2.a(reader, "categories")
			}
			else if (articles == null) {
				n4.f_2.a(reader, "articles")
			}
			else if (star == null) {
				// star is the last required check. Once it passes, the else-return builds
				// PageFragment, and the 14 optional values, such as verified_time or options, may
				// still be null.
				n4.f_2.a(reader, "star")
			}
			else return PageFragment(id, alias, name, stat_target, created_time, verified_time, admin, profile, hide, auth, followers, follow, categories, share, articles, star, sponsorReviewPage, inbox_subscription_unread_count, options, meldeTraSubscription, official_account)
		}
	}
}
