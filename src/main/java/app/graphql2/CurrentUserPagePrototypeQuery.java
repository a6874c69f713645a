/*
 * Selects only the token field under currentuser_page_prototype, with no arguments, and builds
 * that tree once at class load.
 */
package app.graphql2;

import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CurrentUserPagePrototypeQuery {
  public static final CurrentUserPagePrototypeQuery INSTANCE = new CurrentUserPagePrototypeQuery();
  private static final List tokenSelections = AbstractQueueBase.e((new ResponseFieldBuilder("token", StringType.Companion.getType())).c());
  private static final List prototypeSelections;

  private CurrentUserPagePrototypeQuery() {
  }

  public final List getOperation() {
    return prototypeSelections;
  }

  static {
    // Uses tokenSelections, which its field initializer has already set before this block runs.
    prototypeSelections = AbstractQueueBase.e((new ResponseFieldBuilder("currentuser_page_prototype", PageQuery.Companion.getKey())).e(tokenSelections).c());
  }
}
