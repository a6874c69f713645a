/*
 * Describes a single nullable series lookup that passes the seriesId variable under the argument
 * key from FieldKeys.getShareId. It reads SeriesSelections4 fields behind a Series type check, and
 * __typename is always requested. The tree is built once when the class loads, and getSelections
 * returns the same list each time.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SeriesSelections4;
import app.schema.FieldKeys;
import app.schema.SeriesType;
import app.schema.StringType;
import java.util.List;
import app.coroutine.context.GraphqlTypes;
import kotlin.collections.CollectionsKt;

public final class SeriesQuery4 {
   public static final SeriesQuery4 INSTANCE = new SeriesQuery4();
   /**
    * Set in its field initializer, which runs before the static block, so seriesSelections can
    * nest it.
    */
   private static final List seriesFragmentSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("Series", CollectionsKt.listOf("Series"))).selections(SeriesSelections4.INSTANCE.getSeriesSelections()).build()});
   private static final List seriesSelections;

   static {
      seriesSelections = CollectionsKt.listOf((new ResponseFieldBuilder("series", SeriesType.Companion.getType())).arguments(CollectionsKt.listOf((new ArgumentBuilder(FieldKeys.companion.getShareId())).value(new VariableArgument("seriesId")).build())).selections(seriesFragmentSelections).build());
   }

   private SeriesQuery4() {
   }

   public final List getSelections() {
      return seriesSelections;
   }
}
