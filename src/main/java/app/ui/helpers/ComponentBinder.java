/*
 * An immutable holder that pairs a ComponentName with an IBinder so both travel as one value.
 * Neither argument is null-checked.
 */
package app.ui.helpers;

import android.content.ComponentName;
import android.os.IBinder;

public final class ComponentBinder {
    public final ComponentName name;
    public final IBinder binder;
    public ComponentBinder(ComponentName componentName, IBinder iBinder) {
        this.name = componentName;
        this.binder = iBinder;
    }
}
