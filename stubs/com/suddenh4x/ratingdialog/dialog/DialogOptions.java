// Stand-in for com.suddenh4x.ratingdialog.dialog.DialogOptions (awesome-app-rating, served by no registry here).
package com.suddenh4x.ratingdialog.dialog;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public class DialogOptions implements Serializable {
    private int ratingThreshold = 3;

    public boolean getCountAppLaunch() {
        return true;
    }

    public Function0<Boolean> getCustomCondition() {
        return null;
    }

    public Function0<Boolean> getCustomConditionToShowAgain() {
        return null;
    }

    public boolean isGoogleInAppReviewEnabled() {
        return false;
    }

    /** The builder's fixed threshold: four stars and more count as a good rating. */
    public void setRatingThreshold() {
        this.ratingThreshold = 4;
    }

    public int getRatingThreshold() {
        return ratingThreshold;
    }
}
