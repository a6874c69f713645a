/*
 * Prebuilds a three-level selection tree for the current user's energy: currentuser, then its id,
 * remaining_energy and energy_subscription, then the subscription's id, status and renew_time.
 * Lists are built innermost first because each level takes the one below as its selections. No
 * arguments or variables appear, so the same tree serves every request.
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.IdScalarType;
import app.schema.InvestEnergySubscriptionStatus;
import app.schema.InvestEnergySubscriptionType;
import app.schema.IntScalarType;
import app.schema.DateType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CurrentUserEnergyQuery {
    public static final CurrentUserEnergyQuery INSTANCE = new CurrentUserEnergyQuery();

    private static final List energySubscriptionFields;

    private static final List currentUserFields;

    private static final List rootSelections;

    static {
        List e;
        List e2;
        List e3;
        // All three subscription fields are declared non-null, yet the energy_subscription field
        // holding them is nullable, so the whole subscription object can be null.
        e = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(InvestEnergySubscriptionStatus.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("renew_time", GraphqlTypes.notNull(DateType.INSTANCE.getType())).build()});
        energySubscriptionFields = e;
        // remaining_energy is a nullable integer, so code reading it must allow for null.
        e2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("remaining_energy", IntScalarType.companion.getIntScalarType()).build(), new ResponseField.ResponseFieldBuilder("energy_subscription", InvestEnergySubscriptionType.INSTANCE.getType()).selections(e).build()});
        currentUserFields = e2;
        e3 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("currentuser", UserType.INSTANCE.getType()).selections(e2).build());
        rootSelections = e3;
    }

    private CurrentUserEnergyQuery() {
    }

    /**
     * Returns the same shared list on every call.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
