package com.belnerix.okallvideodownloader.utils;

import androidx.core.content.FileProvider;

/** The app's FileProvider (authority = the package name): shares saved files with other apps. */
public class MyFileProvider extends FileProvider {
}
