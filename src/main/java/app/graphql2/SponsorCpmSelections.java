/*
 * Builds once, at class load, two aliased calls of the same "sponsor_cpm" field, cpmArticle and
 * cpmPage, each returning a non-null min and max. The calls differ in format ("article" or "page")
 * and in slots (["feed"] or ["feed", "search", "suggest"]), and both read the target variable.
 * Each call carries its own boolean condition, on loadArticle or loadPage. The min/max lists are
 * built first because the field builders take them finished, and getSelections returns both fields
 * in that order.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.FieldKeys;
import app.schema.IntScalarType;
import app.schema.SponsorCpmType;
import app.util.AbstractQueueBase;

public final class SponsorCpmSelections {
   public static final SponsorCpmSelections INSTANCE = new SponsorCpmSelections();

   private static final List articleMinMaxSelections;
   private static final List pageMinMaxSelections;
   private static final List selections;

   private SponsorCpmSelections() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      // Article and page each get their own min/max list, although the two lists hold the same
      // fields.
      ResponseField[] articleMinMax = new ResponseField[]{(new ResponseField.Builder("min", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType()))).build(), (new ResponseField.Builder("max", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType()))).build()};
      List articleMinMaxList = AbstractQueueBase.listOfItems(articleMinMax);
      articleMinMaxSelections = articleMinMaxList;
      ResponseField[] pageMinMax = new ResponseField[]{(new ResponseField.Builder("min", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType()))).build(), (new ResponseField.Builder("max", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType()))).build()};
      List pageMinMaxList = AbstractQueueBase.listOfItems(pageMinMax);
      pageMinMaxSelections = pageMinMaxList;
      ResponseField.Builder articleBuilder = new ResponseField.Builder("sponsor_cpm", GraphqlTypes.nonNull(SponsorCpmType.Companion.getType()));
      // Each call has its own condition variable, loadArticle here and loadPage below, so the two
      // calls can be switched independently.
      List articleConditions = AbstractQueueBase.listOf(new BooleanDirective("loadArticle", false));
      Object[] articleArguments = new Argument[]{(new Argument.Builder(FieldKeys.Companion.getFormat())).value("article").build(), (new Argument.Builder(FieldKeys.Companion.getSlots())).value(AbstractQueueBase.listOf("feed")).build(), (new Argument.Builder(FieldKeys.Companion.getTargetRef())).value(new VariableArgument("target")).build()};
      List articleArgumentList = AbstractQueueBase.listOfItems(articleArguments);
      // Both entries use the field name sponsor_cpm with different arguments, so the aliases
      // cpmArticle and cpmPage are what keep their results under separate response keys.
      ResponseField[] cpmFields = new ResponseField[]{articleBuilder.alias("cpmArticle").condition(articleConditions).arguments(articleArgumentList).selections(articleMinMaxList).build(), (new ResponseField.Builder("sponsor_cpm", GraphqlTypes.nonNull(SponsorCpmType.Companion.getType()))).alias("cpmPage").condition(AbstractQueueBase.listOf(new BooleanDirective("loadPage", false))).arguments(AbstractQueueBase.listOfItems(new Argument[]{(new Argument.Builder(FieldKeys.Companion.getFormat())).value("page").build(), (new Argument.Builder(FieldKeys.Companion.getSlots())).value(AbstractQueueBase.listOfItems(new String[]{"feed", "search", "suggest"})).build(), (new Argument.Builder(FieldKeys.Companion.getTargetRef())).value(new VariableArgument("target")).build()})).selections(pageMinMaxList).build()};
      selections = AbstractQueueBase.listOfItems(cpmFields);
   }
}
