/*
 * Builds the selection list for "voucher_types", which takes no arguments, so no variables are
 * needed. The static initializer starts from the three item fields, wraps them in "data", then in
 * "range", then in the root field. getSelections returns the root.
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.StringType;
import app.schema.VoucherType2;
import app.schema.VoucherTypeListType;
import app.schema.VoucherTypeRangeType;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for the "voucher_types" list (icon, name and slug).
public final class VoucherTypesQuery {
   @NotNull
   public static final VoucherTypesQuery INSTANCE = new VoucherTypesQuery();
   @NotNull
   private static final List<ResponseField> voucherTypeSelections;
   @NotNull
   private static final List<ResponseField> dataSelections;
   @NotNull
   private static final List<ResponseField> rangeSelections;
   @NotNull
   private static final List<? extends ResponseField> voucherTypesSelections;

   private VoucherTypesQuery() {
   }

   @NotNull
   public final List getSelections() {
      return voucherTypesSelections;
   }

   static {
      // "icon" is nullable, while "name" and "slug" are non-null strings; no __typename or inline
      // fragment is used at this level.
      List selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("icon", StringType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("name", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("slug", GraphqlTypes.nonNull(StringType.Companion.getType())).build()});
      voucherTypeSelections = selections;
      // "data" is a non-null list of non-null VoucherType2 items.
      selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(VoucherType2.Companion.getType())))).selections(selections).build());
      dataSelections = selections;
      // "range" takes no paging arguments here.
      selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(VoucherTypeRangeType.companion.getVoucherTypeRangeType())).selections(selections).build());
      rangeSelections = selections;
      // The root field is non-null and, like every level below it, has no arguments.
      List root = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("voucher_types", GraphqlTypes.nonNull(VoucherTypeListType.companion.getVoucherTypeListType())).selections(selections).build());
      voucherTypesSelections = root;
   }
}
