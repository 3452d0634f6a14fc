/*
 * Background thread that fetches an Instagram post link with a caller-supplied Cookie header and a
 * chosen user agent, parses the JSON with Gson, and starts a download through DownloadStarter for
 * each video or photo it finds. Mode 0 expects the shortcode-media response shape, and any other
 * mode expects the item-list shape read as ModelInstaWithLogin. Media URLs and the owner name pass
 * through setter and getter fields on the DownloadMainFragment, which also owns the progress
 * dialog and the activity used for downloads and messages. Parse failures retry through the
 * fragment, non-200 replies go to a separate thread, and network failures show an error.
 */
package app.download;

import android.app.Activity;
import android.os.Looper;

import com.bumptech.glide.DownloadStarter;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;
import com.belnerix.okallvideodownloader.models.instawithlogin.CarouselMedia;
import com.belnerix.okallvideodownloader.models.instawithlogin.Item;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstaWithLogin;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstagramPref;
import com.belnerix.okallvideodownloader.models.storymodels.ModelGetEdgetoNode;
import com.belnerix.okallvideodownloader.models.storymodels.ModelInstagramResponse;

import app.callbacks.DownloadFallbackThread;
import app.callbacks.InstaWithLoginTypeToken;
import app.callbacks.ResponseParseThread;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import utils.DownloadUtils;
import prefs.InstaPrefsReader;

/**
 * Each instance serves one request. The constructor only stores its arguments, so the caller must
 * call start() for the fetch to run on this new thread.
 */
public final class InstagramDownloadThread extends Thread {

    /**
     * Selects the shortcode-media parsing path in run; every other mode value takes the item-list
     * path.
     */
    public static final int DEFAULT_MODE = 0;

    public final int mode;
    public final String url;
    public final String cookie;
    /**
     * Index into DownloadUtils.userAgentsList. It is also passed on unchanged to
     * DownloadFallbackThread for non-200 replies in mode 0.
     */
    public final int userAgentIndex;
    /**
     * Shared with the UI. This thread writes the username and media URL fields on it, calls its
     * dialog and retry methods, and uses its myselectedActivity as the context for downloads and
     * messages.
     */
    public final DownloadMainFragment fragment;

    @Override
    public final void run() {
        switch (mode) {
            case DEFAULT_MODE: {
                // Gives this worker thread a Looper, which Android requires before anything on the
                // thread creates a Handler. Each branch calls it exactly once, since a second call
                // on the same thread throws.
                Looper.prepare();

                final OkHttpClient client = new OkHttpClient().newBuilder().build();
                // The request is built before the try, so a malformed url or an out-of-range
                // userAgentIndex throws straight out of run and skips the dialog dismissal in the
                // outer catch.
                final Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .addHeader("Cookie", cookie)
                        .addHeader("User-Agent", DownloadUtils.userAgentsList[userAgentIndex])
                        .build();
                try {
                    // This is a blocking call through the Firebase Performance wrapper, which
                    // records the request. An IOException here lands in the outer catch, which
                    // shows the network error.
                    Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));
                    System.err.println("workkkkkkkkk 6 " + httpResponse.code());
                    ResponseBody responseBody = httpResponse.body();
                    if (httpResponse.code() == 200) {
                        try {
                            String resp = responseBody.string();
                            System.err.println("workkkkkkkkk 6.78 " + resp);


                            // InstagramResponseTypeToken supplies the full generic Type so Gson
                            // builds the ModelInstagramResponse tree. An empty body or a missing
                            // field leaves a null somewhere in the getter chain below, and the
                            // resulting exception is handled by the catch that retries through the
                            // fragment.
                            Type responseType = new InstagramResponseTypeToken().getType();
                            ModelInstagramResponse modelInstagramResponse = new Gson().fromJson(resp, responseType);


                            // A non-null sidecar list means a multi-item post, so each child is
                            // downloaded on its own. Otherwise the shortcode media itself is the
                            // single item.
                            if (modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children() != null) {
                                ModelGetEdgetoNode children = modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children();
                                // Prefix for every saved file name. An owner username of sample
                                // becomes sample_, so a child is saved as sample_ followed by
                                // DownloadUtils.fileNameFromUrl of its URL, with .mp4 or .png
                                // passed separately.
                                fragment.setMyInstaUsername(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getOwner().getUsername() + "_");
                                for (int index = 0; index < children.getModelEdNodes().size(); index++) {
                                    if (children.getModelEdNodes().get(index).getModelNode().isIs_video()) {
                                        fragment.setMyVideoUrlIs(children.getModelEdNodes().get(index).getModelNode().getVideo_url());

                                        // The URL is set on the fragment and read straight back,
                                        // so the fragment field acts as a scratch slot for the
                                        // current item.
                                        DownloadStarter.startDownload(fragment.myselectedActivity,
                                                fragment.getMyVideoUrlIs(), fragment.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(fragment.getMyVideoUrlIs()), ".mp4");
                                        // Dismissal runs after every child rather than once after
                                        // the loop. Its failures are only printed, so later
                                        // children still download.
                                        try {
                                            fragment.dismissMyDialogFrag();
                                        } catch (Exception e2) {
                                            e2.printStackTrace();


                                        }
                                        fragment.setMyVideoUrlIs("");
                                    } else {
                                        // Takes the last entry of display_resources: with three
                                        // resources the index is 3 - 1 = 2. An empty list throws,
                                        // which sends the whole post to the parse catch.
                                        fragment.setMyPhotoUrlIs(children.getModelEdNodes().get(index).getModelNode().getDisplay_resources().get(children.getModelEdNodes().get(index).getModelNode().getDisplay_resources().size() - 1).getSrc());
                                        DownloadStarter.startDownload(fragment.myselectedActivity,
                                                fragment.getMyPhotoUrlIs(), fragment.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(fragment.getMyPhotoUrlIs()), ".png");
                                        // The string was already passed to startDownload, so
                                        // clearing the field before the dismissal does not affect
                                        // that download.
                                        fragment.setMyPhotoUrlIs("");
                                        try {
                                            fragment.dismissMyDialogFrag();
                                        } catch (Exception e2) {
                                            e2.printStackTrace();

                                        }


                                    }
                                }
                            } else {

                                // For a single-item post, is_video alone decides between the video
                                // URL and the last display resource.
                                boolean isVideoPost = modelInstagramResponse.getModelGraphshortcode().getShortcode_media().isIs_video();
                                fragment.setMyInstaUsername(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getOwner().getUsername() + "_");
                                if (isVideoPost) {
                                    fragment.setMyVideoUrlIs(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getVideo_url());
                                    DownloadStarter.startDownload(fragment.myselectedActivity,
                                            fragment.getMyVideoUrlIs(), fragment.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(fragment.getMyVideoUrlIs()), ".mp4");
                                    try {
                                        fragment.dismissMyDialogFrag();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();

                                    }
                                    fragment.setMyVideoUrlIs("");

                                } else {
                                    fragment.setMyPhotoUrlIs(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().get(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().size() - 1).getSrc());
                                    DownloadStarter.startDownload(fragment.myselectedActivity,
                                            fragment.getMyPhotoUrlIs(), fragment.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(fragment.getMyPhotoUrlIs()), ".png");
                                    try {
                                        fragment.dismissMyDialogFrag();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();

                                    }
                                    fragment.setMyPhotoUrlIs("");

                                }

                            }
                        } catch (final Exception e) {
                            // Any parse or download failure on a 200 reply retries through the
                            // fragment with an empty cookie. Downloads already started for earlier
                            // children are not undone.
                            System.err.println("workkkkkkkkk 5nn errrr " + e.getMessage());
                            try {
                                System.err.println("workkkkkkkkk 4");
                                fragment.downloadInstagramImageOrVideodata(url, "");
                            } catch (Exception e2) {
                                try {
                                    fragment.dismissMyDialogFrag();
                                    System.err.println("workkkkkkkkk 5.1");
                                    e2.printStackTrace();
                                    DownloadUtils.showMessage(fragment.myselectedActivity, fragment.getString(R.string.error_occ));
                                } catch (Exception e3) {
                                    // Reached only when both the retry and the error message have
                                    // failed, so the report is posted to the UI thread as
                                    // FragmentTask code 18.
                                    e3.printStackTrace();
                                    final Activity activity = fragment.myselectedActivity;
                                    final DownloadMainFragment downloadMainFragment = fragment;
                                    activity.runOnUiThread(new FragmentTask(downloadMainFragment, 18));
                                }
                            }
                        }
                    } else {
                        // Non-200 response: hand the link over to the fallback downloader
                        new DownloadFallbackThread(fragment, url, userAgentIndex, 1).start();

                        // Only here: the 200 path has already read the body.
                        String bodyLog = "working errpr \t Value: " + responseBody.string();
                        // If reading the body above throws, control jumps to the outer catch,
                        // which shows the network error even though the fallback thread has
                        // already started.
                        System.out.println(bodyLog);
                    }

                } catch (Exception e) {
                    // Handles network or body-read failures by dismissing the dialog and showing
                    // the network error. If either of those calls throws, for example on a
                    // detached fragment, the exception is swallowed.
                    try {
                        String failureLog = "response1122334455:   Failed1 " + e.getMessage();
                        System.out.println(failureLog);
                        fragment.dismissMyDialogFrag();
                        DownloadUtils.showMessage(fragment.myselectedActivity, fragment.getString(R.string.network_error));
                    } catch (Exception ignored) {

                    }
                }
                break;
            }
            // Item-list path. It uses the same request and outer error handling as mode 0, but
            // reads the JSON as ModelInstaWithLogin and uses only the first item.
            default: {
                Looper.prepare();

                final OkHttpClient client = new OkHttpClient().newBuilder().build();
                final Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .addHeader("Cookie", cookie)
                        .addHeader("User-Agent", DownloadUtils.userAgentsList[userAgentIndex])
                        .build();
                try {
                    Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));


                    // Here the body is read only on a 200 reply; on any other code the response is
                    // passed on without its body having been read.
                    if (response.code() == 200) {
                        ResponseBody responseBody = response.body();
                        String resp = responseBody.string();
                        String bodyLog = "working runed \t Value: " + resp;
                        System.out.println(bodyLog);
                        try {

                            Type responseType = new InstaWithLoginTypeToken().getType();
                            ModelInstaWithLogin loginResponse = new Gson().fromJson(resp, responseType);

                            // get(0) throws on an empty items list, which lands in the parse catch
                            // and may trigger the stored-cookie retry.
                            String codeLog = "workkkkk777 " + loginResponse.getItems().get(0).getCode();
                            System.out.println(codeLog);
                            // Media type 8 is handled as a carousel and each CarouselMedia entry
                            // is downloaded in turn. Type 2 entries are saved as .mp4 from the
                            // first video version, and all others as .png from the first image
                            // candidate.
                            if (loginResponse.getItems().get(0).getMediaType() == 8) {
                                String mediaCountLog = "workkkkk777 mediacount " + loginResponse.getItems().get(0).getCarouselMediaCount();
                                System.out.println(mediaCountLog);
                                fragment.setMyInstaUsername(loginResponse.getItems().get(0).getUser().getUsername() + "_");
                                List<CarouselMedia> carouselMedia = loginResponse.getItems().get(0).getCarouselMedia();
                                for (int index = 0; index < carouselMedia.size(); index++) {
                                    if (carouselMedia.get(index).getMediaType() == 2) {
                                        fragment.setMyVideoUrlIs(carouselMedia.get(index).getVideoVersions().get(0).geturl());

                                        DownloadStarter.startDownload(fragment.myselectedActivity,
                                                fragment.getMyVideoUrlIs(), fragment.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(fragment.getMyVideoUrlIs()), ".mp4");
                                        try {
                                            fragment.dismissMyDialogFrag();
                                        } catch (Exception e2) {
                                            e2.printStackTrace();


                                        }
                                        fragment.setMyVideoUrlIs("");
                                    } else {
                                        fragment.setMyPhotoUrlIs(carouselMedia.get(index).getImageVersions2().getCandidates().get(0).geturl());
                                        DownloadStarter.startDownload(fragment.myselectedActivity,
                                                fragment.getMyPhotoUrlIs(), fragment.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(fragment.getMyPhotoUrlIs()), ".png");
                                        fragment.setMyPhotoUrlIs("");
                                        try {
                                            fragment.dismissMyDialogFrag();
                                        } catch (Exception e2) {
                                            e2.printStackTrace();

                                        }


                                    }
                                }
                            } else {

                                // For a single item, type 2 takes the first video version and any
                                // other type takes the first image candidate. The local item and
                                // get(0) refer to the same entry.
                                Item item = loginResponse.getItems().get(0);
                                fragment.setMyInstaUsername(loginResponse.getItems().get(0).getUser().getUsername() + "_");
                                int mediaType = loginResponse.getItems().get(0).getMediaType();
                                if (mediaType == 2) {
                                    fragment.setMyVideoUrlIs(item.getVideoVersions().get(0).geturl());
                                    DownloadStarter.startDownload(fragment.myselectedActivity,
                                            fragment.getMyVideoUrlIs(), fragment.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(fragment.getMyVideoUrlIs()), ".mp4");
                                    try {
                                        fragment.dismissMyDialogFrag();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();

                                    }
                                    fragment.setMyVideoUrlIs("");
                                } else {
                                    fragment.setMyPhotoUrlIs(item.getImageVersions2().getCandidates().get(0).geturl());
                                    DownloadStarter.startDownload(fragment.myselectedActivity,
                                            fragment.getMyPhotoUrlIs(), fragment.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(fragment.getMyPhotoUrlIs()), ".png");
                                    try {
                                        fragment.dismissMyDialogFrag();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();

                                    }
                                    fragment.setMyPhotoUrlIs("");
                                }
                            }

                        } catch (final Exception e) {
                            // Parse or download failure on a 200 reply. Unlike mode 0, nothing is
                            // retried with an empty cookie.
                            System.err.println("workkkkkkkkk 5nny errrr " + e.getMessage());
                            try {
                                System.err.println("workkkkkkkkk 4");


                                // Retry with the saved login cookie when a usable user id is stored
                                ModelInstagramPref instagramPref = new InstaPrefsReader(fragment.myselectedActivity).getPreference();
                                // The stored user id must be non-null, non-empty and not the
                                // sentinel oopsDintWork. The session id is not checked, so a null
                                // one is concatenated as the text null.
                                if (instagramPref != null && instagramPref.getPREFERENCE_USERID() != null
                                        && !instagramPref.getPREFERENCE_USERID().equals("oopsDintWork") && !instagramPref.getPREFERENCE_USERID().equals("")) {
                                    System.err.println("workkkkkkkkk 5.5");
                                    // The cookie has the form ds_user_id=<id>;
                                    // sessionid=<session>, so id 123 and session abc give
                                    // ds_user_id=123; sessionid=abc.
                                    fragment.downloadInstagramImageOrVideodata(url, "ds_user_id=" + instagramPref.getPREFERENCE_USERID() + "; sessionid=" + instagramPref.getPREFERENCE_SESSIONID());

                                } else {
                                    // With no usable stored login, the thread gives up and shows
                                    // the generic error message.
                                    fragment.dismissMyDialogFrag();
                                    System.err.println("workkkkkkkkk 5.1");
                                    e.printStackTrace();
                                    DownloadUtils.showMessage(fragment.myselectedActivity, fragment.getString(R.string.error_occ));
                                }

                            } catch (Exception e2) {
                                // Catches anything thrown by the preference read, the retry or the
                                // message above, and attempts the dialog dismissal and generic
                                // error once more.
                                try {
                                    fragment.dismissMyDialogFrag();
                                    System.err.println("workkkkkkkkk 5.1");
                                    e2.printStackTrace();
                                    DownloadUtils.showMessage(fragment.myselectedActivity, fragment.getString(R.string.error_occ));
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                    try {
                                        final Activity activity = fragment.myselectedActivity;
                                        final DownloadMainFragment downloadMainFragment = fragment;
                                        // Last resort when even that fails: FragmentTask code 20
                                        // is posted to the UI thread, and any failure of the post
                                        // itself is ignored.
                                        activity.runOnUiThread(new FragmentTask(downloadMainFragment, 20));
                                    } catch (Exception ignored) {

                                    }
                                }
                            }
                        }
                    } else {
                        // Non-200 response: hand the response over to a separate parser thread
                        new ResponseParseThread(url, response, fragment, 1).start();
                    }

                } catch (Exception e) {
                    // Same network-failure handling as in mode 0: log, dismiss the dialog, show
                    // network_error, and swallow any exception from these calls.
                    try {
                        String failureLog = "response1122334455:   Failed1 " + e.getMessage();
                        System.out.println(failureLog);
                        fragment.dismissMyDialogFrag();
                        DownloadUtils.showMessage(fragment.myselectedActivity, fragment.getString(R.string.network_error));
                    } catch (Exception ignored) {

                    }
                }
                break;
            }
        }
    }

    /**
     * The arguments map straight onto the fields, and mode chooses the parsing path described at
     * DEFAULT_MODE.
     */
    public InstagramDownloadThread(String url, String cookie, int userAgentIndex, DownloadMainFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.url = url;
        this.cookie = cookie;
        this.userAgentIndex = userAgentIndex;
        this.fragment = fragment;
    }
}
