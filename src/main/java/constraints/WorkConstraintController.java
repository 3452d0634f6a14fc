/*
 * Decides, for one WorkManager constraint chosen by mode, whether a work spec requires it and
 * whether the tracker's current value blocks it. isConstrained casts the tracker value to Boolean
 * in modes 0, 1 and any other value, or to NetworkState in modes 2 and 3, then hands it to invert
 * or isValueConstrained, so the mode must match the tracker's value type.
 */
package constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import trackers.ListEventHandler;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.constraints.controllers.ConstraintController;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class WorkConstraintController extends ConstraintController {
    /**
     * Read by hasConstraint as 0 battery not low, 1 charging, 2 and 3 network, anything else
     * storage not low.
     */
    public final int mode;

    /**
     * Always sets mode 1, the charging check.
     */
    public WorkConstraintController(ConstraintTracker tracker) {
        super(tracker);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    public WorkConstraintController(ListEventHandler listEventHandler, final int mode) {
        super(listEventHandler);
        this.mode = mode;
        // Every mode runs the same null check on the tracker.
        switch (mode) {
            case 2:
                Intrinsics.checkNotNullParameter(listEventHandler, "tracker");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(listEventHandler, "tracker");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(listEventHandler, "tracker");
                return;
            default:
                Intrinsics.checkNotNullParameter(listEventHandler, "tracker");
                return;
        }
    }

    /**
     * Negates in every mode, so a true tracker value yields false, meaning not constrained.
     */
    public final boolean invert(boolean value) {
        switch (this.mode) {
            case 0:
                return !value;
            case 1:
                return !value;
            default:
                return !value;
        }
    }

    public final boolean isValueConstrained(NetworkState value) {
        switch (this.mode) {
            case 2:
                Intrinsics.checkNotNullParameter(value, "value");
                boolean connected = value.isConnected;
                // From API 26 the network must also be validated, so connected but unvalidated
                // returns true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    connected = connected && value.isValidated;
                }
                return !connected;
            default:
                Intrinsics.checkNotNullParameter(value, "value");
                // Other modes need a connected, unmetered network: connected and metered gives
                // !(true && false), which is true.
                return !(value.isConnected && !value.isMetered);
        }
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresBatteryNotLow;
            case 1:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresCharging;
            case 2:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                // Raw code 2 only; mode 3 below accepts code 3, and also code 6 from API 30.
                return workSpec.constraints.requiredNetworkType == 2;
            case 3:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                int networkType = workSpec.constraints.requiredNetworkType;
                return networkType == 3 || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == 6);
            default:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    /**
     * For example, mode 2 with a connected, validated NetworkState on API 26 or above returns
     * false.
     */
    @Override
    public final boolean isConstrained(Object value) {
        switch (this.mode) {
            case 0:
                return invert(((Boolean) value).booleanValue());
            case 1:
                return invert(((Boolean) value).booleanValue());
            case 2:
                return isValueConstrained((NetworkState) value);
            case 3:
                return isValueConstrained((NetworkState) value);
            default:
                return invert(((Boolean) value).booleanValue());
        }
    }
}
