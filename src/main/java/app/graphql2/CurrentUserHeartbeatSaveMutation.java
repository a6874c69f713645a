/*
 * Defines a mutation that records a heartbeat for the current user and asks only for the user's
 * id. The static initializer builds the one-field id list, then the root
 * "currentuser_heartbeat_save" field, which getSelections returns.
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.IdScalarType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CurrentUserHeartbeatSaveMutation {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final CurrentUserHeartbeatSaveMutation instance = new CurrentUserHeartbeatSaveMutation();

  private static final List rootSelections;

  /**
   * Selections of the returned user, which hold only the non-null "id".
   */
  private static final List idSelections;

  private CurrentUserHeartbeatSaveMutation() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List __typenameSelections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build());
    idSelections = __typenameSelections;
    // Unlike the delete mutation, the result here is wrapped in nonNull, so a null user does not
    // match the declared type; the field takes no arguments.
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("currentuser_heartbeat_save", GraphqlTypes.nonNull(UserType.Companion.getType()))).selections(__typenameSelections).build());
    rootSelections = selections;
  }
}
