/*
 * Fetches an Instagram post's JSON on a background thread, sending the given cookie and a user
 * agent chosen by index, then starts one download per media item it finds. Mode 0 reads a
 * shortcode media response, where a non-null sidecar of child nodes means several items; any other
 * mode reads a logged-in items response, where media type 8 means a carousel. For each item the
 * URL is written into the activity's video or photo field, a download is started under the owner's
 * username plus a URL-derived file name, the activity's dialog is dismissed and the field is
 * cleared. Non-200 replies and parse failures go to retry threads, to the activity's own fetch
 * method, or to an error message posted on the UI thread.
 */
package app.callbacks;

import android.os.Looper;

import com.bumptech.glide.DownloadStarter;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.models.instawithlogin.Candidate;
import com.belnerix.okallvideodownloader.models.instawithlogin.CarouselMedia;
import com.belnerix.okallvideodownloader.models.instawithlogin.Item;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstaWithLogin;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstagramPref;
import com.belnerix.okallvideodownloader.models.instawithlogin.VideoVersion;
import com.belnerix.okallvideodownloader.models.storymodels.ModelDispRes;
import com.belnerix.okallvideodownloader.models.storymodels.ModelEdNode;
import com.belnerix.okallvideodownloader.models.storymodels.ModelGetEdgetoNode;
import com.belnerix.okallvideodownloader.models.storymodels.ModelInstagramResponse;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import prefs.InstaPrefsReader;
import utils.DownloadUtils;

public final class InstagramFetchThread extends Thread {
    public final String url;
    public final String cookie;
    /**
     * Index into DownloadUtils.userAgentsList; it must be within that array's bounds, because the
     * lookup happens when the request is built.
     */
    public final int userAgentIndex;
    public final MainActivityNewUi activity;
    /**
     * 0 (DEFAULT_MODE) selects the shortcode-media parsing path; any other value selects the
     * logged-in items path.
     */
    public final int mode;

    public InstagramFetchThread(String url, String cookie, int userAgentIndex, MainActivityNewUi activity, int mode) {
        super();
        this.mode = mode;
        this.url = url;
        this.cookie = cookie;
        this.userAgentIndex = userAgentIndex;
        this.activity = activity;
    }

    @Override
    public void run() {
        String[] userAgents = DownloadUtils.userAgentsList;

        // Mode 0 parses the shortcode media response, any other mode the logged-in items response.
        switch (mode) {
            case DEFAULT_MODE: {
                // Gives this worker thread a Looper; Looper.prepare throws if the thread already
                // has one, which cannot happen here because a Thread can be started only once.
                Looper.prepare();
                OkHttpClient client = new OkHttpClient();
                // Building from newBuilder without changes yields a client with the default
                // configuration.
                OkHttpClient httpClient = client.newBuilder().build();

                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                requestBuilder.method("GET", null);
                requestBuilder.addHeader("Cookie", cookie);
                requestBuilder.addHeader("User-Agent", userAgents[userAgentIndex]);

                Request request = requestBuilder.build();
                Response response;
                int code;
                try {
                    // Runs the call synchronously on this thread while recording network metrics;
                    // any I/O failure lands in the catch below.
                    response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
                    System.err.println("workkkkkkkkk 6 " + response.code());

                    code = response.code();
                } catch (Exception e) {
                    // A failed request closes the dialog, posts error code 13 to the UI thread and
                    // ends the run.
                    activity.dismissMyDialog();
                    this.activity.runOnUiThread(new ErrorMessageRunnable(this.activity, 13));
                    return;
                }
                // The body is taken before the status check so that both the success branch and
                // the non-200 branch can use it.
                ResponseBody body = response.body();
                if (code == 200) {
                    try {
                        // string() consumes the body, so it can be read only once per response.
                        String json = body.string();
                        // The holder supplies the generic Type that Gson needs to build a
                        // ModelInstagramResponse.
                        Type type = (new InstaTypeTokenHolder()).getType();
                        ModelInstagramResponse modelInstagramResponse = new Gson().fromJson(json, type);
                        // A non-null sidecar marks a multi-item post; otherwise the shortcode
                        // media itself is the single item.
                        if (modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children() != null) {
                            ModelGetEdgetoNode modelGetEdgetoNode = modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children();
                            // The owner's username plus an underscore prefixes every file name
                            // started for this post.
                            this.activity.setMyInstaUsername(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getOwner().getUsername() + "_");
                            List modelEdgeNodes = modelGetEdgetoNode.getModelEdNodes();
                            int i = 0;
                            int size = modelEdgeNodes.size();
                            // The size check guards the do-while so an empty list starts nothing;
                            // for size 3 the loop visits i = 0, 1, 2 and breaks when next reaches
                            // 3.
                            if (0 < size) {
                                do {
                                    // Video nodes are saved with the .mp4 extension from
                                    // video_url, and the shared video field is cleared after each
                                    // download so the next item starts empty.
                                    if (((ModelEdNode) modelEdgeNodes.get(i)).getModelNode().isIs_video()) {
                                        this.activity.setMyVideoUrlIs(((ModelEdNode) modelEdgeNodes.get(i)).getModelNode().getVideo_url());
                                        DownloadStarter.startDownload(this.activity, this.activity.getMyVideoUrlIs(), this.activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(this.activity.getMyVideoUrlIs()), ".mp4");
                                        this.activity.dismissMyDialog();
                                        this.activity.setMyVideoUrlIs("");
                                    } else {
                                        // Photos take the last entry of display_resources, at
                                        // index size - 1, so a node with 4 resources uses index 3;
                                        // the file is saved as .png.
                                        this.activity.setMyPhotoUrlIs(((ModelDispRes) ((ModelEdNode) modelEdgeNodes.get(i)).getModelNode().getDisplay_resources().get(((ModelEdNode) modelEdgeNodes.get(i)).getModelNode().getDisplay_resources().size() - 1)).getSrc());
                                        DownloadStarter.startDownload(this.activity, this.activity.getMyPhotoUrlIs(), this.activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(this.activity.getMyPhotoUrlIs()), ".png");
                                        this.activity.setMyPhotoUrlIs("");
                                        this.activity.dismissMyDialog();
                                    }
                                    int next = i + 1;
                                    if (next == size) {
                                        break;
                                    }
                                    i = next;
                                } while (true);
                            }
                        } else {
                            // Single-item post: the same video or photo rules apply to the
                            // shortcode media directly.
                            boolean value = modelInstagramResponse.getModelGraphshortcode().getShortcode_media().isIs_video();
                            this.activity.setMyInstaUsername(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getOwner().getUsername() + "_");
                            if (value) {
                                this.activity.setMyVideoUrlIs(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getVideo_url());
                                DownloadStarter.startDownload(this.activity, this.activity.getMyVideoUrlIs(), this.activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(this.activity.getMyVideoUrlIs()), ".mp4");

                                this.activity.dismissMyDialog();
                                this.activity.setMyVideoUrlIs("");
                            } else {
                                this.activity.setMyPhotoUrlIs(((ModelDispRes) modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().get(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().size() - 1)).getSrc());
                                DownloadStarter.startDownload(this.activity, this.activity.getMyPhotoUrlIs(), this.activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(this.activity.getMyPhotoUrlIs()), ".png");
                                this.activity.dismissMyDialog();
                                this.activity.setMyPhotoUrlIs("");
                            }
                        }
                    } catch (Exception e) {
                        try {
                            System.err.println("workkkkkkkkk 5nn errrr " + e.getMessage());
                            try {
                                System.err.println("workkkkkkkkk 4");
                                this.activity.downloadInstagramImageOrVideodata(url, "");
                            } catch (Exception e2) {
                                try {
                                    activity.dismissMyDialog();
                                    System.err.println("workkkkkkkkk 5.1");
                                    e2.printStackTrace();
                                    this.activity.runOnUiThread(new ErrorMessageRunnable(this.activity, 2));
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                    this.activity.runOnUiThread(new ErrorMessageRunnable(this.activity, 3));
                                }
                            }
                        } catch (Exception e4) {
                            activity.dismissMyDialog();
                            return;
                        }
                    }
                } else {
                    try {
                        // A non-200 reply starts a RetryFetchThread with the same URL and user
                        // agent index; it runs concurrently with the rest of this method.
                        new RetryFetchThread(activity, url, userAgentIndex, 0).start();
                    } catch (Exception e) {
                        activity.dismissMyDialog();
                        return;
                    }

                    // Runs after the retry hand-off only: the 200 path has already read the body.
                    // A failure here only dismisses the dialog.
                    try {
                        System.out.println("working errpr \t Value: " + body.string());
                    } catch (Exception e) {
                        activity.dismissMyDialog();
                    }
                }
                return;
            }
            // Same GET request as mode 0, built with the same cookie and user agent.
            default:
                Looper.prepare();
                OkHttpClient client2 = new OkHttpClient();
                OkHttpClient httpClient2 = client2.newBuilder().build();

                Request.Builder requestBuilder2 = new Request.Builder();
                requestBuilder2.url(url);
                requestBuilder2.method("GET", null);
                requestBuilder2.addHeader("Cookie", cookie);
                requestBuilder2.addHeader("User-Agent", userAgents[userAgentIndex]);

                Request request2 = requestBuilder2.build();

                try {
                    Response response = FirebasePerfOkHttpClient.execute(httpClient2.newCall(request2));
                    // A non-200 response is passed with its unread body to a ResponseParseThread,
                    // and this thread stops without dismissing the dialog.
                    if (response.code() != 200) {
                        (new ResponseParseThread(url, response, activity, 0)).start();
                        return;
                    }

                    ResponseBody body = response.body();
                    String json = body.string();
                    // Logs the raw JSON before parsing, so the body text is still visible if
                    // parsing fails.
                    System.out.println("working errpr \t Value: " + json);
                    try {
                        Type type = (new InstaWithLoginTypeToken()).getType();
                        ModelInstaWithLogin loginPost = new Gson().fromJson(json, type);
                        // Only the first item in the list is used; an empty list throws here and
                        // is handled by the parse catch below.
                        System.out.println("workkkkk777 " + ((Item) loginPost.getItems().get(0)).getCode());
                        // Media type 8 is handled as a carousel, whose children are read from
                        // getCarouselMedia.
                        if (((Item) loginPost.getItems().get(0)).getMediaType() == 8) {
                            this.activity.setMyInstaUsername(((Item) loginPost.getItems().get(0)).getUser().getUsername() + "_");
                            List carouselMedia = ((Item) loginPost.getItems().get(0)).getCarouselMedia();
                            int i = 0;
                            int size = carouselMedia.size();

                            // An empty carousel returns without starting any download or
                            // dismissing the dialog.
                            if (size <= 0) {
                                return;
                            }
                            while (true) {
                                // Child type 2 downloads the first video version; any other type
                                // downloads the first image candidate, index 0, unlike mode 0,
                                // which takes the last display resource.
                                if (((CarouselMedia) carouselMedia.get(i)).getMediaType() == 2) {
                                    this.activity.setMyVideoUrlIs(((VideoVersion) ((CarouselMedia) carouselMedia.get(i)).getVideoVersions()
                                            .get(0)).geturl());
                                    DownloadStarter.startDownload(this.activity, this.activity.getMyVideoUrlIs(), this.activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(this.activity.getMyVideoUrlIs()), ".mp4");
                                    this.activity.dismissMyDialog();
                                    this.activity.setMyVideoUrlIs("");
                                } else {
                                    this.activity.setMyPhotoUrlIs(((Candidate) ((CarouselMedia) carouselMedia.get(i)).getImageVersions2()
                                            .getCandidates()
                                            .get(0)).geturl());
                                    DownloadStarter.startDownload(this.activity, this.activity.getMyPhotoUrlIs(), this.activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(this.activity.getMyPhotoUrlIs()), ".png");
                                    this.activity.setMyPhotoUrlIs("");
                                    this.activity.dismissMyDialog();
                                }

                                // For a carousel of size 2, i goes 0 then 1, and the method
                                // returns once i reaches 2.
                                ++i;
                                if (i >= size) {
                                    return;
                                }
                            }
                        } else {
                            // Non-carousel item: media type 2 is handled as a video and returns
                            // right after its download; any other type is handled as a photo.
                            Item item = (Item) loginPost.getItems().get(0);

                            this.activity.setMyInstaUsername(((Item) loginPost.getItems().get(0)).getUser().getUsername() + "_");
                            if (item.getMediaType() == 2) {
                                this.activity.setMyVideoUrlIs(((VideoVersion) item.getVideoVersions().get(0)).geturl());
                                DownloadStarter.startDownload(this.activity, this.activity.getMyVideoUrlIs(), this.activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(this.activity.getMyVideoUrlIs()), ".mp4");
                                this.activity.dismissMyDialog();
                                this.activity.setMyVideoUrlIs("");
                                return;
                            }

                            // The photo path uses the first image candidate and the .png
                            // extension, matching the carousel's photo rule.
                            this.activity.setMyPhotoUrlIs(((Candidate) item.getImageVersions2().getCandidates().get(0)).geturl());
                            DownloadStarter.startDownload(this.activity, this.activity.getMyPhotoUrlIs(), this.activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(this.activity.getMyPhotoUrlIs()), ".png");
                            this.activity.dismissMyDialog();
                            this.activity.setMyPhotoUrlIs("");
                            return;
                        }
                    } catch (Exception parseException) {
                        // On a parse failure the saved Instagram preference is read; if its user
                        // id is non-null, non-empty and not the "oopsDintWork" sentinel, the
                        // activity refetches with a cookie built from it. For example, user id 42
                        // and session id s1 give "ds_user_id=42; sessionid=s1".
                        System.err.println("workkkkkkkkk 5nn errrr " + parseException.getMessage());

                        try {
                            System.err.println("workkkkkkkkk 4");
                            ModelInstagramPref modelInstagramPref = (new InstaPrefsReader(activity)).getPreference();
                            if (modelInstagramPref != null && modelInstagramPref.getPREFERENCE_USERID() != null && !Intrinsics.areEqual(modelInstagramPref.getPREFERENCE_USERID(), "oopsDintWork") && !Intrinsics.areEqual(modelInstagramPref.getPREFERENCE_USERID(), "")) {
                                System.err.println("workkkkkkkkk 5.2");
                                activity.downloadInstagramImageOrVideodata(url, "ds_user_id=" + modelInstagramPref.getPREFERENCE_USERID() + "; sessionid=" + modelInstagramPref.getPREFERENCE_SESSIONID());
                            } else {
                                // With no usable saved login, the dialog is dismissed and error
                                // code 5 is posted to the UI thread.
                                activity.dismissMyDialog();
                                System.err.println("workkkkkkkkk 5.1");
                                parseException.printStackTrace();
                                this.activity.runOnUiThread(new ErrorMessageRunnable(this.activity, 5));
                            }
                        } catch (Exception e) {
                            // If reading preferences or the refetch throws, error code 6 is
                            // posted; if that fails too, error code 7 is attempted, and any
                            // exception from that attempt is ignored.
                            try {
                                activity.dismissMyDialog();
                                System.err.println("workkkkkkkkk 5.1");
                                e.printStackTrace();
                                this.activity.runOnUiThread(new ErrorMessageRunnable(this.activity, 6));
                            } catch (Exception e2) {
                                try {
                                    e2.printStackTrace();
                                } catch (Exception e3) {
                                    activity.dismissMyDialog();
                                    return;
                                }
                                try {
                                    activity.runOnUiThread(new ErrorMessageRunnable(this.activity, 7));
                                } catch (Exception e3) {
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Reached when the request itself, reading the body or starting the
                    // ResponseParseThread throws; like mode 0, it dismisses the dialog and posts
                    // error code 13.
                    activity.dismissMyDialog();
                    this.activity.runOnUiThread(new ErrorMessageRunnable(this.activity, 13));
                }
        }
    }

    /**
     * Value matched by the first switch case in run; any other mode value takes the default
     * branch.
     */
    public static final int DEFAULT_MODE = 0;
}
