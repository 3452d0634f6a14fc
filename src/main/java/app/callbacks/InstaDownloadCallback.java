/*
 * Receives a Retrofit reply for a post link and starts a download for each media file in it, in
 * one of two modes fixed at construction. Mode 0 converts the body's string form with Gson into
 * the shortcode media model and walks either its sidecar children or its single media node. Any
 * other mode reads the body as a JSON tree into the items model and walks the first item's
 * carousel or the item itself. For each media file it writes the owner's name prefix and a video
 * or photo URL into the activity's fields, starts the download from those fields, dismisses the
 * dialog and clears the URL. Parse failures fall back to other download methods on the activity
 * using the stored link; failures beyond that post message runnables on the UI thread.
 */
package app.callbacks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.models.instawithlogin.Candidate;
import com.belnerix.okallvideodownloader.models.instawithlogin.CarouselMedia;
import com.belnerix.okallvideodownloader.models.instawithlogin.Item;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstaWithLogin;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstagramPref;
import com.belnerix.okallvideodownloader.models.storymodels.ModelDispRes;
import com.belnerix.okallvideodownloader.models.storymodels.ModelEdNode;
import com.belnerix.okallvideodownloader.models.storymodels.ModelGetEdgetoNode;
import com.belnerix.okallvideodownloader.models.storymodels.ModelInstagramResponse;

import java.lang.reflect.Type;
import java.util.List;

import prefs.InstaPrefsReader;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.DownloadUtils;

public final class InstaDownloadCallback implements Callback {

    // mode 0: shortcode media response; any other mode: logged-in items response
    public final int mode;
    /**
     * Activity whose username and URL fields act as shared scratch state: each download reads its
     * URL and file name back from them, so each setter must run before its startDownload call.
     */
    public final MainActivityNewUi activity;
    /**
     * The link is passed again to the activity's fallback download methods when parsing fails.
     */
    public final String url;

    public InstaDownloadCallback(int mode, MainActivityNewUi activity, String str) {
        this.mode = mode;
        this.activity = activity;
        this.url = str;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = mode;
        String str = url;
        MainActivityNewUi activity = this.activity;
        switch (i) {
            case 0:
                {
                    // The raw Callback leaves the body untyped, so it is logged here and later
                    // turned into a string with String.valueOf before Gson parses it.
                    Object body = response.body();
                    String message = "response1122334455 ress :   " + body;
                    System.out.println((Object) message);

                    try {
                        // A type token keeps the generic target type at runtime, so Gson can build
                        // the nested response model.
                        Type type = new InstagramResponseTypeToken().getType();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();
                        ModelInstagramResponse modelInstagramResponse = gson.fromJson(String.valueOf(body), type);
                        if (modelInstagramResponse != null) {
                            // A non-null sidecar marks a multi-item post, and each child is
                            // downloaded in turn. A null anywhere along the getter chain throws
                            // and lands in the catch below.
                            if (modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children() != null) {
                                ModelGetEdgetoNode sidecarChildren = modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children();
                                // The username plus "_" prefixes every file name; for example,
                                // owner "abc" gives "abc_" followed by the name derived from the
                                // media URL.
                                activity.setMyInstaUsername(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getOwner().getUsername() + "_");
                                List<ModelEdNode> edNodes = sidecarChildren.getModelEdNodes();
                                int count = edNodes.size();

                                for (int i2 = 0; i2 < count; i2++) {
                                    // Video nodes are saved with ".mp4"; any other node is treated
                                    // as a photo and saved with ".png".
                                    if (edNodes.get(i2).getModelNode().isIs_video()) {
                                        activity.setMyVideoUrlIs(edNodes.get(i2).getModelNode().getVideo_url());
                                        com.bumptech.glide.DownloadStarter.startDownload(activity, activity.getMyVideoUrlIs(), activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(activity.getMyVideoUrlIs()), ".mp4");
                                        activity.dismissMyDialog();
                                        // Clearing the field after starting means the next child
                                        // begins from an empty value. The dialog is dismissed once
                                        // per child, so a post with several children dismisses it
                                        // several times.
                                        activity.setMyVideoUrlIs("");
                                    } else {
                                        // the last display resource is used
                                        ModelDispRes lastResource = (ModelDispRes) edNodes.get(i2).getModelNode().getDisplay_resources().get(edNodes.get(i2).getModelNode().getDisplay_resources().size() - 1);
                                        // With three display resources, size 3 gives index 2. An
                                        // empty list throws, and the catch below handles it.
                                        activity.setMyPhotoUrlIs(lastResource.getSrc());
                                        com.bumptech.glide.DownloadStarter.startDownload(activity, activity.getMyPhotoUrlIs(), activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(activity.getMyPhotoUrlIs()), ".png");
                                        activity.setMyPhotoUrlIs("");
                                        activity.dismissMyDialog();
                                    }
                                }
                            } else {
                                // There is no sidecar, so this is a single-media post, handled the
                                // same way as one child above.
                                boolean isVideo = modelInstagramResponse.getModelGraphshortcode().getShortcode_media().isIs_video();
                                activity.setMyInstaUsername(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getOwner().getUsername() + "_");
                                if (isVideo) {
                                    activity.setMyVideoUrlIs(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getVideo_url());

                                    com.bumptech.glide.DownloadStarter.startDownload(activity, activity.getMyVideoUrlIs(), activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(activity.getMyVideoUrlIs()), ".mp4");
                                    activity.dismissMyDialog();
                                    activity.setMyVideoUrlIs("");
                                } else {
                                    ModelDispRes lastResource = (ModelDispRes) modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().get(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().size() - 1);
                                    activity.setMyPhotoUrlIs(lastResource.getSrc());
                                    com.bumptech.glide.DownloadStarter.startDownload(activity, activity.getMyPhotoUrlIs(), activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(activity.getMyPhotoUrlIs()), ".png");
                                    activity.dismissMyDialog();
                                    activity.setMyPhotoUrlIs("");
                                }
                            }
                        } else {
                            // A null parse result posts a message runnable instead of downloading
                            // anything.
                            activity.runOnUiThread(new MessageRunnable(activity, 27));
                            activity.dismissMyDialog();
                        }
                    } catch (Exception e) {
                        try {
                            System.err.println("workkkkkkkkk 4");

                            // Any exception during parsing or downloading retries the link through
                            // the activity's other download method, passing an empty second
                            // argument.
                            activity.downloadInstagramImageOrVideodata(str, "");
                        } catch (Exception e2) {
                            // If the retry also throws, the dialog is dismissed and a message
                            // runnable is posted. If even that fails, an exception runnable
                            // carrying the error is posted instead.
                            try {
                                e2.printStackTrace();
                                String errorMessage = "response1122334455 exe 1:   " + e2.getLocalizedMessage();
                                System.out.println((Object) errorMessage);
                                activity.dismissMyDialog();
                                System.err.println("workkkkkkkkk 5.1");
                                e2.printStackTrace();
                                activity.runOnUiThread(new MessageRunnable(activity, 28));

                            } catch (Exception e3) {
                                e3.printStackTrace();
                                activity.runOnUiThread(new ExceptionRunnable(activity, e3, 0));
                            }
                        }
                    }
                }
                return;
            default:
                try {
                    Type type = new InstaWithLoginTypeToken().getType();
                    ModelInstaWithLogin modelInstagramResponse;
                    // The body is cast to a Gson JsonElement; any other body type throws
                    // ClassCastException into the catch below.
                    modelInstagramResponse = new Gson().fromJson((JsonElement) response.body(), type);
                    // Only the first item is read. An empty or null items list throws here, before
                    // any download starts.
                    String message = "workkkkk777 " + ((Item) modelInstagramResponse.getItems().get(0)).getCode();
                    System.out.println((Object) message);

                    if (((Item) modelInstagramResponse.getItems().get(0)).getMediaType() == 8) {
                        //swipped post
                        activity.setMyInstaUsername(((Item) modelInstagramResponse.getItems().get(0)).getUser().getUsername() + "_");
                        // Each carousel entry is handled on its own: media type 2 takes its first
                        // video version, and any other type takes its first image candidate.
                        List<CarouselMedia> carouselMedias = ((Item) modelInstagramResponse.getItems().get(0)).getCarouselMedia();
                        int count = carouselMedias.size();

                        for (int i3 = 0; i3 < count; ++i3) {
                            if (carouselMedias.get(i3).getMediaType() == 2) {
                                activity.setMyVideoUrlIs(carouselMedias.get(i3).getVideoVersions().get(0).geturl());
                                com.bumptech.glide.DownloadStarter.startDownload(activity, activity.getMyVideoUrlIs(), activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(activity.getMyVideoUrlIs()), ".mp4");
                                activity.dismissMyDialog();
                                activity.setMyVideoUrlIs("");
                            } else {
                                Candidate candidate = carouselMedias.get(i3).getImageVersions2().getCandidates().get(0);
                                activity.setMyPhotoUrlIs(candidate.geturl());
                                com.bumptech.glide.DownloadStarter.startDownload(activity, activity.getMyPhotoUrlIs(), activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(activity.getMyPhotoUrlIs()), ".png");
                                activity.setMyPhotoUrlIs("");
                                activity.dismissMyDialog();
                            }
                        }

                    } else {
                        // For a non-carousel item the same rule applies: type 2 downloads the
                        // first video version, and anything else downloads the first image
                        // candidate.
                        Item item = modelInstagramResponse.getItems().get(0);
                        activity.setMyInstaUsername(modelInstagramResponse.getItems().get(0).getUser().getUsername() + "_");

                        if (item.getMediaType() == 2) {
                            activity.setMyVideoUrlIs(item.getVideoVersions().get(0).geturl());
                            com.bumptech.glide.DownloadStarter.startDownload(activity, activity.getMyVideoUrlIs(), activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(activity.getMyVideoUrlIs()), ".mp4");
                            activity.dismissMyDialog();
                            activity.setMyVideoUrlIs("");
                        } else {
                            Candidate candidate = item.getImageVersions2().getCandidates().get(0);
                            activity.setMyPhotoUrlIs(candidate.geturl());
                            com.bumptech.glide.DownloadStarter.startDownload(activity, activity.getMyPhotoUrlIs(), activity.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(activity.getMyPhotoUrlIs()), ".png");
                            activity.dismissMyDialog();
                            activity.setMyPhotoUrlIs("");
                        }
                    }

                } catch (Exception e) {
                    // A failure in this mode leads to a second attempt that uses a stored session,
                    // if one exists.
                    System.err.println("workkkkkkkkk 5nn errrr " + e.getMessage());
                    try {
                        System.err.println("workkkkkkkkk 4");
                        // retry with the saved session cookie when one is stored
                        ModelInstagramPref modelInstagramPref = new InstaPrefsReader(activity).getPreference();
                        // The stored user id must be non-null, must not equal the sentinel
                        // "oopsDintWork", and must not be empty. Otherwise the dialog closes and a
                        // message runnable is posted.
                        if (modelInstagramPref != null && modelInstagramPref.getPREFERENCE_USERID() != null && !modelInstagramPref.getPREFERENCE_USERID().equals("oopsDintWork") && !modelInstagramPref.getPREFERENCE_USERID().equals("")) {
                            System.err.println("workkkkkkkkk 5.2");

                            // The cookie header is built from the stored values; for example, id
                            // 42 and session xyz give "ds_user_id=42; sessionid=xyz".
                            activity.downloadInstagramImageOrVideodata_old(str, "ds_user_id=" + modelInstagramPref.getPREFERENCE_USERID() + "; sessionid=" + modelInstagramPref.getPREFERENCE_SESSIONID());
                        } else {
                            activity.dismissMyDialog();

                            System.err.println("workkkkkkkkk 5.1");
                            e.printStackTrace();
                            activity.runOnUiThread(new ErrorMessageRunnable(activity, 10));

                        }
                    } catch (Exception exx) {
                        // Nested catches post different message runnables depending on which step
                        // failed. The innermost one also covers an exception thrown by dismissing
                        // the dialog.
                        try {
                            activity.dismissMyDialog();

                            System.err.println("workkkkkkkkk 5.1");
                            exx.printStackTrace();

                            activity.runOnUiThread(new ErrorMessageRunnable(activity, 11));
                        } catch (Exception exxx) {
                            exxx.printStackTrace();

                            activity.runOnUiThread(new ErrorMessageRunnable(activity, 12));
                        }
                    }
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {

        // A transport failure only logs, dismisses the dialog and posts a message runnable. In
        // mode 0 these steps sit inside a try, so an exception there is only printed.
        switch (mode) {
            case 0:
                try {

                    String message = "response1122334455:   Failed0" + throwable.getMessage();
                    System.out.println((Object) message);
                    activity.dismissMyDialog();

                    activity.runOnUiThread(new MessageRunnable(activity, 26));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                System.out.println((Object) "response1122334455:   Failed0");
                activity.dismissMyDialog();
                activity.runOnUiThread(new ErrorMessageRunnable(activity, 13));

        }

    }

}
