// SKELETON (owner: issue 13) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import app.dispatch2.ActivityHost;

public class FullImageActivity extends ActivityHost {
}
