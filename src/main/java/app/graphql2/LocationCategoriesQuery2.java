/*
 * Builds once, at class load, a "location_categories" query restricted to leaf categories that
 * fetches one page of up to 200 categories. Each category carries __typename, plus the
 * CategorySelections2 fields when its type is LocationCategory. The page holds a nullable before
 * cursor next to the list. The static block builds fragment, page, range and outer field in that
 * order because each builder needs its child list finished. No variables are used, so every
 * request sends the same query.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.graphql.selections.CategorySelections2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.LocationCategoryListType;
import app.schema.LocationCategoryRangeType;
import app.schema.LocationCategoryType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class LocationCategoriesQuery2 {
   public static final LocationCategoriesQuery2 INSTANCE = new LocationCategoriesQuery2();

   private static final List<Selection> locationCategoryTypeSelections;
   private static final List pagingArgs;
   private static final List rangeSelections;
   public static final List selections;

   private LocationCategoriesQuery2() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      Selection[] categoryFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("LocationCategory", AbstractQueueBase.listOf("LocationCategory"))).selections(CategorySelections2.INSTANCE.getSelections()).build()};
      List categoryList = AbstractQueueBase.listOfItems(categoryFragment);
      locationCategoryTypeSelections = categoryList;
      // The data list and its items are both non-null, so an empty result comes back as an empty
      // list.
      ResponseField[] pagingFields = new ResponseField[]{(new ResponseField.Builder("before", IdScalarType.Companion.getIdScalarType())).build(), (new ResponseField.Builder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(LocationCategoryType.Companion.getType()))))).selections(categoryList).build()};
      pagingArgs = AbstractQueueBase.listOfItems(pagingFields);
      ResponseField.Builder builder = new ResponseField.Builder("range", GraphqlTypes.nonNull(LocationCategoryRangeType.Companion.getLocationCategoryRange()));
      n4.o_2 argumentName = LocationCategoryListType.Companion.getLimit();
      // The limit is the literal 200 rather than a variable, so the page size cannot change
      // without editing this line.
      Object argumentValue = 200;
      Argument argument = (new Argument.Builder(argumentName)).value(argumentValue).build();
      rangeSelections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(pagingArgs).build());
      builder = new ResponseField.Builder("location_categories", GraphqlTypes.nonNull(LocationCategoryListType.Companion.getLocationCategoryList()));
      // The leaf flag is the literal true; argumentName and argumentValue are reused from the
      // range step, which leaves that step's argument untouched because it was already built.
      argumentName = FieldKeys.Companion.isLeaf();
      argumentValue = true;
      argument = (new Argument.Builder(argumentName)).value(argumentValue).build();
      selections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(rangeSelections).build());
   }
}
