/*
 * Click handler that asks the user to grant folder access to WhatsApp status media through the
 * system document-tree picker. Variant 0 targets the regular WhatsApp package and any other value
 * the Business package. Each branch checks the package is installed, chooses a status folder path,
 * builds a picker intent aimed at it and starts it with its own request code, 1012 or 1013.
 */
package app.downloader;

import utils.DownloadUtils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.View;

import com.belnerix.okallvideodownloader.R;

import helpers.UriUtil;

import models.StatusItem;

import java.io.File;

public final class WhatsAppStatusPicker implements View.OnClickListener {
    public final int variant;
    public final StatusFragment owner;

    public WhatsAppStatusPicker(StatusFragment statusFragment, int i) {
        this.variant = i;
        this.owner = statusFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        int i = this.variant;
        StatusFragment statusFragment = this.owner;
        // Stays 0 unless the package lookup succeeds, and decides between opening the picker and
        // showing the not-installed error.
        int installed = 0;
        switch (i) {
            case 0:
                StatusItem[] statusItemArr = StatusFragment.favoriteItems;
                statusFragment.getClass();
                System.out.println("mydhfhsdkfsd 00");
                PackageManager packageManager = statusFragment.context.getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which leaves installed at 0 and leads to the not-installed error.
                    packageManager.getPackageInfo("com.whatsapp", 0);
                    installed = 1;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (installed != 0) {
                    StorageManager storageManager = (StorageManager) statusFragment.context.getSystemService("storage");
                    // Percent-encoded relative path, with %2F for each slash, later joined to the
                    // picker's initial URI; the newer Android/media location is preferred.
                    String statusesPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                    // When the Android/media folder is absent, the older WhatsApp/Media path is
                    // used without checking that it exists.
                    if (!new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses").isDirectory()) {
                        statusesPath = "WhatsApp%2FMedia%2F.Statuses";
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        // Open the folder picker directly on the statuses folder of the primary volume
                        Intent pickerIntent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        // The initial URI from the volume's tree intent is rewritten from /root/
                        // to /document/ form and handed to UriUtil.buildUri with %3A, the encoded
                        // colon, and the status path.
                        String initialUri = UriUtil.buildUri(((Uri) pickerIntent.getParcelableExtra("android.provider.extra.INITIAL_URI")).toString().replace("/root/", "/document/"), "%3A", statusesPath);
                        pickerIntent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri));
                        intent = pickerIntent;
                        System.out.println("mydhfhsdkfsd " + initialUri);
                    } else {
                        // Below API 29 a plain OPEN_DOCUMENT_TREE intent is built and the bare
                        // encoded path is parsed as its initial URI.
                        Intent treeIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        treeIntent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(statusesPath));
                        intent = treeIntent;
                    }
                    // Flags 2, 1, 128 and 64 are the write, read, prefix and persistable URI grant
                    // flags, covering the chosen tree and its descendants.
                    intent.addFlags(2);
                    intent.addFlags(1);
                    intent.addFlags(128);
                    intent.addFlags(64);
                    // Request code 1012 marks a regular WhatsApp pick; the Business branch uses
                    // 1013.
                    statusFragment.startActivityForResult(intent, 1012);
                    return;
                }
                // Reached only when the package lookup threw.
                DownloadUtils.showError(statusFragment.context, statusFragment.context.getString(R.string.appnotinstalled));
                return;
            default:
                StatusItem[] statusItemArr2 = StatusFragment.favoriteItems;
                statusFragment.getClass();
                System.out.println("mydhfhsdkfsd 00");
                PackageManager packageManager2 = statusFragment.context.getPackageManager();
                try {
                    // Same install check, for the Business package name.
                    packageManager2.getPackageInfo("com.whatsapp.w4b", 0);
                    installed = 1;
                } catch (PackageManager.NameNotFoundException unused2) {
                }
                if (installed != 0) {
                    StorageManager storageManager2 = (StorageManager) statusFragment.context.getSystemService("storage");
                    String statusesPath;
                    // Business prefers its Android/media folder, with %20 encoding the space in
                    // the folder name, then the older top-level folder.
                    if (new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses").isDirectory()) {
                        statusesPath = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses";
                    } else {
                        if (!new File(Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses").isDirectory()) {
                            // If neither Business folder exists, the click ends here with no
                            // picker and no message.
                            return;
                        }
                        statusesPath = "WhatsApp%20Business%2FMedia%2F.Statuses";
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        Intent pickerIntent = storageManager2.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        String initialUri = UriUtil.buildUri(((Uri) pickerIntent.getParcelableExtra("android.provider.extra.INITIAL_URI")).toString().replace("/root/", "/document/"), "%3A", statusesPath);
                        pickerIntent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri));
                        intent = pickerIntent;
                        System.out.println("mydhfhsdkfsd " + initialUri);
                    } else {
                        Intent treeIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        treeIntent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(statusesPath));
                        intent = treeIntent;
                    }
                    intent.addFlags(2);
                    intent.addFlags(1);
                    intent.addFlags(128);
                    intent.addFlags(64);
                    statusFragment.startActivityForResult(intent, 1013);
                    return;
                }
                // Shown only when the Business package is not installed; a missing status folder
                // has already returned silently.
                DownloadUtils.showError(statusFragment.context, statusFragment.context.getString(R.string.appnotinstalled));
                return;
        }
    }
}
