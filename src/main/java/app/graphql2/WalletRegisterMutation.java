/*
 * Declares what the wallet_register mutation reads back: a non-null wallet with its id and a
 * nullable user, that user's id and nullable wallet, and that wallet's id. No fragments or
 * arguments are involved. The static initializer builds the three levels innermost first, and
 * getSelections returns the root.
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.IdScalarType;
import app.schema.UserType;
import app.schema.WalletType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class WalletRegisterMutation {

  public static final WalletRegisterMutation INSTANCE;
  private static final List idSelections;
  private static final List root;
  private static final List userSelections;
  private static final List walletSelections;

  static {
    final WalletRegisterMutation obj = new WalletRegisterMutation();
    INSTANCE = obj;
    // idSelections is built first because walletSelections reads it, and walletSelections is in
    // turn read by userSelections.
    idSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("id",
            GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build());
    // This wallet level repeats id beside the nested wallet, so each object in the chain is read
    // with its own id.
    walletSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("id",
            GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(),
        new ResponseField.ResponseFieldBuilder("wallet", WalletType.Companion.getType())
            .selections(idSelections).build()});
    userSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("id",
            GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(),
        new ResponseField.ResponseFieldBuilder("user", UserType.Companion.getType())
            .selections(walletSelections).build()});
    // Only the root wallet_register is wrapped in notNull; the nested user and wallet may be null.
    root = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("wallet_register",
            GraphqlTypes.notNull(WalletType.Companion.getType()))
            .selections(userSelections).build());
  }

  private WalletRegisterMutation() {
  }

  /**
   * Returns the shared root list.
   */
  public final List getSelections() {
    return root;
  }
}
