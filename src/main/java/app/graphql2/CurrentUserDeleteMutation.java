/*
 * Defines a mutation that deletes the current user and asks only for the deleted user's id. The
 * static initializer builds the one-field id list and nests it under the root "currentuser_delete"
 * field, which getSelections returns.
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.IdScalarType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CurrentUserDeleteMutation {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final CurrentUserDeleteMutation instance = new CurrentUserDeleteMutation();

  private static final List rootSelections;

  /**
   * Selections of the returned user, which hold only the non-null "id".
   */
  private static final List idSelections;

  private CurrentUserDeleteMutation() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List __typenameSelections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build());
    idSelections = __typenameSelections;
    // The user result is not non-null, so the response may hold null here; the mutation takes no
    // arguments.
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("currentuser_delete", UserType.Companion.getType())).selections(__typenameSelections).build());
    rootSelections = selections;
  }
}
