package app.attribution;

import kotlin.collections.CoYr4_2;

public enum CampaignType {
    IAM("iam"),
    NOTIFICATION("notification");
    private final String nameValue;
    CampaignType(String nameValue) {
        this.nameValue = nameValue;
    }
    /**
     * Comparison is delegated to CoYr4_2.aux with this constant's name value.
     */
    public final boolean matchesName(String otherNameValue) {
        return CoYr4_2.aux(nameValue, otherNameValue);
    }
    /**
     * Yields the lowercase name value, not the constant's name.
     */
    @Override public final String toString() {
        return nameValue;
    }
}
