/*
 * Assembles the fixed selection list for an article on a page. The static block first builds small
 * leaf lists for url, status, the eight can_ permission flags, can_comment, the share count and
 * three stat variants, then nests them under top-level fields in rootSelections. Two separate
 * Article branches are listed: one reuses ArticleQuery's list and the other reuses
 * ReactionSelections' reaction list, so both sets of fields sit under the same type name. The leaf
 * lists are locals, so only rootSelections outlives the static block.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleAuthorizationType;
import app.schema.LorveTo;
import app.schema.ArticleType2;
import app.schema.BooleanType;
import app.schema.CommentArticleListType;
import app.schema.DateType;
import app.schema.FloatScalarType;
import app.schema.IntScalarType;
import app.schema.ShareType;
import app.schema.SponsorReviewArticleType;
import app.schema.SponsorReviewStatusEnum;
import app.schema.StatArticleClickType;
import app.schema.StatArticleType;
import app.schema.StatSponsorType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class PageArticleSelections {
    /**
     * Created before rootSelections is assigned. The constructor is empty, so this early creation
     * reads no unset state.
     */
    public static final PageArticleSelections INSTANCE = new PageArticleSelections();
    /**
     * Set once in the static block. Top-level order: __typename, the two Article branches, the
     * scalar fields from updated_time to diamonds, then share, sponsor_review_article, auth,
     * options, two stat entries, stat_sponsor and comments. The two stat entries share one field
     * name and differ by the labels allStat and organicStat and by the mode value passed, all
     * versus organic. So allStat nests impression, reach and a click entry whose own list is just
     * share, while organicStat nests only impression and reach. auth gets ArticleType2's page and
     * user filters paired with n4.z_2 around asPage and asUser, whereas mode takes plain strings.
     */
    private static final List rootSelections;

    static {
        // ----------------------------- 1. Selection sets (bottom‑up) -----------------------------

        // __typename helper
        n4.r_2 typenameField = new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c();

        // urlSelections ─ url: String
        List urlSelections = CollectionsKt.listOf(new n4.r_2.a_2("url", StringType.Companion.getType()).c());

        // statusSelections ─ status: SponsorReviewStatus!
        List statusSelections = CollectionsKt.listOf(new n4.r_2.a_2("status", n4.t_2.b(SponsorReviewStatusEnum.Companion.getStatus())).c());

        // permissionSelections ─ auth permissions of the article
        List permissionSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("can_edit", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_delete", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_analyze", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_feedback", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_engage", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_boost", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_diamond", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_pin", n4.t_2.b(BooleanType.Companion.getType())).c()});

        // commentSelections ─ can_comment: Boolean!
        List commentSelections = CollectionsKt.listOf(new n4.r_2.a_2("can_comment", n4.t_2.b(BooleanType.Companion.getType())).c());

        // shareSelections ─ share: Int
        List shareSelections = CollectionsKt.listOf(new n4.r_2.a_2("share", IntScalarType.companion.getIntScalarType()).c());

        // statSelections ─ stat (all)
        List statSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("impression", IntScalarType.companion.getIntScalarType()).c(), new n4.r_2.a_2("reach", IntScalarType.companion.getIntScalarType()).c(), new n4.r_2.a_2("click", n4.t_2.b(StatArticleClickType.companion.getStatArticleClickType())).e(shareSelections).c()});

        // organicStatSelections ─ stat (organic)
        List organicStatSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("impression", IntScalarType.companion.getIntScalarType()).c(), new n4.r_2.a_2("reach", IntScalarType.companion.getIntScalarType()).c()});

        // sponsorStatSelections ─ stat sponsor
        List sponsorStatSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("impression", IntScalarType.companion.getIntScalarType()).c(), new n4.r_2.a_2("reach", IntScalarType.companion.getIntScalarType()).c()});

        // countSelections ─ comments { count_total }
        List countSelections = CollectionsKt.listOf(new n4.r_2.a_2("count_total", n4.t_2.b(IntScalarType.companion.getIntScalarType())).c());

        // ----------------------------- 2. Top‑level selections -----------------------------

        rootSelections = CollectionsKt.listOf(new n4.x_2[]{typenameField, new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"))
                .b(ArticleQuery.INSTANCE.getSelections())
                .a(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"))
                .b(ReactionSelections.INSTANCE.getReactionSelections())
                .a(), new n4.r_2.a_2("updated_time", n4.t_2.b(DateType.Companion.getType())).c(), new n4.r_2.a_2("qualified_gauge", FloatScalarType.Companion.getType()).c(), new n4.r_2.a_2("qualifying", BooleanType.Companion.getType()).c(), new n4.r_2.a_2("diamonds", n4.t_2.b(IntScalarType.companion.getIntScalarType())).c(), new n4.r_2.a_2("share", ShareType.companion.getShare()).e(urlSelections).c(), new n4.r_2.a_2("sponsor_review_article", SponsorReviewArticleType.Companion.getType()).e(statusSelections).c(), new n4.r_2.a_2("auth", ArticleAuthorizationType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(ArticleType2.Companion.getPageFilter()).b(new n4.z_2("asPage")).a(), new n4.n_2.a_2(ArticleType2.Companion.getUserFilter()).b(new n4.z_2("asUser")).a()})).e(permissionSelections).c(), new n4.r_2.a_2("options", n4.t_2.b(LorveTo.Companion.getLorveTo())).e(commentSelections).c(), new n4.r_2.a_2("stat", StatArticleType.Companion.getType()).a("allStat").b(CollectionsKt.listOf(new n4.n_2.a_2(ArticleType2.Companion.getMode()).b("all").a())).e(statSelections).c(), new n4.r_2.a_2("stat", StatArticleType.Companion.getType()).a("organicStat").b(CollectionsKt.listOf(new n4.n_2.a_2(ArticleType2.Companion.getMode()).b("organic").a())).e(organicStatSelections).c(), new n4.r_2.a_2("stat_sponsor", StatSponsorType.companion.getStatSponsor()).a("sponsorStat").e(sponsorStatSelections).c(), new n4.r_2.a_2("comments", n4.t_2.b(CommentArticleListType.Companion.getType())).e(countSelections).c()});
    }

    private PageArticleSelections() {
    }

    /**
     * Returns the same list object on every call and nothing here copies it, so any change made
     * through it would be seen by every later caller of this singleton.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
