/*
 * Decides whether to show a rating dialog from counters, flags and thresholds kept in shared
 * preferences, and shows it as a fragment when they allow. The setters write thresholds into the
 * private preferences file under fixed keys. checkConditionsAndShow first counts the launch, then
 * reads the flags, the first-start timestamp, the launch count and those thresholds back through
 * PreferenceUtil under the same keys. Two rule sets exist, one before the user has chosen to be
 * asked later and one after, each with its own custom condition and minimums. Setters only affect
 * later checks, and keys never written fall back to the defaults read in the check.
 */
package app.rating;

import app.dispatch2.ActivityHost;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import com.suddenh4x.ratingdialog.dialog.DialogOptions;
import com.suddenh4x.ratingdialog.dialog.RateDialogFragment;
import com.suddenh4x.ratingdialog.preferences.PreferenceUtil;

import kotlin.jvm.functions.Function0;

/**
 * Holds the host activity, used for preferences and the fragment manager, plus a DialogOptions
 * built empty here; that same object is handed to the dialog fragment, so settings made on it
 * before the check are the ones the dialog sees.
 */
public final class RatingBuilder {
    public final ActivityHost activity;
    public final DialogOptions config;

    public RatingBuilder(ActivityHost activityHost) {
        Intrinsics.checkNotNullParameter(activityHost, "activity");
        this.activity = activityHost;
        this.config = new DialogOptions();
    }

    /**
     * Only the show-again rule set reads this key, defaulting to 14 when unset; apply updates the
     * preferences in memory at once and writes them to disk in the background.
     */
    public final void setMinDaysToShowAgain(int minimumDaysToShowAgain) {
        ActivityHost activityHost = this.activity;
        Intrinsics.checkNotNullParameter(activityHost, "context");
        String message = "Set minimum days to show the dialog again to " + minimumDaysToShowAgain + ".";
        Intrinsics.checkNotNullParameter(message, "logMessage");
        Log.v("awesome_app_rating", message);
        SharedPreferences sharedPreferences = activityHost.getSharedPreferences("awesome_app_rate", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("minimum_days_to_show_again", minimumDaysToShowAgain);
        editor.apply();
    }

    /**
     * Each call runs in this order: stop if the dialog is already showing, optionally count the
     * launch, read the stored state, pick a rule set, then either show the dialog or only log.
     */
    public final void checkConditionsAndShow() {
        boolean customConditionMet;
        boolean shouldShow;
        boolean showAgainConditionMet;
        ActivityHost activityHost = this.activity;
        // The tag matches the one used when the fragment is shown below, so a call while the
        // dialog is up returns before counting a launch or adding a second dialog.
        if (activityHost.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog") != null) {
            Log.i("awesome_app_rating", "Stop checking conditions, rating dialog is currently visible.");
            return;
        }
        DialogOptions ratingConfig = this.config;
        if (ratingConfig.getCountAppLaunch()) {
            Log.d("awesome_app_rating", "App launch will be counted: countAppLaunch is true.");
            SharedPreferences sharedPreferences = activityHost.getSharedPreferences("awesome_app_rate", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)");
            int launchTimes = sharedPreferences.getInt("launch_times", 0);
            SharedPreferences editablePreferences = activityHost.getSharedPreferences("awesome_app_rate", 0);
            Intrinsics.checkNotNullExpressionValue(editablePreferences, "context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)");
            SharedPreferences.Editor editor = editablePreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // Read, add one, write back: a stored 4 becomes 5, which already meets the default
            // minimum of 5 launches.
            int newLaunchTimes = launchTimes + 1;
            editor.putInt("launch_times", newLaunchTimes);
            editor.apply();
            String launchMessage = "Increased launch times by 1. It's now " + newLaunchTimes + ".";
            Intrinsics.checkNotNullParameter(launchMessage, "logMessage");
            Log.v("awesome_app_rating", launchMessage);
        } else {
            Log.i("awesome_app_rating", "App launch not counted this time: countAppLaunch has been set to false.");
        }
        Log.i("awesome_app_rating", "Checking conditions.");
        boolean dialogAgreed = PreferenceUtil.getPreferences(activityHost).getBoolean("dialog_agreed", false);
        boolean doNotShowAgain = PreferenceUtil.getPreferences(activityHost).getBoolean("dialog_do_not_show_again", false);
        long timestamp = PreferenceUtil.getPreferences(activityHost).getLong("timestamp", -1);
        // -1 is the default returned when no timestamp is stored, so it marks the first check;
        // storing now here makes days 0 on that run, which fails the default minimum of 3 days.
        if (timestamp == -1) {
            Log.d("awesome_app_rating", "First app start. Set initial remind timestamp.");
            timestamp = System.currentTimeMillis();
            SharedPreferences.Editor timestampEditor = PreferenceUtil.getPreferences(activityHost).edit();
            Intrinsics.checkNotNullExpressionValue(timestampEditor, "editor");
            timestampEditor.putLong("timestamp", timestamp);
            timestampEditor.apply();
        }
        boolean showLater = PreferenceUtil.getPreferences(activityHost).getBoolean("dialog_show_later", false);
        long currentTimeMillis = System.currentTimeMillis();
        Date startDate = new Date(timestamp);
        Date nowDate = new Date(currentTimeMillis);
        // The difference is truncated to whole days, so 71 hours counts as 2 days and anything
        // under 24 hours counts as 0.
        long days = TimeUnit.MILLISECONDS.toDays(nowDate.getTime() - startDate.getTime());
        String agreedMessage = "Is dialog agreed: " + dialogAgreed + ".";
        Intrinsics.checkNotNullParameter(agreedMessage, "logMessage");
        Log.v("awesome_app_rating", agreedMessage);
        String doNotShowMessage = "Do not show again: " + doNotShowAgain + ".";
        Intrinsics.checkNotNullParameter(doNotShowMessage, "logMessage");
        Log.v("awesome_app_rating", doNotShowMessage);
        // Once the later flag is set, the show-again custom condition and the show-again keys
        // (defaults 14 days and 5 launches) replace the first-time ones (defaults 3 days and 5
        // launches).
        if (showLater) {
            Log.d("awesome_app_rating", "Show later button has already been clicked.");
            String laterDaysMessage = "Days between later button click and now: " + days + ".";
            Intrinsics.checkNotNullParameter(laterDaysMessage, "logMessage");
            Log.v("awesome_app_rating", laterDaysMessage);
            Function0 showAgainCondition = ratingConfig.getCustomConditionToShowAgain();
            if (showAgainCondition == null) {
                Log.d("awesome_app_rating", "No custom condition to show again was set.");
                showAgainConditionMet = true;
            } else {
                // The condition's result is unboxed from Boolean, so a null return throws a
                // NullPointerException here; a false result blocks the dialog whatever the
                // counters say.
                boolean showAgainResult = (Boolean) showAgainCondition.invoke();
                String showAgainMessage = "Custom condition to show again found. Condition result is: " + showAgainResult + ".";
                Intrinsics.checkNotNullParameter(showAgainMessage, "logMessage");
                Log.i("awesome_app_rating", showAgainMessage);
                showAgainConditionMet = showAgainResult;
            }
            // Shows only when the condition passed, neither the agreed nor the never-again flag is
            // set, and both minimums are reached; with the defaults, 20 days and 6 launches give
            // true, while 10 days gives false.
            shouldShow = !showAgainConditionMet ? false : (!dialogAgreed && !doNotShowAgain && days >= ((long) PreferenceUtil.getPreferences(activityHost).getInt("minimum_days_to_show_again", 14)) && PreferenceUtil.getPreferences(activityHost).getInt("launch_times", 0) >= PreferenceUtil.getPreferences(activityHost).getInt("minimum_launch_times_to_show_again", 5));
        } else {
            Function0 customCondition = ratingConfig.getCustomCondition();
            if (customCondition == null) {
                Log.d("awesome_app_rating", "No custom condition was set.");
                customConditionMet = true;
            } else {
                boolean customResult = (Boolean) customCondition.invoke();
                String customMessage = "Custom condition found. Condition result is: " + customResult + ".";
                Intrinsics.checkNotNullParameter(customMessage, "logMessage");
                Log.i("awesome_app_rating", customMessage);
                customConditionMet = customResult;
            }
            if (!customConditionMet) {
                shouldShow = false;
            } else {
                String firstStartDaysMessage = "Days between first app start and now: " + days + ".";
                Intrinsics.checkNotNullParameter(firstStartDaysMessage, "logMessage");
                Log.v("awesome_app_rating", firstStartDaysMessage);
                Log.d("awesome_app_rating", "Show later button hasn't been clicked until now.");
                // The same test written negated: any set flag or any count below its minimum
                // blocks; with the defaults, 2 days and 9 launches give false because 2 is under
                // 3.
                shouldShow = !(dialogAgreed || doNotShowAgain || days < ((long) PreferenceUtil.getPreferences(activityHost).getInt("minimum_days", 3)) || PreferenceUtil.getPreferences(activityHost).getInt("launch_times", 0) < PreferenceUtil.getPreferences(activityHost).getInt("minimum_launch_times", 5));
            }
        }
        if (shouldShow) {
            Log.i("awesome_app_rating", "Show rating dialog now: Conditions met.");
            // With Google in-app review enabled, this method only logs and returns, so no dialog
            // fragment is created here.
            if (ratingConfig.isGoogleInAppReviewEnabled()) {
                Log.i("awesome_app_rating", "In-app review from Google will be displayed now.");
                return;
            }
            Log.d("awesome_app_rating", "In-app review from Google hasn't been activated. Showing library dialog now.");
            RateDialogFragment ratingDialogFragment = new RateDialogFragment();
            Bundle bundle = new Bundle();
            // The config travels as a serializable argument under the key DialogOptions, and the
            // tag is the one checked at the top of the method.
            bundle.putSerializable("DialogOptions", ratingConfig);
            ratingDialogFragment.setArguments(bundle);
            ratingDialogFragment.show(activityHost.getSupportFragmentManager(), "AwesomeAppRatingDialog");
            return;
        }
        Log.i("awesome_app_rating", "Don't show rating dialog: Conditions not met.");
    }

    /**
     * Delegates with no argument; the 4 in the log message is written here and is not read back
     * from the config.
     */
    public final void setRatingThreshold() {
        this.config.setRatingThreshold();
        String message = "Set rating threshold to " + 4 + '.';
        Intrinsics.checkNotNullParameter(message, "logMessage");
        Log.d("awesome_app_rating", message);
    }

    /**
     * Writes the fixed value 5, which is also the default the show-again rule uses when the key is
     * absent.
     */
    public final void setMinLaunchTimesToShowAgain() {
        ActivityHost activityHost = this.activity;
        Intrinsics.checkNotNullParameter(activityHost, "context");
        Log.v("awesome_app_rating", "Set minimum launch times to show the dialog again to 5.");
        SharedPreferences sharedPreferences = activityHost.getSharedPreferences("awesome_app_rate", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("minimum_launch_times_to_show_again", 5);
        editor.apply();
    }

    /**
     * Writes the fixed value 5, the same as the default the first-time rule uses, so it only
     * changes behaviour if another value had been stored before.
     */
    public final void setMinLaunchTimes() {
        ActivityHost activityHost = this.activity;
        Intrinsics.checkNotNullParameter(activityHost, "context");
        Log.v("awesome_app_rating", "Set minimum launch times to 5.");
        SharedPreferences sharedPreferences = activityHost.getSharedPreferences("awesome_app_rate", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("minimum_launch_times", 5);
        editor.apply();
    }

    /**
     * Read only by the first-time rule set, where an absent key means 3; a value of 0 lets the
     * dialog show on the first check if the other conditions hold.
     */
    public final void setMinDays(int minimumDays) {
        ActivityHost activityHost = this.activity;
        Intrinsics.checkNotNullParameter(activityHost, "context");
        String message = "Set minimum days to " + minimumDays + ".";
        Intrinsics.checkNotNullParameter(message, "logMessage");
        Log.v("awesome_app_rating", message);
        SharedPreferences sharedPreferences = activityHost.getSharedPreferences("awesome_app_rate", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("minimum_days", minimumDays);
        editor.apply();
    }

    /**
     * Equality and hashCode depend only on the activity, so two builders for one activity are
     * equal even when their configs differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingBuilder)) {
            return false;
        }
        return Intrinsics.areEqual(this.activity, ((RatingBuilder) obj).activity);
    }

    @Override
    public final int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public final String toString() {
        return "Builder(activity=" + this.activity + ')';
    }
}
