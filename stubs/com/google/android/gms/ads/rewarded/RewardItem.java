// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK, served by no registry here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
