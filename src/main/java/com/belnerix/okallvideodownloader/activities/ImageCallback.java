// SKELETON (owner: issue 13) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import android.view.View;

public class ImageCallback {
    public Owner owner;

    public static class Owner {
        public Binding binding;
    }

    public static class Binding {
        public View photoView;
    }
}
