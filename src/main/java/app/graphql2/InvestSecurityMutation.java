/*
 * Builds a two-root selection list: "invest_security", chosen by the "id" variable, and
 * "currentuser". Under "invest_security" it reads the result's id and a paged "articles" list.
 * That list is filtered by "dateBefore" and "sentiment" and paged by "before" and "limit", so the
 * caller must give all five of these variables plus "id". The static initializer builds from the
 * article fields outward, and each new list wraps the one before it. getSelections returns only
 * the root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields3;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.InvestSecurityQuery;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for "invest_security" plus the current user's remaining energy.
public final class InvestSecurityMutation {
   @NotNull
   public static final InvestSecurityMutation INSTANCE = new InvestSecurityMutation();
   @NotNull
   private static final List<Selection> articleTypeSelections;
   @NotNull
   private static final List<Selection> articleBeforeDataSelections;
   @NotNull
   private static final List<ResponseField> articleRangeSelections;
   @NotNull
   private static final List<ResponseField> articlesSelections;
   @NotNull
   private static final List<ResponseField> currentUserEnergySelections;
   @NotNull
   private static final List<? extends ResponseField> rootSelections;

   private InvestSecurityMutation() {
   }

   @NotNull
   public final List getSelections() {
      return rootSelections;
   }

   static {
      // Article fields come from ArticleFields3 inside an inline fragment on "Article", beside
      // __typename.
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(ArticleFields3.INSTANCE.getArticleFields()).build()});
      articleTypeSelections = selections;
      // "before" is nullable while "data" is non-null, so a page may come back without a before
      // value.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(ArticleType2.Companion.getType())))).selections(selections).build()});
      articleBeforeDataSelections = selections;
      // "count" sits on the article list itself, beside "range" rather than inside it, and takes
      // no arguments; only "range" gets the before and limit variables.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(ArticleRangeType.Companion.getArticleRange())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(ArticleListType.Companion.getBeforeParam()).value(new VariableArgument("before")).build(), new Argument.ArgumentBuilder(ArticleListType.Companion.getLimitParam()).value(new VariableArgument("limit")).build()})).selections(selections).build()});
      articleRangeSelections = selections;
      // The local outer holds id plus "articles". It is stored in articlesSelections and then
      // reused as the selections of "invest_security".
      List outer = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("articles", GraphqlTypes.nonNull(ArticleListType.Companion.getKey())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(InvestSecurityQuery.Companion.getDateBeforeParam()).value(new VariableArgument("dateBefore")).build(), new Argument.ArgumentBuilder(InvestSecurityQuery.Companion.getSentimentParam()).value(new VariableArgument("sentiment")).build()})).selections(articleRangeSelections).build()});
      articlesSelections = outer;
      // "remaining_energy" is a nullable integer, read together with the user's non-null id.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("remaining_energy", IntScalarType.companion.getIntScalarType()).build()});
      currentUserEnergySelections = selections;
      // Java evaluates the right side first, so .selections(outer) still receives the
      // id-and-articles list before outer is reassigned to the root list. "currentuser" carries a
      // directive named "updateCurrentUserRemainingEnergy" with the value false.
      outer = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("invest_security", InvestSecurityQuery.Companion.getKey()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getIdValue()).value(new VariableArgument("id")).build())).selections(outer).build(), new ResponseField.ResponseFieldBuilder("currentuser", UserType.Companion.getType()).directives(AbstractQueueBase.singletonList(new BooleanDirective("updateCurrentUserRemainingEnergy", false))).selections(selections).build()});
      rootSelections = outer;
   }
}
