package com.belnerix.okallvideodownloader.activities.newUi;

import android.os.Bundle;

import app.databinding.MainNewDesignBinding;
import app.dispatch2.ActivityHost;
import app.rating.RatingBuilder;

/**
 * The new main screen: cards and buttons that open each feature.
 */
public class MainActivityNewUi extends ActivityHost {
    public MainNewDesignBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainNewDesignBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        // The rate-the-app dialog, once the app has been used on 3 days and started 5 times.
        RatingBuilder rating = new RatingBuilder(this);
        rating.setMinDays(3);
        rating.setMinLaunchTimes();
        rating.setMinDaysToShowAgain(10);
        rating.setMinLaunchTimesToShowAgain();
        rating.setRatingThreshold();
        rating.checkConditionsAndShow();
    }
}
