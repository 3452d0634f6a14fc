// SKELETON (owner: issue 11) - replace with the owner's class
package ui;

import android.content.Context;

public class VideoDownloadHolder {
    public String title;
    public String videoUrl;
    public Context context;
}
