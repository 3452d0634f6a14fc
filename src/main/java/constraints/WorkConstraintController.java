package constraints;

import trackers.ConstraintTracker;
import trackers.ListEventHandler;

import model.WorkSpec;

import network.NetworkState;

import android.os.Build;

import kotlin.collections.CoYr4_2;

public final class WorkConstraintController extends ConstraintController {
    /**
     * Selects the constraint, per hasConstraint: 0 battery not low, 1 charging, 2 and 3 network
     * types, any other value storage not low.
     */
    public final int mode;

    /**
     * This constructor always uses mode 1, the charging constraint.
     */
    public WorkConstraintController(ConstraintTracker tracker) {
        super(tracker);
        this.mode = 1;
        CoYr4_2.YJMde(tracker, "tracker");
    }

    public WorkConstraintController(ListEventHandler listEventHandler, final int i) {
        super(listEventHandler);
        this.mode = i;
        // Every branch does the same null check; any mode value is stored, and unknown ones fall
        // into the default branches.
        switch (i) {
            case 2:
                CoYr4_2.YJMde(listEventHandler, "tracker");
                return;
            case 3:
                CoYr4_2.YJMde(listEventHandler, "tracker");
                return;
            case 4:
                CoYr4_2.YJMde(listEventHandler, "tracker");
                return;
            default:
                CoYr4_2.YJMde(listEventHandler, "tracker");
                return;
        }
    }

    /**
     * All modes negate: a true tracker value means the work is not constrained.
     */
    public final boolean invert(boolean z) {
        switch (this.mode) {
            case 0:
                return !z;
            case 1:
                return !z;
            default:
                return !z;
        }
    }

    /**
     * Mode 2 is constrained unless connected, and on API 26+ also validated. Other modes need a
     * connected, unmetered network, so a connected metered one is constrained.
     */
    public final boolean isValueConstrained(NetworkState value) {
        switch (this.mode) {
            case 2:
                CoYr4_2.YJMde(value, "value");
                boolean z = value.isConnected;
                if (Build.VERSION.SDK_INT >= 26) {
                    z = z && value.isValidated;
                }
                return !z;
            default:
                CoYr4_2.YJMde(value, "value");
                return !(value.isConnected && !value.isMetered);
        }
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        switch (this.mode) {
            case 0:
                CoYr4_2.YJMde(workSpec, "workSpec");
                return workSpec.constraints.requiresBatteryNotLow;
            case 1:
                CoYr4_2.YJMde(workSpec, "workSpec");
                return workSpec.constraints.requiresCharging;
            case 2:
                CoYr4_2.YJMde(workSpec, "workSpec");
                return workSpec.constraints.requiredNetworkType == 2;
            case 3:
                CoYr4_2.YJMde(workSpec, "workSpec");
                int i = workSpec.constraints.requiredNetworkType;
                // Type 6 counts for mode 3 only on API 30 and above.
                return i == 3 || (Build.VERSION.SDK_INT >= 30 && i == 6);
            default:
                CoYr4_2.YJMde(workSpec, "workSpec");
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean isConstrained(Object obj) {
        // The object's type must match the mode: Boolean for 0, 1 and the default, NetworkState
        // for 2 and 3. A mismatch throws ClassCastException, and a null Boolean fails on unboxing.
        switch (this.mode) {
            case 0:
                return invert(((Boolean) obj).booleanValue());
            case 1:
                return invert(((Boolean) obj).booleanValue());
            case 2:
                return isValueConstrained((NetworkState) obj);
            case 3:
                return isValueConstrained((NetworkState) obj);
            default:
                return invert(((Boolean) obj).booleanValue());
        }
    }
}
