/*
 * Singleton holding three ProtoField objects built once at class load; only the primary one is
 * exposed, and the derived one is built from the secondary.
 */
package app.holder;

import proto.ProtoFields;

public final class SharedHolderRegistry {

    public static final SharedHolderRegistry instance = new SharedHolderRegistry();

    private static final ProtoFields.ProtoField primaryHolder = ProtoFields.ProtoFieldInfo.create();
    private static final ProtoFields.ProtoField secondaryHolder = ProtoFields.ProtoFieldInfo.create();
    /**
     * Must stay below secondaryHolder, because static initializers run in textual order and derive
     * would otherwise receive null.
     */
    private static final ProtoFields.ProtoField derivedHolder = ProtoFields.ProtoFieldInfo.derive(secondaryHolder);

    private SharedHolderRegistry() {
    }

    public final ProtoFields.ProtoField getPrimaryHolder() {
        return primaryHolder;
    }
}
