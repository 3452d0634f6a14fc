// Stand-in for com.suddenh4x.ratingdialog.dialog.RateDialogFragment (awesome-app-rating, served by no registry here).
// A dialog with five stars and rate / later / never buttons, on an AlertDialog. "Rate" with at
// least the threshold's stars opens the app's store page; each button records its choice in the
// "awesome_app_rate" preferences the way the library does.
package com.suddenh4x.ratingdialog.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.suddenh4x.ratingdialog.preferences.PreferenceUtil;

public class RateDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        DialogOptions options = (DialogOptions) requireArguments().getSerializable("DialogOptions");
        SharedPreferences prefs = PreferenceUtil.getPreferences(context);
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> DialogManager.rating = rating);
        LinearLayout frame = new LinearLayout(context);
        frame.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setCancelable(false);
        return new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("How do you like this app?")
                .setView(frame)
                .setPositiveButton("Rate", (dialog, which) -> {
                    prefs.edit().putBoolean("dialog_agreed", true).apply();
                    if (stars.getRating() >= options.getRatingThreshold()) {
                        openStore(context);
                    }
                })
                .setNeutralButton("Later", (dialog, which) -> prefs.edit()
                        .putLong("timestamp", System.currentTimeMillis())
                        .putInt("launch_times", 0)
                        .putBoolean("dialog_show_later", true)
                        .apply())
                .setNegativeButton("Never", (dialog, which) -> prefs.edit().putBoolean("dialog_do_not_show_again", true).apply())
                .create();
    }

    private static void openStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
