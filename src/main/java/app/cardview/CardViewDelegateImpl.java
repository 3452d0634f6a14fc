package app.cardview;

import AppState.DownloadUtils;

import app.dispatch2.StringLogger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.nJH_2;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.UPT7_2;

import com.androidnetworking.error.ANError;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.onesignal.COMK_2;
import com.onesignal.FCMBroadcastReceiver;
import com.onesignal.comP_2;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.models.instawithlogin.CarouselMedia;
import com.belnerix.okallvideodownloader.models.instawithlogin.Item;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstaWithLogin;
import com.belnerix.okallvideodownloader.webservices.DownloadVideosMain;

import app.html.HtmlElement;
import app.html.HtmlNode;

import app.callbacks.MessageRunnable;
import app.callbacks.InstaWithLoginModelToken;
import app.ads.VideoRequest;
import app.logging.LoggingInterceptor;
import app.network.StoriesCallback;
import app.support.PreferenceUtil;
import app.support.RequestData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.COH1_2;
import okhttp3.COm2_2;
import okhttp3.CoM9_2;
import okhttp3.cOB1_2;
import okhttp3.coI2_2;
import okhttp3.internal.connection.coJ_2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements several unrelated callback interfaces. The CardView methods ignore kind and owner and
 * work only on requestData.drawable, which must be a ListEventHandler. The other methods switch on
 * kind, and each kind expects a different runtime type for owner, or the cast throws
 * ClassCastException.
 */
public class CardViewDelegateImpl implements CardViewOperations, UPT7_2, COMK_2, StoriesCallback {
    /**
     * Fixed at construction. It picks the branch in every switch, so the owner passed in must
     * match the type that branch casts to.
     */
    public final int kind;

    public final Object owner;
 
    @Override
    public void releaseResources(RequestData requestData) {
    }

    @Override
    public float getMinWidth(RequestData requestData) {
        // The minimum width is two horizontal shadow insets plus two corner allowances. With
        // maxElevation 4, shadowSize 2 and cornerRadius 8 this gives (6 + 2) * 2 + max(4, 8 + 2 +
        // 3) * 2 = 42.
        ListEventHandler delegateView2 = (ListEventHandler)(ListEventHandler)requestData.drawable;
        return (delegateView2.maxElevation * 1.5f + delegateView2.shadowSize) * 2.0f
                + Math.max(delegateView2.maxElevation, delegateView2.cornerRadius + delegateView2.shadowSize + delegateView2.maxElevation * 1.5f / 2.0f) * 2.0f;
    }

    @Override
    public void setCardColor(RequestData requestData, ColorStateList colorStateList) {
        ListEventHandler delegateView = (ListEventHandler)(ListEventHandler)requestData.drawable;
        delegateView.setColor(colorStateList);
        delegateView.invalidateSelf();
    }

    @Override
    public float getMinHeight(RequestData requestData) {
        // Same shape as getMinWidth but without the 1.5 factor. With maxElevation 4, shadowSize 2
        // and cornerRadius 8 this gives (4 + 2) * 2 + max(4, 8 + 2 + 2) * 2 = 36.
        ListEventHandler delegateView2 = (ListEventHandler)(ListEventHandler)requestData.drawable;
        return (delegateView2.maxElevation + delegateView2.shadowSize) * 2.0f
                + Math.max(delegateView2.maxElevation, delegateView2.cornerRadius + delegateView2.shadowSize + delegateView2.maxElevation / 2.0f) * 2.0f;
    }

    @Override
    public void setElevation(RequestData requestData, float f) {
        ListEventHandler delegateView = (ListEventHandler)(ListEventHandler)requestData.drawable;
        // Keeps the drawable's current elevation as the first argument and puts the new value
        // second. Padding is recomputed afterwards because the minimum sizes depend on the
        // drawable's dimensions.
        delegateView.setDimensions(delegateView.elevation, (float)f);
        updatePadding(requestData);
    }

    @Override
    public void setMaxElevation(RequestData requestData, float f) {
        ListEventHandler delegateView = (ListEventHandler)(ListEventHandler)requestData.drawable;
        // Argument order is the reverse of setElevation: the new value goes first and the current
        // elevation is kept second.
        delegateView.setDimensions((float)f, delegateView.elevation);
    }

    /**
     * Kind 0 measures on the horizontal axis, from left and leftMargin. Any other kind uses top
     * and topMargin. The view's layout params must be androidx.recyclerview.widget.comP_2.
     */
    public int getLeftOffset(View view) {
        switch (kind) {
            case 0: {
                ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.comP_2) view.getLayoutParams();
                int left = view.getLeft() - ((androidx.recyclerview.widget.COMK_2) owner).PRn(view);
                int i = layoutParams.leftMargin;
                return left - i; 
            }
            default: {
                ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.comP_2) view.getLayoutParams();
                int d = view.getTop() - ((androidx.recyclerview.widget.COMK_2) owner).CoM9(view);
                int i = layoutParams.topMargin;
                return d - i;
            }
        }
    }

    @Override
    public void setRadius(RequestData requestData, float f) {
        ListEventHandler delegateView = (ListEventHandler)(ListEventHandler)requestData.drawable;
        // A negative radius is rejected before anything changes.
        if (f < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + f + ". Must be >= 0");
        }
        // Rounds half up to a whole pixel, so 3.4 becomes 3 and 3.5 becomes 4.
        f = (float) ((int) (0.5f + f));
        // The drawable is only marked dirty and redrawn when the rounded value actually differs.
        if (delegateView.cornerRadius != f) {
            delegateView.cornerRadius = f;
            delegateView.dirty = true;
            delegateView.invalidateSelf();
        }
        updatePadding(requestData);
    }

    /**
     * Kind 0 returns coVde minus pRN(). Any other kind returns CoB minus prN(). Both read from the
     * owner.
     */
    public int getAvailableSpace() {
        switch (kind) {
            case  0:  {
                return ((androidx.recyclerview.widget.COMK_2) this.owner).coVde - ((androidx.recyclerview.widget.COMK_2) this.owner).pRN();
            }
            default: {
               return   ((androidx.recyclerview.widget.COMK_2) this.owner).CoB - ((androidx.recyclerview.widget.COMK_2) this.owner).prN();
            }
        }
    }

    @Override
    public ColorStateList getBackgroundColor(RequestData requestData) {
        ListEventHandler forTranscoding2 = (ListEventHandler)(ListEventHandler)requestData.drawable;
        return forTranscoding2.colors;
    }

    @Override
    public void initialize(RequestData requestData, Context context, ColorStateList colorStateList, float f, float f2, float f3) {
        // The drawable must be stored in requestData before updatePadding runs, because
        // updatePadding and the min-size getters read it back from there.
        ListEventHandler shadowDrawable = new ListEventHandler(context.getResources(), colorStateList, f, f2, f3);
        // Copies the card's current overlap setting into the new drawable. Without this, the first
        // draw would use the drawable's own default.
        shadowDrawable.preventCornerOverlap = ((CardView) requestData.cardView).getPreventCornerOverlap();
        shadowDrawable.invalidateSelf();
        requestData.drawable = shadowDrawable;
        ((CardView) requestData.cardView).setBackgroundDrawable(shadowDrawable);
        updatePadding(requestData);
    }

    @Override
    public void updatePadding(RequestData requestData) {
        // The drawable decides the padding, and the card receives it through
        // requestData.setPadding.
        Rect rect = new Rect();
        ((ListEventHandler)(ListEventHandler)requestData.drawable).getPadding(rect);
        // The sizes are rounded up so the shadow is never clipped. For example, 35.2 becomes 36.
        int ceil = (int) Math.ceil((double) getMinHeight(requestData));
        int ceil2 = (int) Math.ceil((double) getMinWidth(requestData));
        CardView cardView = (CardView) requestData.cardView;
        // The card's minimum sizes are only raised here, never lowered.
        if (ceil > cardView.COR) {
            CardView.YhZ((CardView) requestData.cardView, ceil);
        }
        CardView cardView2 = (CardView) requestData.cardView;
        if (ceil2 > cardView2.coVde) {
            CardView.YhXde((CardView) requestData.cardView, ceil2);
        }
        requestData.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void updatePreventCornerOverlap(RequestData requestData) {
        ListEventHandler forTranscoding2 = (ListEventHandler)(ListEventHandler)requestData.drawable;
        forTranscoding2.preventCornerOverlap = ((CardView) requestData.cardView).getPreventCornerOverlap();
        forTranscoding2.invalidateSelf();
        updatePadding(requestData);
    }

    @Override
    public float getMaxElevation(RequestData requestData) {
        return ((ListEventHandler)(ListEventHandler)requestData.drawable).maxElevation;
    }

    /**
     * Mirrors getLeftOffset. Kind 0 uses right and rightMargin, and any other kind uses bottom and
     * bottomMargin. The owner's per-view value is added here rather than subtracted.
     */
    public int getRightOffset(View view) {
        switch (kind) {
            case 0: {
                final ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.comP_2) view.getLayoutParams();
                int right = view.getRight() 
                + ((androidx.recyclerview.widget.COMK_2) owner).COm2(view);
                int i = layoutParams.rightMargin;
                return right + i;
            }
            default: {
                final ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.comP_2) view.getLayoutParams();
                int bottom = view.getBottom()
                 + ((androidx.recyclerview.widget.COMK_2) owner).nJY(view);
                int i = layoutParams.bottomMargin;
                return bottom + i;
            }
        }
    }

    @Override
    public float getElevation(RequestData requestData) {
        return ((ListEventHandler)requestData.drawable).elevation;
    }

    @Override
    public float getCornerRadius(RequestData requestData) {
        return ((ListEventHandler)requestData.drawable).cornerRadius;
    }

    /**
     * The owner's required type depends on kind and on which callback will be invoked.
     */
    public  CardViewDelegateImpl(Object local, int kind) {
        this.kind = kind;
        this.owner = local;
    }

    /**
     * Kind 0 with a RectF owner. This is only usable for the drawable-based CardView methods,
     * because every other method casts owner to something else.
     */
    public CardViewDelegateImpl() {
        this.kind = 0;
        this.owner = new RectF();
    }

    @Override
    public  void EJFgt(final comP_2 comP) {
        // Kind 0 expects owner to be an FCMBroadcastReceiver. Every other kind ignores this
        // callback.
        switch (kind) {
            case 0: {
                BroadcastReceiver receiver = (FCMBroadcastReceiver) owner;
                int i = FCMBroadcastReceiver.aux;
                // A null notification, or one with both flags false, lets the broadcast continue
                // with result code -1. Otherwise an ordered broadcast is also aborted.
                if (comP == null || (!comP.Ahx && !comP.YhZ)) {
                    // The result code and abort are only touched for ordered broadcasts.
                    if (receiver.isOrderedBroadcast()) {
                        receiver.setResultCode(-1);
                    }
                } else {
                    if (receiver.isOrderedBroadcast()) {
                        receiver.abortBroadcast();
                        receiver.setResultCode(-1);
                    }
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public  void onError(ANError aNError) {
        switch (kind) {
            case  0: {
                System.out.println(StringLogger.concat("myresponseis111 exp ", aNError.getMessage()));
                // Kind 0 expects owner to be a MainActivityNewUi. The dialog is dismissed first,
                // then the message is posted to the UI thread because this callback may arrive off
                // it.
                final MainActivityNewUi main = ((MainActivityNewUi) owner);
                main.dismissMyDialog();
                main.runOnUiThread(
                new MessageRunnable(
                main,
                25
                ));
                return;
            }
            case 1: 
                System.out.println("myresponseis111 exp2 " + aNError.getMessage());
                DownloadVideosMain.onDownloadFailed();
                return;
            case 2:
                System.out.println("reccccc VVKK1 error " + aNError.aux());
                DownloadVideosMain.onDownloadFailed();
                return;
            case 3:
                aNError.printStackTrace();
                DownloadVideosMain.onDownloadFailed();
                return;
            default: 
                aNError.printStackTrace();
                DownloadVideosMain.onDownloadFailed();
                return;
        }
    }

    @Override
    public void onResponse(final JSONObject response) {
        switch (kind) {
             case 3:
                 System.out.println("wojfdjhfdjh " + response);
                 try { 
                     DownloadVideosMain.hideProgress();
                     ((com.belnerix.okallvideodownloader.webservices.VideoUrlHolder) owner).url = response.getJSONObject("data").getString("mp4_url");
                    // Removes the size suffix, so "clip_r4_wmj_480.mp4" becomes "clip.mp4".
                    // String.replace changes every occurrence, not just the last one.
                    String replace = ((com.belnerix.okallvideodownloader.webservices.VideoUrlHolder) owner).url.replace("_r4_wmj_480.mp4", ".mp4");
                     String filrname = "joshvideo_" + System.currentTimeMillis();
                     String finalMp4Url = replace;
                     com.bumptech.glide.YJN.cOB1(DownloadVideosMain.activity, finalMp4Url,filrname, ".mp4");
                     ((com.belnerix.okallvideodownloader.webservices.VideoUrlHolder) owner).url = "";
                 } catch (Exception e) {
                     System.out.println("myresponseis111 exp1 " + e.getMessage());
                     DownloadVideosMain.hideProgress();
                     e.printStackTrace();
                     DownloadVideosMain.activity.runOnUiThread(
                           new com.google.android.datatransport.runtime.scheduling.jobscheduling.aux_2(
                            14
                         ));
                 }
                return;
            case 1: {
                System.out.println("youtube4kdownloader wojfdjhfdjhtik yyyy " + response);
                try {
                    DownloadVideosMain.hideProgress();
                    // Kind 1 expects owner to be a VideoRequest. The last entry of av is taken. An
                    // empty array asks for index -1, which throws and goes to the fallback below.
                    final JSONObject data = new JSONObject(response.toString()).getJSONObject("data");
                    final JSONArray av = data.getJSONArray("av");
                    String string2 = av.getJSONObject(av.length() - 1).getString("url");
                    com.bumptech.glide.YJN.cOB1(
                    (Activity)
                    ((VideoRequest) owner).activity,
                    string2, "Tiktok_" + System.currentTimeMillis(),".mp4");
                } catch (Exception ex) {
                    // Fall back to scraping the download page for the video link
                    try
                    {
                        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(DownloadVideosMain.activity));
                        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(0);
                        loggingInterceptor.level = 4;
                        cOB1_2 clientBuilder = new cOB1_2();
                        clientBuilder.coJ = cookieJar;
                        clientBuilder.aux(loggingInterceptor);
                        TimeUnit unit = TimeUnit.SECONDS;
                        clientBuilder.Ahx(10L, unit);
                        clientBuilder.YhXde(10L, unit);
                        clientBuilder.ahx(30L, unit);
                        COH1_2 client = new COH1_2(clientBuilder);
                        COm2_2 formBuilder = new COm2_2(0);
                        formBuilder.ahx(CoM9_2.YJN);
                        formBuilder.aux("id", "" + (String) ((VideoRequest) owner).id);
                        formBuilder.aux("locale", "en");
                        formBuilder.aux("gc", "0");
                        formBuilder.aux("tt", "0");
                        formBuilder.aux("ts", "0");
                        CoM9_2 formBody = formBuilder.Ahx();
                        coI2_2 requestBuilder = new coI2_2();
                        requestBuilder.YJN("https://tiktokdownload.online/abc?url=dl");
                        requestBuilder.YhZ("POST", formBody);
                        requestBuilder.aux("content-type", "application/x-www-form-urlencoded; charset=UTF-8");
                        requestBuilder.aux("hx-current-url", "https://tiktokdownload.online/");
                        requestBuilder.aux("hx-request", "true");
                        requestBuilder.aux("hx-target", "target");
                        requestBuilder.aux("hx-trigger", "_gcaptcha_pt");
                        requestBuilder.aux("origin", "https://tiktokdownload.online");
                        requestBuilder.aux("referer", "https://tiktokdownload.online/");
                        requestBuilder.aux("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36");
                        nJH_2 request = requestBuilder.Ahx();
                        okhttp3.ComN_2 responseBody = FirebasePerfOkHttpClient.execute(new coJ_2(client, request, false)).COX;
                        Objects.requireNonNull(responseBody);
                        String bodyas = responseBody.pRnki();
                        System.out.println("myresponseis111 temp res: " + bodyas);
                        HtmlElement document = PreferenceUtil.parse(bodyas);
                        List<String> arrayList = new ArrayList<>();
                        // Keeps only tiktokcdn links longer than 150 characters and skips store
                        // and ssscdn links. The first one kept is downloaded.
                        Iterator iterator = document.select("a").iterator();
                        while (iterator.hasNext()) {
                            HtmlNode element = (HtmlElement) iterator.next();
                            if (!element.attr( "href").contains("https://play.google.com") && !element.attr( "href").contains("https://ssscdn.io/tiktokdownload/a/") 
                            ) {
                            if (element.attr("href").contains("tiktokcdn") ) {
                                if(element.attr("href").length()>150) {
                                    arrayList.add(element.attr("href"));
                                System.out.println("myresponseis111 testing tiktok: " + (element.attr("href")));
                            }
                        }
                        }
                    }
                        DownloadVideosMain.hideProgress();
                        // Blocks the calling thread for half a second before the download starts.
                        Thread.sleep(500);
                        // Throws if no link matched. The catch below then reports the failure.
                        String string3 = arrayList.get(0);
                        com.bumptech.glide.YJN.cOB1(
                        (Activity) ((VideoRequest) owner).activity,
                        string3, "Tiktok_" + System.currentTimeMillis(),".mp4");
                    }
                    catch (Exception e) {
                        System.out.println("myresponseis111 exp2 " + e.getMessage());
                        DownloadVideosMain.onDownloadFailed();
                    }
                }
                return;
            }
            case 2:
                System.out.println("reccccc VVKK1 " + response);
                // Kind 2 expects owner to be a String, which is passed through unchanged.
                String e1 = (String) owner;
                DownloadVideosMain.parseCalldlApisDataData(response, e1, true);
                return;
            case 0: {
                System.out.println("myresponseis111 eeee " + response.toString());
                try {
                    MainActivityNewUi mainActivityNewUi = (MainActivityNewUi) owner;
                    ModelInstaWithLogin modelGetInstapostUrl = (ModelInstaWithLogin) new Gson().fromJson(response.toString(), new InstaWithLoginModelToken().type);
                    // Only the first item is used. An empty items list throws and ends in the
                    // catch below, which dismisses the dialog.
                    String code = modelGetInstapostUrl.getItems().get(0).getUser().getUsername();
                    Item modelGetEdgetoNode = modelGetInstapostUrl.getItems().get(0);
                    // Media type 8 is a carousel of several items
                    if (modelGetInstapostUrl.getItems().get(0).getMediaType() == 8) {
                        // A carousel downloads every child. Media type 2 is saved as the first
                        // video version in .mp4. Anything else is saved as the first image
                        // candidate in .png.
                        List<CarouselMedia> carouselMedia = modelGetInstapostUrl.getItems().get(0).getCarouselMedia();
                        for (int i = 0; i < carouselMedia.size(); i++) {
                           if(carouselMedia.get(i).getMediaType()==2){
                                mainActivityNewUi.setMyVideoUrlIs(carouselMedia.get(i).getVideoVersions().get(0).geturl());
                                // The file name is the username followed by the name derived from
                                // the URL.
                                com.bumptech.glide.YJN.cOB1(mainActivityNewUi, mainActivityNewUi.getMyVideoUrlIs(),code+DownloadUtils.nameFromUrl(mainActivityNewUi.getMyVideoUrlIs()),".mp4");
                                mainActivityNewUi.setMyVideoUrlIs("");
                        }
                    else
                        {
                            mainActivityNewUi.setMyPhotoUrlIs(carouselMedia.get(i).getImageVersions2().getCandidates().get(0).geturl());
                            com.bumptech.glide.YJN.cOB1(mainActivityNewUi, mainActivityNewUi.getMyPhotoUrlIs(), code+DownloadUtils.nameFromUrl(mainActivityNewUi.getMyPhotoUrlIs()),".png");
                            mainActivityNewUi.setMyPhotoUrlIs("");
                    mainActivityNewUi.dismissMyDialog();
                        }
                    }
                    }
                    else {
                        // A single post follows the same rule: media type 2 is a video and
                        // anything else is an image.
                        if (modelGetEdgetoNode.getMediaType() == 2) {
                                mainActivityNewUi.setMyVideoUrlIs(modelGetEdgetoNode.getVideoVersions().get(0).geturl());
                                com.bumptech.glide.YJN.cOB1(mainActivityNewUi, mainActivityNewUi.getMyVideoUrlIs(), code+DownloadUtils.nameFromUrl(mainActivityNewUi.getMyVideoUrlIs()),".mp4");
                                mainActivityNewUi.setMyVideoUrlIs("");
                        } else {
                            mainActivityNewUi.setMyPhotoUrlIs(modelGetEdgetoNode.getImageVersions2().getCandidates().get(0).geturl());
                                com.bumptech.glide.YJN.cOB1(mainActivityNewUi, mainActivityNewUi.getMyPhotoUrlIs(), code+DownloadUtils.nameFromUrl(mainActivityNewUi.getMyPhotoUrlIs()),".png");
                   mainActivityNewUi.dismissMyDialog();
                                mainActivityNewUi.setMyPhotoUrlIs("");
                      }   
                    }
                    // Reached on every successful path, so the dialog is closed even when the
                    // branch above already closed it.
                    mainActivityNewUi.dismissMyDialog();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(StringLogger.concat("myresponseis111 try exp ", e.getMessage()));
                    // Any parse or index failure dismisses the dialog and posts message 24 on the
                    // UI thread.
                    MainActivityNewUi mainActivityNewUi2 = (MainActivityNewUi) owner;
                    mainActivityNewUi2.dismissMyDialog();
                     mainActivityNewUi2.runOnUiThread(
                           new MessageRunnable(
                            mainActivityNewUi2,
                            24
                        ));
                }
                return;
            }
            default: {
                System.out.println("wojfdjhfdjh " + response);
                try {
                    // Other kinds read datas[0].mp4Url. An empty or missing array throws, and the
                    // failure is reported below.
                    DownloadVideosMain.videoUrl = response.getJSONArray("datas").getJSONObject(0).getString("mp4Url");
                    System.out.println("myresponseis111 list_of_qualities" + DownloadVideosMain.videoUrl);
                    String fileName = "snackvideo_" + System.currentTimeMillis();
                    com.bumptech.glide.YJN.cOB1(DownloadVideosMain.activity, DownloadVideosMain.videoUrl, fileName, ".mp4");
                    DownloadVideosMain.videoUrl = "";
                    DownloadVideosMain.hideProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadVideosMain.onDownloadFailed();
                }
                return;
            }
        }
    }

    @Override
    public void initializeStatic() {
        // Installs a fresh kind 2 instance whose owner is this object, replacing any previous
        // helper.
        ListEventHandler.helper = new CardViewDelegateImpl( this,2);
    }

}
