// SKELETON (owner: issue 11) - replace with the owner's class
package app.ui;

import android.content.Context;

public class DownloadFormatsAdapter {
    public Context activity;
    public String filePrefix;
}
