package com.belnerix.okallvideodownloader.activities.newUi;

import android.os.Bundle;

import app.databinding.MainNewDesignBinding;
import app.dispatch2.ActivityHost;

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
    }

    // SKELETON members (owner: issue 8), used by CardViewDelegateImpl kind 0 - replace with the owner's
    private String myVideoUrlIs = "";
    private String myPhotoUrlIs = "";

    public void dismissMyDialog() {
    }

    public String getMyVideoUrlIs() {
        return myVideoUrlIs;
    }

    public void setMyVideoUrlIs(String url) {
        myVideoUrlIs = url;
    }

    public String getMyPhotoUrlIs() {
        return myPhotoUrlIs;
    }

    public void setMyPhotoUrlIs(String url) {
        myPhotoUrlIs = url;
    }
}
