package com.belnerix.okallvideodownloader.utils.work;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belnerix.okallvideodownloader.webservices.DownloadVideosMain;
import com.yausername.youtubedl_android.mapper.VideoFormat;
import com.yausername.youtubedl_android.mapper.VideoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves one format of a link (input: url, name, formatId, acodec, vcodec, taskId, ext): asks the
 * dlApis for the link's formats again, takes the one with formatId and writes it to the app's
 * download folder as name.ext. Output: the file's path.
 */
public class DownloadWorker extends Worker {

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        String formatId = input.getString("formatId");
        try {
            // The formats are asked for again; only formatId ties the choice to them.
            VideoInfo info = DownloadVideosMain.fetchInfo(input.getString("url"));
            VideoFormat chosen = null;
            // No break: if two formats share an id, the last one wins.
            for (VideoFormat format : info.getFormats()) {
                if (format.getFormatId() != null && format.getFormatId().equals(formatId)) {
                    chosen = format;
                }
            }
            if (chosen == null) {
                // An id no longer offered ends the work as failed, without retry.
                return Result.failure();
            }
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory");
            // The result is ignored: false also when the folder already exists.
            folder.mkdirs();
            // A file of the same name is overwritten.
            File file = new File(folder, input.getString("name") + "." + input.getString("ext"));
            Request.Builder request = new Request.Builder().url(chosen.getUrl());
            // The format's own headers go with the request; the host may need them to serve the
            // file.
            if (chosen.getHttpHeaders() != null) {
                for (Map.Entry<String, String> header : chosen.getHttpHeaders().entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // An HTTP error or empty body fails the work; no partial file is written.
                    return Result.failure();
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            // The caller reads the saved file's path under the key "path".
            return Result.success(new Data.Builder().putString("path", file.getPath()).build());
        } catch (Exception e) {
            // Any error, a network one too, ends as failed, not as retry.
            e.printStackTrace();
            return Result.failure();
        }
    }
}
