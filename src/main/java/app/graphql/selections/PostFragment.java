/*
 * Builds, once at class initialization, the selection tree for a post, which getPostFields returns
 * as a shared list. The static block builds nested lists leaf first and passes each into its
 * parent's selections(). It ends with a root list of id, creator, auth, teaser and invest. The
 * teaser and photo part uses the same field names, alias, variable and shared PhotoSizeSelections
 * list as the feed article selections.
 */
package app.graphql.selections;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.AccountType;
import app.schema.ArticleAuthorizationType;
import app.schema.ArticleTeaserQuery;
import app.schema.BooleanType;
import app.schema.IdScalarType;
import app.schema.InvestType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Selections for a post: creator, edit permission, teaser and invest data.
 */
public final class PostFragment {
   public static final PostFragment INSTANCE = new PostFragment();
   public static final PostFragment instance = INSTANCE;

   private static final List<Selection> postFields;

   public final List<Selection> getPostFields() {
      return postFields;
   }

   static {
      // The creator may be a User or a Page. One inline fragment with both type conditions applies
      // PageOrUserSelections to either, and __typename tells them apart.
      List<Selection> selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("Account", CollectionsKt.listOf("User", "Page"))).selections(PageOrUserSelections.INSTANCE.getSelections()).build()});
      List creatorTypes = selections;
      // Only one permission flag is taken for a post. When auth is present, its can_edit is
      // declared non-null.
      List editFields = CollectionsKt.listOf((new ResponseFieldBuilder("can_edit", GraphqlTypes.notNull(BooleanType.Companion.getType()))).build());
      List authFields = editFields;
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("Photo", CollectionsKt.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
      List photoTypes = selections;
      IdScalarType.Companion idType = IdScalarType.companion;
      StringType.Companion stringType = StringType.Companion;
      PhotoType.Companion photoType = PhotoType.Companion;
      PhotoSetType.Companion photoSetType = PhotoSetType.Companion;
      // The photo size is fetched under the alias sizeM, with its size argument bound to the
      // operation variable sizePostTeaserM. The response key is therefore sizeM, and the operation
      // must declare that variable.
      List fields = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.notNull(idType.getIdScalarType()))).build(), (new ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(stringType.getType()))).build(), (new ResponseFieldBuilder("size", GraphqlTypes.notNull(photoType.getType()))).alias("sizeM").arguments(CollectionsKt.listOf((new ArgumentBuilder(photoSetType.getSize())).value(new VariableArgument("sizePostTeaserM")).build())).selections(photoTypes).build()});
      List photoFields = fields;
      // title and photo are nullable on the teaser, even though the teaser itself is requested as
      // non-null below.
      fields = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("title", stringType.getType())).build(), (new ResponseFieldBuilder("photo", photoSetType.getType())).selections(photoFields).build()});
      List teaserFields = fields;
      // Invest data comes through an Invest-typed fragment, and any other concrete type yields
      // only __typename.
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(stringType.getType()))).build(), (Selection)(new InlineFragmentBuilder("Invest", CollectionsKt.listOf("Invest"))).selections(InvestFields.INSTANCE.getFields()).build()});
      List investTypes = selections;
      // id, creator and teaser are declared non-null in this root list, while auth and invest are
      // nullable and may be missing from a result.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.notNull(idType.getIdScalarType()))).build(), (new ResponseFieldBuilder("creator", GraphqlTypes.notNull(AccountType.Companion.getType()))).selections(creatorTypes).build(), (new ResponseFieldBuilder("auth", ArticleAuthorizationType.Companion.getType())).selections(authFields).build(), (new ResponseFieldBuilder("teaser", GraphqlTypes.notNull(ArticleTeaserQuery.Companion.getOperation()))).selections(teaserFields).build(), (new ResponseFieldBuilder("invest", InvestType.Companion.getType())).selections(investTypes).build()});
      postFields = selections;
   }

   private PostFragment() {
   }
}
