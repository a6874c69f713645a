/*
 * Builds a static GraphQL selection for a user, including status, energy counters and
 * subscription, sign-in methods, profile details and authorization. It also selects unacknowledged
 * counts, a wallet id and a User fragment taken from ProfileFields.getProfileSelections(). Each
 * object field nests a small private list built earlier in the static block, and the top-level
 * array embeds those lists by constant. getFields returns that array as a List<Selection>, the
 * same object on every call.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.AuthenticationsType;
import app.schema.AppleAuthenticationType;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.EmailAuthenticationType;
import app.schema.FacebookAuthenticationType;
import app.schema.Gender;
import app.schema.GoogleAuthenticationType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.InvestEnergySubscriptionStatus;
import app.schema.InvestEnergySubscriptionType;
import app.schema.PhoneAuthenticationType;
import app.schema.ProfileType;
import app.schema.StringType;
import app.schema.UserAuthorizationType;
import app.schema.UserStatus;
import app.schema.WalletType;
import kotlin.collections.CollectionsKt;

/**
 * Eleven private constants, each holding one nested level; only USER_FIELDS is exposed, through
 * getFields.
 */
public final class UserFields {
    public static final UserFields INSTANCE;
    private static final List<Selection> ENERGY_SUBSCRIPTION_FIELDS;
    private static final List<Selection> TEL_FIELDS;
    private static final List<Selection> EMAIL_FIELDS;
    private static final List<Selection> FACEBOOK_FIELDS;
    private static final List<Selection> APPLE_FIELDS;
    private static final List<Selection> GOOGLE_FIELDS;
    private static final List<Selection> AUTHENTICATIONS_FIELDS;
    private static final List<Selection> PROFILE_FIELDS;
    private static final List<Selection> AUTH_FIELDS;
    private static final List<Selection> WALLET_FIELDS;
    private static final List<Selection> USER_FIELDS;

    /**
     * Every caller gets the same list object, built once in the static block.
     */
    public final List<Selection> getFields() {
        return USER_FIELDS;
    }

    private UserFields() {
    }

    static {
        // Eager singleton: INSTANCE is set before the lists, so it exists even while the field
        // lists are being built.
        UserFields instance = new UserFields();
        INSTANCE = instance;
        // Energy subscription: id and status are non-null, and renew_time is a nullable date.
        List energySubscription = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(InvestEnergySubscriptionStatus.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("renew_time", DateType.Companion.getType()))
                        .build());
        ENERGY_SUBSCRIPTION_FIELDS = energySubscription;
        // Phone and email authentications each expose a single nullable field, tel and email
        // respectively.
        List tel = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("tel", StringType.Companion.getType())).build());
        TEL_FIELDS = tel;
        List email = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("email", StringType.Companion.getType())).build());
        EMAIL_FIELDS = email;
        // The three external sign-in lists share a non-null string id, read with StringType rather
        // than IdScalarType. Two of them add one nullable field, a name or an email.
        List facebook = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(StringType.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("name", StringType.Companion.getType())).build());
        FACEBOOK_FIELDS = facebook;
        List apple = CollectionsKt
                .listOf((new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(StringType.Companion.getType())))
                        .build());
        APPLE_FIELDS = apple;
        List google = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(StringType.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("email", StringType.Companion.getType())).build());
        GOOGLE_FIELDS = google;
        // Authentications level: each of the five sign-in fields keeps its bare, nullable type and
        // nests its own list from above.
        List authentications = CollectionsKt
                .listOf((new ResponseField.ResponseFieldBuilder("phone", PhoneAuthenticationType.Companion.getType()))
                                .selections(TEL_FIELDS).build(),
                        (new ResponseField.ResponseFieldBuilder("email", EmailAuthenticationType.Companion.getType()))
                                .selections(EMAIL_FIELDS).build(),
                        (new ResponseField.ResponseFieldBuilder("facebook", FacebookAuthenticationType.Companion.getType())).selections(FACEBOOK_FIELDS).build(),
                        (new ResponseField.ResponseFieldBuilder("apple", AppleAuthenticationType.Companion.getType()))
                                .selections(APPLE_FIELDS).build(),
                        (new ResponseField.ResponseFieldBuilder("google", GoogleAuthenticationType.Companion.getType())).selections(GOOGLE_FIELDS).build());
        AUTHENTICATIONS_FIELDS = authentications;
        // Profile level: gender, birth_time and birth_time_estimated, all nullable leaves.
        List profile = CollectionsKt
                .listOf((new ResponseField.ResponseFieldBuilder("gender", Gender.Companion.getType()))
                                .build(),
                        (new ResponseField.ResponseFieldBuilder("birth_time", DateType.Companion.getType()))
                                .build(),
                        (new ResponseField.ResponseFieldBuilder("birth_time_estimated", BooleanType.Companion.getType()))
                                .build());
        PROFILE_FIELDS = profile;
        // Authorization asks only for can_create, a non-null boolean.
        List auth = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("can_create", GraphqlTypes.notNull(BooleanType.Companion.getType())))
                .build());
        AUTH_FIELDS = auth;
        // The wallet asks only for its id.
        List wallet = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build());
        WALLET_FIELDS = wallet;
        // Top level: __typename is paired with the User fragment so the ProfileFields selections
        // apply by type. The other fields are read for whatever type this list is applied to.
        // Object fields refer to the constants assigned above, so all of those must be assigned
        // before this array is created.
        Selection[] selections = new Selection[]{
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("User", CollectionsKt.listOf("User"))).selections(ProfileFields.INSTANCE.getProfileSelections()).build(),
                (new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(UserStatus.Companion.getType()))).build(),
                (new ResponseField.ResponseFieldBuilder("remaining_energy", IntScalarType.companion.getIntScalarType())).build(),
                (new ResponseField.ResponseFieldBuilder("energy_subscription", InvestEnergySubscriptionType.Companion.getType())).selections(ENERGY_SUBSCRIPTION_FIELDS).build(),
                (new ResponseField.ResponseFieldBuilder("authentications", GraphqlTypes.notNull(AuthenticationsType.Companion.getType()))).selections(AUTHENTICATIONS_FIELDS).build(),
                (new ResponseField.ResponseFieldBuilder("profile", ProfileType.companion.getProfileType())).selections(PROFILE_FIELDS).build(),
                (new ResponseField.ResponseFieldBuilder("auth", UserAuthorizationType.Companion.getType())).selections(AUTH_FIELDS).build(),
                (new ResponseField.ResponseFieldBuilder("question_subscribe_unacknowledged_count", IntScalarType.companion.getIntScalarType())).build(),
                (new ResponseField.ResponseFieldBuilder("invest_follow_security_unacknowledged_count", IntScalarType.companion.getIntScalarType())).build(),
                (new ResponseField.ResponseFieldBuilder("wallet", WalletType.Companion.getType())).selections(WALLET_FIELDS).build(),
                (new ResponseField.ResponseFieldBuilder("remaining_energy", IntScalarType.companion.getIntScalarType())).build()};
        // Raw cast to List<Selection>; this list is what getFields hands to every caller.
        USER_FIELDS = (List) CollectionsKt.listOf(selections);
    }
}
