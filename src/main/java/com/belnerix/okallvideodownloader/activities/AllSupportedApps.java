package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.dispatch2.ActivityHost;

import com.belnerix.okallvideodownloader.R;

/**
 * The supported apps screen: the list of apps and sites the app saves from, and a button that
 * shows them all in the "All Supported List" dialog (ActivityClickListener action 0).
 */
public class AllSupportedApps extends ActivityHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_supported_apps);
        ((ListView) findViewById(R.id.supportedappslist)).setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.supported_apps_list)));
        findViewById(R.id.allsupportedlist).setOnClickListener(new ActivityClickListener(this, 0));
    }

    /** One supported app a line. */
    public CharSequence getSupportedAppsText() {
        return TextUtils.join("\n", getResources().getStringArray(R.array.supported_apps_list));
    }
}
