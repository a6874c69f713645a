/*
 * Builds the same tree as the slug-based invest_security lookup but keys it on the id variable. It
 * selects __typename plus two InvestSecurity inline fragments with the SecuritySelections and
 * InvestStatQuery fields, builds them once at class load, and serves them through getOperation.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.InvestStatQuery;
import app.graphql.selections.SecuritySelections;
import app.schema.FieldKeys;
import app.schema.InvestSecurityQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class InvestSecurityQuery2 {
  public static final InvestSecurityQuery2 INSTANCE = new InvestSecurityQuery2();
  /**
   * The two fragments share the type list InvestSecurityStock and InvestSecurityETF and differ
   * only in the field list each attaches. This list matches the slug-based query's, so both
   * lookups return the same shape.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("InvestSecurity", AbstractQueueBase.p(new String[]{"InvestSecurityStock", "InvestSecurityETF"}))).b(SecuritySelections.INSTANCE.getSecuritySelections()).a(), (new InlineFragmentBuilder("InvestSecurity", AbstractQueueBase.p(new String[]{"InvestSecurityStock", "InvestSecurityETF"}))).b(InvestStatQuery.INSTANCE.getSelections()).a()});
  private static final List investSecuritySelections;

  private InvestSecurityQuery2() {
  }

  public final List getOperation() {
    return investSecuritySelections;
  }

  static {
    // The single argument pairs the FieldKeys id key with the id variable; this is the only line
    // that differs from the slug-based query.
    investSecuritySelections = AbstractQueueBase.e((new ResponseFieldBuilder("invest_security", InvestSecurityQuery.Companion.getKey())).b(AbstractQueueBase.e((new ArgumentBuilder(FieldKeys.Companion.getIdValue())).b(new VariableArgument("id")).a())).e(typeSelections).c());
  }
}
