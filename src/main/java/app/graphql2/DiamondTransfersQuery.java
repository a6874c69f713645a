/*
 * Builds a fixed, deeply nested selection tree for a "diamond_transfers" root field once and
 * returns it from a singleton. The root takes a "from" argument whose map sends "user" to
 * "userId". Below it sits a "range" taking "beforeId" and "limit", which selects a "before" value
 * and a "data" list of transfers. Each transfer selects its id, quantity, created time, anonymous
 * flag and its "from", "to" and "target" parts. Every sublist is built before the field whose
 * chain reads it, so the statements run from the leaves up to the root.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.AccountFragment;
import app.graphql.selections.CreatorUnion;
import app.graphql.selections.IdentitySelections;
import app.schema.AccountType;
import app.schema.ArticleTeaserQuery;
import app.schema.ArticleType2;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.DiamondTransferAccountType;
import app.schema.DiamondTransferListVariables;
import app.schema.DiamondTransferRangeType;
import app.schema.DiamondTransferTargetKeys;
import app.schema.DiamondTransferType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PageQuery;
import app.schema.PremiumType;
import app.schema.StringType;
import app.schema.UserType;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;

public final class DiamondTransfersQuery {

   public static final DiamondTransfersQuery INSTANCE = new DiamondTransfersQuery();

   private static final List userSelections;
   private static final List pageSelections;
   private static final List userOrPageSelections;
   private static final List pageTypeSelections;
   private static final List pageFieldSelections;
   private static final List titleSelections;
   private static final List articleSelections;
   private static final List teaserSelections;
   private static final List creatorSelections;
   private static final List articleDetailSelections;
   private static final List articleFieldSelections;
   private static final List premiumArticleSelections;
   private static final List premiumRootSelections;
   private static final List transferSelections;
   private static final List rangeSelections;
   private static final List diamondRangeSelections;
   public static final List rootSelections;
   static {
      // "__typename" plus a "User" fragment of IdentitySelections; this pair forms the user half
      // of the transfer's "from" side.
      r_2 userTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType()))).c();
      s_2 userInline = (new s_2.a_2("User", CollectionsKt.listOf("User")))
         .b(IdentitySelections.INSTANCE.getSelections()).a();
      userSelections = CollectionsKt.listOf(userTypeField, userInline);
      r_2 pageTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      s_2 pageInline = (new s_2.a_2("Page", CollectionsKt.listOf("Page")))
         .b(AccountFragment.instance.getAccountFields()).a();
      pageSelections = CollectionsKt.listOf(pageTypeField, pageInline);
      // The "from" account selects both a "user" field and a "page" field, each with its own typed
      // fragment, so either kind of sender comes back with its details.
      r_2 userField = (new r_2.a_2("user", UserType.Companion.getType()))
         .e(userSelections).c();
      r_2 pageField = (new r_2.a_2("page", PageQuery.Companion.getKey()))
         .e(pageSelections).c();
      userOrPageSelections = CollectionsKt.listOf(userField, pageField);
      // A second "__typename"/"Page" pair with the same content as pageSelections, but built as
      // new objects. The "to" side selects only "page", not "user".
      r_2 pageCreatorTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      s_2 pageCreatorInline = (new s_2.a_2("Page", CollectionsKt.listOf("Page")))
         .b(AccountFragment.instance.getAccountFields()).a();
      pageTypeSelections = CollectionsKt.listOf(pageCreatorTypeField, pageCreatorInline);
      r_2 pageFieldWithSelection = (new r_2.a_2("page", PageQuery.Companion.getKey()))
         .e(pageTypeSelections).c();
      pageFieldSelections = CollectionsKt.listOf(pageFieldWithSelection);
      r_2 titleField = (new r_2.a_2("title", StringType.Companion.getType())).c();
      titleSelections = CollectionsKt.listOf(titleField);
      r_2 idField = (new r_2.a_2("id", t_2.b(IdScalarType.companion.getIdScalarType())))
         .c();
      // This teaser, used for the plain article directly under "target", selects only "title".
      r_2 teaserField = (new r_2.a_2("teaser", t_2.b(ArticleTeaserQuery.Companion.getOperation())))
         .e(titleSelections).c();
      articleSelections = CollectionsKt.listOf(idField, teaserField);
      r_2 teaserTitleField = (new r_2.a_2("title", StringType.Companion.getType())).c();
      teaserSelections = CollectionsKt.listOf(teaserTitleField);
      r_2 creatorTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      // The creator fragment is on "Account" and lists User and Page as possible types, so the
      // CreatorUnion fields apply to either kind of creator.
      s_2 accountInline = (new s_2.a_2("Account", CollectionsKt.listOf("User", "Page")))
         .b(CreatorUnion.INSTANCE.getCreatorFields()).a();
      creatorSelections = CollectionsKt.listOf(creatorTypeField, accountInline);
      // A separate id/teaser pair for the article reached through "premium". Unlike
      // articleSelections, this level also selects "creator".
      r_2 articleIdField2 = (new r_2.a_2("id", t_2.b(IdScalarType.companion.getIdScalarType())))
         .c();
      r_2 articleTeaserField2 = (new r_2.a_2("teaser", t_2.b(ArticleTeaserQuery.Companion.getOperation())))
         .e(teaserSelections).c();
      r_2 articleCreatorField = (new r_2.a_2("creator", t_2.b(AccountType.Companion.getType())))
         .e(creatorSelections).c();
      articleDetailSelections = CollectionsKt.listOf(articleIdField2, articleTeaserField2, articleCreatorField);
      r_2 premiumIdField = (new r_2.a_2("id", t_2.b(IdScalarType.companion.getIdScalarType())))
         .c();
      r_2 premiumArticleField = (new r_2.a_2("article", t_2.b(ArticleType2.Companion.getType())))
         .e(articleDetailSelections).c();
      articleFieldSelections = CollectionsKt.listOf(premiumIdField, premiumArticleField);
      r_2 premiumTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      // The "PremiumArticle" fragment carries the premium's id and its article, with id, teaser
      // title and creator.
      s_2 premiumInline = (new s_2.a_2("PremiumArticle", CollectionsKt.listOf("PremiumArticle")))
         .b(articleFieldSelections).a();
      premiumArticleSelections = CollectionsKt.listOf(premiumTypeField, premiumInline);
      // "target" gets two sibling fields. "article" selects id and teaser title, while "premium"
      // goes through the PremiumArticle fragment, whose article also includes its creator. Only
      // the premium path fetches the creator.
      r_2 premiumTeaserField = (new r_2.a_2("article", ArticleType2.Companion.getType()))
         .e(articleSelections).c();
      r_2 premiumField = (new r_2.a_2("premium", PremiumType.companion.getPremiumType()))
         .e(premiumArticleSelections).c();
      premiumRootSelections = CollectionsKt.listOf(premiumTeaserField, premiumField);
      r_2 transferIdField = (new r_2.a_2("id", t_2.b(IdScalarType.companion.getIdScalarType())))
         .c();
      r_2 quantityField = (new r_2.a_2("quantity", t_2.b(IntScalarType.companion.getIntScalarType())))
         .c();
      r_2 createdField = (new r_2.a_2("created_time", t_2.b(DateType.Companion.getType())))
         .c();
      r_2 anonymousField = (new r_2.a_2("anonymous", t_2.b(BooleanType.Companion.getType())))
         .c();
      // "from" uses userOrPageSelections while "to" uses pageFieldSelections, so the sender may be
      // a user or a page but the receiver is asked for only as a page.
      r_2 fromField = (new r_2.a_2("from", t_2.b(DiamondTransferAccountType.Companion.getType())))
         .e(userOrPageSelections).c();
      r_2 toField = (new r_2.a_2("to", t_2.b(DiamondTransferAccountType.Companion.getType())))
         .e(pageFieldSelections).c();
      r_2 targetField = (new r_2.a_2("target", t_2.b(DiamondTransferTargetKeys.Companion.getKey())))
         .e(premiumRootSelections).c();
      // The seven transfer fields, in order: id, quantity, created_time, anonymous, from, to,
      // target.
      transferSelections = CollectionsKt.listOf(transferIdField, quantityField, createdField, anonymousField, fromField, toField, targetField);
      // "before" is selected next to "data" inside the range, while the range itself takes an
      // argument built from "beforeId".
      r_2 rangeBeforeField = (new r_2.a_2("before", IdScalarType.companion.getIdScalarType())).c();
      r_2 dataField = (new r_2.a_2("data", t_2.b(t_2.a(t_2.b(DiamondTransferType.companion.getDiamondTransferType())))))
         .e(transferSelections).c();
      rangeSelections = CollectionsKt.listOf(rangeBeforeField, dataField);
      // The range's two arguments are built from the name strings "beforeId" and "limit", so the
      // page position and size come from outside rather than being fixed here.
      r_2 diamondRangeField = (new r_2.a_2("range", t_2.b(DiamondTransferRangeType.Companion.getType())))
         .b(CollectionsKt.listOf((new n_2.a_2(DiamondTransferListVariables.Companion.getBeforeArgument()))
            .b(new z_2("beforeId")).a(),
            (new n_2.a_2(DiamondTransferListVariables.Companion.getLimitArgument())).b(new z_2("limit")).a()
         ))
         .e(rangeSelections).c();
      diamondRangeSelections = CollectionsKt.listOf(diamondRangeField);
      // The root's single argument is a map with one entry, "user" mapped to a z_2 made from
      // "userId".
      r_2 diamondRootField = (new r_2.a_2("diamond_transfers", t_2.b(DiamondTransferListVariables.Companion.getType())))
         .b(CollectionsKt.listOf((new n_2.a_2(FieldKeys.companion.getFrom()))
            .b(MapsKt.mapOf(TuplesKt.to("user", new z_2("userId")))).a()
         ))
         .e(diamondRangeSelections).c();
      rootSelections = CollectionsKt.listOf(diamondRootField);
   }

   private DiamondTransfersQuery() {
   }

   /**
    * Returns the list built in the static block; every call hands back that same instance.
    */
   public final List getRootSelections() {
      return rootSelections;
   }
}
