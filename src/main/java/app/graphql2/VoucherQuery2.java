/*
 * Defines a query that fetches one voucher by the "voucherId" variable and reads its limit fields
 * through a Voucher fragment filled from VoucherLimitFields. The static initializer builds the
 * __typename plus fragment list first, then nests it under the root "voucher" field. getSelections
 * returns that root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.VoucherLimitFields;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.schema.VoucherType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class VoucherQuery2 {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final VoucherQuery2 instance = new VoucherQuery2();

  private static final List rootSelections;

  /**
   * __typename plus Voucher fragment, used as the selections of the voucher field.
   */
  private static final List voucherTypeSelections;

  private VoucherQuery2() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("Voucher", AbstractQueueBase.listOf("Voucher"))).selections(VoucherLimitFields.INSTANCE.getVoucherLimitFields()).build() });
    voucherTypeSelections = __typenameSelections;
    // The voucher field is nullable, so a missing voucher can come back as null. Its argument key
    // comes from FieldKeys.getItemId.
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("voucher", VoucherType.Companion.getVoucher())).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(FieldKeys.Companion.getItemId())).value(new VariableArgument("voucherId")).build())).selections(__typenameSelections).build());
    rootSelections = selections;
  }
}
