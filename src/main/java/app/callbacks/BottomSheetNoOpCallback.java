package app.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Intentionally empty {@link BottomSheetBehavior.BottomSheetCallback}.
 */
public final class BottomSheetNoOpCallback extends BottomSheetBehavior.BottomSheetCallback {

    /**
     * Both overrides do nothing, so state changes and slides of the sheet are ignored by this
     * callback.
     */
    @Override
    public final void ahx(@NonNull View bottomSheet, int newState) {
        // Intentionally empty.
    }

    @Override
    public final void Ahx(@NonNull View bottomSheet) {
        // Intentionally empty.
    }
}
