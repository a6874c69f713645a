/*
 * Looks up a voucher_unit by the code variable and reads __typename plus the VoucherSelections
 * fields under a VoucherUnit inline fragment. The class builds a complete operation root, creates
 * it once at class load, and exposes it through getOperation.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.VoucherSelections;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.schema.VoucherUnitDescriptor;
import app.util.AbstractQueueBase;
import java.util.List;

public final class VoucherUnitSelections {
  public static final VoucherUnitSelections INSTANCE = new VoucherUnitSelections();
  /**
   * Declared above the static block so it is ready when voucherUnitSelections is built.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("VoucherUnit", AbstractQueueBase.e("VoucherUnit"))).b(VoucherSelections.INSTANCE.getSelections()).a()});
  private static final List voucherUnitSelections;

  private VoucherUnitSelections() {
  }

  public final List getOperation() {
    return voucherUnitSelections;
  }

  static {
    // The code key from FieldKeys carries the code variable, which is the only argument.
    voucherUnitSelections = AbstractQueueBase.e((new ResponseFieldBuilder("voucher_unit", GraphqlTypes.b(VoucherUnitDescriptor.Companion.getDescriptor()))).b(AbstractQueueBase.e((new ArgumentBuilder(FieldKeys.Companion.getCode())).b(new VariableArgument("code")).a())).e(typeSelections).c());
  }
}
