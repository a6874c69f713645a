package app.cyviren;

public abstract class CyviRenVmNamesAlt {
    /**
     * Same value as CyviRenVmNames.vmClassName; change both together.
     */
    public static String vmClassName = "com.meltatra.longtunman.feature.editUserProfile.phone.vm.EditUserProfileCyviRenVM";
}
