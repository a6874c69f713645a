/*
 * Describes a single nullable article lookup keyed by the articleId variable. The ReactionFields2
 * fields are applied behind an Article type check, and __typename is always requested. The tree is
 * built once when the class loads, and getSelections returns the same list on every call.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ReactionFields2;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;
import java.util.List;
import app.coroutine.context.GraphqlTypes;
import kotlin.collections.CollectionsKt;

public final class ArticleQuery10 {
   public static final ArticleQuery10 INSTANCE = new ArticleQuery10();
   private static final List articleFragmentSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("Article", CollectionsKt.listOf("Article"))).selections(ReactionFields2.INSTANCE.getReactionFields()).build()});
   private static final List articleSelections;

   static {
      // The article field type is not wrapped in nonNull, so a response without that article is
      // allowed at this level.
      articleSelections = CollectionsKt.listOf((new ResponseFieldBuilder("article", ArticleType2.Companion.getType())).arguments(CollectionsKt.listOf((new ArgumentBuilder(FieldKeys.companion.getIdField())).value(new VariableArgument("articleId")).build())).selections(articleFragmentSelections).build());
   }

   private ArticleQuery10() {
   }

   public final List getSelections() {
      return articleSelections;
   }
}
