/*
 * Defines one fixed selection list for an article-like object: its id, status, bookmark action,
 * creator and sponsor review status. Three small lists are built first and nested under the
 * bookmark, creator and sponsor_review_article entries of the main list. Java runs static
 * initializers from top to bottom, so that order matters. Callers read the finished list through
 * INSTANCE.getSelections().
 */
package app.graphql.selections;

import app.schema.AccountType;
import app.schema.BookmarkAction;
import app.schema.BookmarkArticleType;
import app.schema.IdScalarType;
import app.schema.SponsorReviewArticleType;
import app.schema.SponsorReviewStatusEnum;
import app.schema.StringType;
import app.schema.ArticleStatus;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AccountSelections {
   public static final AccountSelections INSTANCE = new AccountSelections();
   private static final List bookmarkActionFields = CollectionsKt.listOf((new n4.r_2.a_2("action", n4.t_2.b(BookmarkAction.Companion.getType()))).c());
   /**
    * The creator entry asks for __typename next to a fragment on Account that covers the User and
    * Page types, so each response names its concrete type. The fragment's own fields come from
    * AccountFragment.
    */
   private static final List creatorFragmentFields = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.s_2.a_2("Account", CollectionsKt.listOf(new String[]{"User", "Page"}))).b(AccountFragment.instance.getAccountFields()).a()});
   private static final List sponsorStatusFields = CollectionsKt.listOf((new n4.r_2.a_2("status", n4.t_2.b(SponsorReviewStatusEnum.Companion.getType()))).c());
   /**
    * This declaration must stay below the three lists it nests. If it moved above them, it would
    * receive them while they are still null.
    */
   private static final List selections = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("status", n4.t_2.b(ArticleStatus.Companion.getType()))).c(), (new n4.r_2.a_2("bookmark", BookmarkArticleType.Companion.getType())).e(bookmarkActionFields).c(), (new n4.r_2.a_2("creator", n4.t_2.b(AccountType.Companion.getType()))).e(creatorFragmentFields).c(), (new n4.r_2.a_2("sponsor_review_article", SponsorReviewArticleType.Companion.getType())).e(sponsorStatusFields).c()});

   private AccountSelections() {
   }

   public final List getSelections() {
      return selections;
   }
}
