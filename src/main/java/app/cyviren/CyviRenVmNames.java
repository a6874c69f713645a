/*
 * Holds one mutable static string, a fully qualified view-model class name.
 */
package app.cyviren;

public abstract class CyviRenVmNames {
    public static String vmClassName = "com.meltatra.longtunman.feature.editUserProfile.phone.vm.EditUserProfileCyviRenVM";
}
