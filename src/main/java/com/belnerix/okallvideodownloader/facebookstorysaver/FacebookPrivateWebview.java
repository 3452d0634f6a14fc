// SKELETON (owner: issue 12) - replace with the owner's class
package com.belnerix.okallvideodownloader.facebookstorysaver;

import app.dispatch2.ActivityHost;

public class FacebookPrivateWebview extends ActivityHost {
    public String videoUrl = "";
}
