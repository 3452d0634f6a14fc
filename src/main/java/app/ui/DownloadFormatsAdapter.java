// SKELETON (owner: issue 11) - replace with the owner's class
package app.ui;

import android.app.Activity;

/** The list of a link's formats. */
public class DownloadFormatsAdapter {
    public Activity activity;
    public String filePrefix;
}
