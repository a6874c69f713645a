/*
 * Describes the selection for a business account: the account fields shared from
 * UserAccountSelections, plus the profile (registered name, tax, postal address) and the finance
 * figures. The lists are built from the innermost address fields outward and joined in fields,
 * which getFields returns.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.schema.BusinessAddressType;
import app.schema.BusinessFinanceType;
import app.schema.BusinessProfileType;
import app.schema.FloatScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class BusinessSelections2 {

    public static final BusinessSelections2 INSTANCE = new BusinessSelections2();

    private BusinessSelections2() {
    }

    /**
     * All four address parts are nullable strings, so any of them may be null even when
     * business_address itself is present.
     */
    private static final List addressFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("address", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("city", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("country", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("postcode", StringType.Companion.getType()).build()
    );

    private static final List profileFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("business_address", BusinessAddressType.Companion.getBusinessAddress())
                    .selections(addressFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("tax", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("name_registered", StringType.Companion.getType()).build()
    );

    /**
     * Both amounts are declared non-null floats, but finance itself is nullable, so missing data
     * shows up as a null finance object rather than as null amounts.
     */
    private static final List financeFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("payable_balance", GraphqlTypes.nonNull(FloatScalarType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("credit_max", GraphqlTypes.nonNull(FloatScalarType.Companion.getType())).build()
    );

    /**
     * The Business inline fragment adds UserAccountSelections' fields only when __typename is
     * Business. profile and finance sit outside the fragment and are requested for any returned
     * type.
     */
    private static final List fields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Business", AbstractQueueBase.singletonList("Business"))
                    .selections(UserAccountSelections.INSTANCE.getFields())
                    .build(),
            new ResponseField.ResponseFieldBuilder("profile", BusinessProfileType.Companion.getType())
                    .selections(profileFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("finance", BusinessFinanceType.Companion.getType())
                    .selections(financeFields)
                    .build()
    );

    /**
     * Returns the shared static list; every caller gets the same instance.
     */
    public final List getFields() {
        return fields;
    }
}
