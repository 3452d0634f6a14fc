/*
 * Bottom-sheet callback that ignores every state change and slide event, for use where a
 * BottomSheetBehavior needs a registered callback but nothing should react to it.
 */
package app.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Intentionally empty {@link BottomSheetBehavior.BottomSheetCallback}.
 */
public final class BottomSheetNoOpCallback extends BottomSheetBehavior.BottomSheetCallback {

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Intentionally empty.
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // Intentionally empty.
    }
}
