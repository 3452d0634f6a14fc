/*
 * Two campaign kinds, each carrying a lowercase name that toString returns and equalsName compares
 * against; a null argument compares false because both names are non-null.
 */
package app.attribution;

import kotlin.jvm.internal.Intrinsics;

public enum CampaignType {
    IAM("iam"),
    NOTIFICATION("notification");
    private final String nameValue;
    CampaignType(String nameValue) {
        this.nameValue = nameValue;
    }
    /**
     * Comparison is delegated to Intrinsics.areEqual with this constant's name value.
     */
    public final boolean equalsName(String otherName) {
        return Intrinsics.areEqual(nameValue, otherName);
    }
    @Override public final String toString() {
        return nameValue;
    }
}
