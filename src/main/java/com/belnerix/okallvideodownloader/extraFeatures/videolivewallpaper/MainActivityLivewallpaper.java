// SKELETON (owner: issue 14) - replace with the owner's class
package com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper;

import app.dispatch2.ActivityHost;

public class MainActivityLivewallpaper extends ActivityHost {
}
