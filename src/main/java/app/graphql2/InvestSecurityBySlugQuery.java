/*
 * Looks up one invest_security by the slug variable and reads __typename plus two inline fragments
 * on InvestSecurity. One fragment carries the SecuritySelections fields and the other the
 * InvestStatQuery fields. The tree is built once at class load and getOperation returns it.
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

public final class InvestSecurityBySlugQuery {
  public static final InvestSecurityBySlugQuery INSTANCE = new InvestSecurityBySlugQuery();
  /**
   * Both fragments name the same two types, InvestSecurityStock and InvestSecurityETF. Each
   * attaches one shared field list, so both lists reach the same concrete types, and a change to
   * the type list has to be made in both fragments to keep them aligned.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("InvestSecurity", AbstractQueueBase.p(new String[]{"InvestSecurityStock", "InvestSecurityETF"}))).b(SecuritySelections.INSTANCE.getSecuritySelections()).a(), (new InlineFragmentBuilder("InvestSecurity", AbstractQueueBase.p(new String[]{"InvestSecurityStock", "InvestSecurityETF"}))).b(InvestStatQuery.INSTANCE.getSelections()).a()});
  private static final List investSecuritySelections;

  private InvestSecurityBySlugQuery() {
  }

  public final List getOperation() {
    return investSecuritySelections;
  }

  static {
    // The slug key from FieldKeys is the only argument, so this lookup selects a security by slug
    // rather than by id.
    investSecuritySelections = AbstractQueueBase.e((new ResponseFieldBuilder("invest_security", InvestSecurityQuery.Companion.getKey())).b(AbstractQueueBase.e((new ArgumentBuilder(FieldKeys.Companion.getSlugKey())).b(new VariableArgument("slug")).a())).e(typeSelections).c());
  }
}
