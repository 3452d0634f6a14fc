/*
 * Serves two unrelated roles chosen by the kind fixed at construction: edge and space measurements
 * against a RecyclerView.LayoutManager owner, and a JSON request listener that turns a download
 * service's response into a file download. The same kind number means different things per method:
 * kind 0 is the horizontal axis in the layout methods but the post-model parser in onResponse.
 * Network branches share static state on DownloadVideosMain (activity, videoUrl, progress) or on a
 * MainActivityNewUi owner, setting a URL, reading it back for the download call, then clearing it.
 */
package app.cardview;

import utils.DownloadUtils;

import app.dispatch2.StringLogger;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.models.instawithlogin.CarouselMedia;
import com.belnerix.okallvideodownloader.models.instawithlogin.Item;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstaWithLogin;
import com.belnerix.okallvideodownloader.webservices.DownloadVideosMain;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.callbacks.MessageRunnable;
import app.callbacks.InstaWithLoginModelToken;
import app.ads.VideoRequest;
import okhttp3.logging.HttpLoggingInterceptor;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements several unrelated callbacks. The methods switch on
 * kind, and each kind expects a different runtime type for owner, or the cast throws
 * ClassCastException.
 */
public class CardViewDelegateImpl implements JSONObjectRequestListener {
    /**
     * Read by every method's switch; never changes after construction, so one instance always
     * takes the same branch of each method.
     */
    public final int kind;

    /**
     * Set once by a constructor and cast on each use to whatever type the running branch needs.
     */
    public final Object owner;

    /**
     * Kind 0 measures on the horizontal axis, from left and leftMargin. Any other kind uses top
     * and topMargin. The view's layout params must be RecyclerView.LayoutParams.
     */
    public int getLeftOffset(View view) {
        // Returns the outer start edge including decoration and margin; e.g. left 40, left
        // decoration 8, leftMargin 4 gives 40 - 8 - 4 = 28.
        switch (kind) {
            case 0: {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Decoration width comes from the owning LayoutManager, so item decorations are
                // counted as part of the item's footprint.
                int left = view.getLeft() - ((RecyclerView.LayoutManager) owner).getLeftDecorationWidth(view);
                int margin = layoutParams.leftMargin;
                return left - margin; 
            }
            default: {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int top = view.getTop() - ((RecyclerView.LayoutManager) owner).getTopDecorationHeight(view);
                int margin = layoutParams.topMargin;
                return top - margin;
            }
        }
    }

    /**
     * Kind 0 returns getWidth() minus getPaddingRight(). Any other kind returns getHeight() minus
     * getPaddingBottom(). Both read from the owner.
     */
    public int getAvailableSpace() {
        // The result is the coordinate where the padded content area ends, not its size: width
        // 1080 with paddingRight 32 gives 1048.
        switch (kind) {
            case  0:  {
                return ((RecyclerView.LayoutManager) this.owner).getWidth() - ((RecyclerView.LayoutManager) this.owner).getPaddingRight();
            }
            default: {
               return   ((RecyclerView.LayoutManager) this.owner).getHeight() - ((RecyclerView.LayoutManager) this.owner).getPaddingBottom();
            }
        }
    }

    /**
     * Mirror of getLeftOffset: kind 0 measures the right edge, other kinds the bottom, adding
     * decoration and margin outward; e.g. right 200, decoration 8, rightMargin 4 gives 212. Layout
     * params must be RecyclerView.LayoutParams.
     */
    public int getRightOffset(View view) {
        switch (kind) {
            case 0: {
                final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int right = view.getRight() 
                + ((RecyclerView.LayoutManager) owner).getRightDecorationWidth(view);
                int margin = layoutParams.rightMargin;
                return right + margin;
            }
            default: {
                final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int bottom = view.getBottom()
                + ((RecyclerView.LayoutManager) owner).getBottomDecorationHeight(view);
                int margin = layoutParams.bottomMargin;
                return bottom + margin;
            }
        }
    }

    /**
     * Stores both arguments unchecked; a wrong owner type for the kind only fails when the
     * matching branch runs.
     */
    public  CardViewDelegateImpl(Object target, int kind) {
        this.kind = kind;
        this.owner = target;
    }

    /**
     * Defaults to kind 0 with a new RectF as owner.
     */
    public CardViewDelegateImpl() {
        this.kind = 0;
        this.owner = new RectF();
    }

    @Override
    public  void onError(ANError aNError) {
        // Kind 0 reports through the activity's dialog and message; every other kind only differs
        // in what it logs before DownloadVideosMain.onDownloadFailed.
        switch (kind) {
            case  0: {
                System.out.println(StringLogger.concat("myresponseis111 exp ", aNError.getMessage()));
                final MainActivityNewUi main = ((MainActivityNewUi) owner);
                // The dialog is dismissed before the message is posted, so the user sees the
                // message without the progress dialog.
                main.dismissMyDialog();
                // Posted through runOnUiThread so the MessageRunnable runs on the activity's UI
                // thread; code 25 here, while a failed parse in onResponse uses 24.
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
                System.out.println("reccccc VVKK1 error " + aNError.getErrorDetail());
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
             // Kind 3 reads data.mp4_url into the owner's url field, then downloads a rewritten
             // copy.
             case 3:
                 System.out.println("wojfdjhfdjh " + response);
                 try { 
                     DownloadVideosMain.hideProgress();
                     ((com.belnerix.okallvideodownloader.webservices.VideoUrlHolder) owner).url = response.getJSONObject("data").getString("mp4_url");
                    // Replaces the fixed suffix with a plain .mp4; e.g. "x/abc_r4_wmj_480.mp4"
                    // becomes "x/abc.mp4", and URLs without the suffix are unchanged.
                    String mp4Url = ((com.belnerix.okallvideodownloader.webservices.VideoUrlHolder) owner).url.replace("_r4_wmj_480.mp4", ".mp4");
                     // The millisecond timestamp keeps file names distinct between downloads.
                     String fileName = "joshvideo_" + System.currentTimeMillis();
                     com.bumptech.glide.DownloadStarter.startDownload(DownloadVideosMain.activity, mp4Url,fileName, ".mp4");
                     ((com.belnerix.okallvideodownloader.webservices.VideoUrlHolder) owner).url = "";
                 } catch (Exception e) {
                     System.out.println("myresponseis111 exp1 " + e.getMessage());
                     DownloadVideosMain.hideProgress();
                     e.printStackTrace();
                     // Posted on the activity's UI thread after progress is hidden; code 14 is the
                     // only failure signal for this kind.
                     DownloadVideosMain.activity.runOnUiThread(
                           new com.google.android.datatransport.runtime.scheduling.jobscheduling.DownloadFailedRunnable(
                            14
                         ));
                 }
                return;
            // Kind 1 first tries the JSON API; any exception, including parse errors, falls
            // through to scraping a download page.
            case 1: {
                System.out.println("youtube4kdownloader wojfdjhfdjhtik yyyy " + response);
                try {
                    DownloadVideosMain.hideProgress();
                    // Takes the last element of data.av; e.g. length 3 reads index 2, while an
                    // empty array reads index -1, which throws and triggers the fallback.
                    final JSONObject data = new JSONObject(response.toString()).getJSONObject("data");
                    final JSONArray av = data.getJSONArray("av");
                    String videoUrl = av.getJSONObject(av.length() - 1).getString("url");
                    com.bumptech.glide.DownloadStarter.startDownload(
                    ((VideoRequest) owner).activity,
                    videoUrl, "Tiktok_" + System.currentTimeMillis(),".mp4");
                } catch (Exception ex) {
                    // Fall back to scraping the download page for the video link
                    try
                    {
                        // Cookies persist through SharedPreferences of
                        // DownloadVideosMain.activity, so they carry over between fallback
                        // requests.
                        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(DownloadVideosMain.activity));
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        // BODY level logs full request and response bodies, including the scraped
                        // HTML.
                        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        clientBuilder.cookieJar(cookieJar);
                        clientBuilder.addInterceptor(loggingInterceptor);
                        TimeUnit unit = TimeUnit.SECONDS;
                        // Connect and read each time out after 10 seconds, write after 30.
                        clientBuilder.connectTimeout(10L, unit);
                        clientBuilder.readTimeout(10L, unit);
                        clientBuilder.writeTimeout(30L, unit);
                        OkHttpClient client = clientBuilder.build();
                        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                        formBuilder.setType(MultipartBody.FORM);
                        // The id comes from the VideoRequest owner; the other form fields are
                        // constants.
                        formBuilder.addFormDataPart("id", "" + ((VideoRequest) owner).id);
                        formBuilder.addFormDataPart("locale", "en");
                        formBuilder.addFormDataPart("gc", "0");
                        formBuilder.addFormDataPart("tt", "0");
                        formBuilder.addFormDataPart("ts", "0");
                        MultipartBody formBody = formBuilder.build();
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url("https://tiktokdownload.online/abc?url=dl");
                        requestBuilder.method("POST", formBody);
                        requestBuilder.addHeader("content-type", "application/x-www-form-urlencoded; charset=UTF-8");
                        requestBuilder.addHeader("hx-current-url", "https://tiktokdownload.online/");
                        requestBuilder.addHeader("hx-request", "true");
                        requestBuilder.addHeader("hx-target", "target");
                        requestBuilder.addHeader("hx-trigger", "_gcaptcha_pt");
                        requestBuilder.addHeader("origin", "https://tiktokdownload.online");
                        requestBuilder.addHeader("referer", "https://tiktokdownload.online/");
                        requestBuilder.addHeader("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36");
                        Request request = requestBuilder.build();
                        // A synchronous call, so the calling thread blocks until the response
                        // arrives or a timeout throws into the outer catch.
                        ResponseBody responseBody = FirebasePerfOkHttpClient.execute(client.newCall(request)).body();
                        // A null body throws NullPointerException, handled by the outer catch as a
                        // failed download.
                        Objects.requireNonNull(responseBody);
                        String pageHtml = responseBody.string();
                        System.out.println("myresponseis111 temp res: " + pageHtml);
                        Document document = Jsoup.parse(pageHtml);
                        List<String> links = new ArrayList<>();
                        // Keeps anchors whose href avoids both excluded hosts, contains the CDN
                        // marker and is over 150 characters; e.g. a matching 120-character link is
                        // skipped, a 200-character one kept.
                        Iterator iterator = document.select("a").iterator();
                        while (iterator.hasNext()) {
                            Element element = (Element) iterator.next();
                            if (!element.attr( "href").contains("https://play.google.com") && !element.attr( "href").contains("https://ssscdn.io/tiktokdownload/a/") 
                            ) {
                            if (element.attr("href").contains("tiktokcdn") ) {
                                if(element.attr("href").length()>150) {
                                    links.add(element.attr("href"));
                                System.out.println("myresponseis111 testing tiktok: " + (element.attr("href")));
                            }
                        }
                        }
                    }
                        // Progress is hidden before the download starts, then the thread waits 500
                        // ms.
                        DownloadVideosMain.hideProgress();
                        Thread.sleep(500);
                        // Uses the first collected link; an empty list throws
                        // IndexOutOfBoundsException, which the catch turns into onDownloadFailed.
                        String scrapedUrl = links.get(0);
                        com.bumptech.glide.DownloadStarter.startDownload(
                        ((VideoRequest) owner).activity,
                        scrapedUrl, "Tiktok_" + System.currentTimeMillis(),".mp4");
                    }
                    catch (Exception e) {
                        System.out.println("myresponseis111 exp2 " + e.getMessage());
                        DownloadVideosMain.onDownloadFailed();
                    }
                }
                return;
            }
            // Kind 2 carries the source URL as a String owner and hands parsing to
            // DownloadVideosMain with the flag true.
            case 2:
                System.out.println("reccccc VVKK1 " + response);
                String url = (String) owner;
                DownloadVideosMain.parseCalldlApisDataData(response, url, true);
                return;
            // Kind 0 parses the response into the post model and downloads every media entry of
            // the first item.
            case 0: {
                System.out.println("myresponseis111 eeee " + response.toString());
                try {
                    MainActivityNewUi mainActivityNewUi = (MainActivityNewUi) owner;
                    // The type token gives Gson the generic model type to build.
                    ModelInstaWithLogin postModel = (ModelInstaWithLogin) new Gson().fromJson(response.toString(), new InstaWithLoginModelToken().getType());
                    // An empty items list throws here, sending control to the catch that shows
                    // message 24.
                    String username = postModel.getItems().get(0).getUser().getUsername();
                    Item firstItem = postModel.getItems().get(0);
                    // Media type 8 is a carousel of several items
                    if (postModel.getItems().get(0).getMediaType() == 8) {
                        // Each child with media type 2 downloads its first video version as .mp4;
                        // every other child downloads its first image candidate as .png.
                        List<CarouselMedia> carouselMedia = postModel.getItems().get(0).getCarouselMedia();
                        for (int i = 0; i < carouselMedia.size(); i++) {
                           if(carouselMedia.get(i).getMediaType()==2){
                                // The activity field holds the URL only while the download call
                                // reads it back, then is cleared.
                                mainActivityNewUi.setMyVideoUrlIs(carouselMedia.get(i).getVideoVersions().get(0).geturl());
                                // The file name is the username followed by the name DownloadUtils
                                // derives from the URL.
                                com.bumptech.glide.DownloadStarter.startDownload(mainActivityNewUi, mainActivityNewUi.getMyVideoUrlIs(),username+DownloadUtils.fileNameFromUrl(mainActivityNewUi.getMyVideoUrlIs()),".mp4");
                                mainActivityNewUi.setMyVideoUrlIs("");
                        }
                    else
                        {
                            mainActivityNewUi.setMyPhotoUrlIs(carouselMedia.get(i).getImageVersions2().getCandidates().get(0).geturl());
                            com.bumptech.glide.DownloadStarter.startDownload(mainActivityNewUi, mainActivityNewUi.getMyPhotoUrlIs(), username+DownloadUtils.fileNameFromUrl(mainActivityNewUi.getMyPhotoUrlIs()),".png");
                            mainActivityNewUi.setMyPhotoUrlIs("");
                    // Runs once per image child here and once more after the branch, so the dialog
                    // may be dismissed several times for one response.
                    mainActivityNewUi.dismissMyDialog();
                        }
                    }
                    }
                    else {
                        // A single post uses the same rule as carousel children: type 2 is video,
                        // anything else is an image.
                        if (firstItem.getMediaType() == 2) {
                                mainActivityNewUi.setMyVideoUrlIs(firstItem.getVideoVersions().get(0).geturl());
                                com.bumptech.glide.DownloadStarter.startDownload(mainActivityNewUi, mainActivityNewUi.getMyVideoUrlIs(), username+DownloadUtils.fileNameFromUrl(mainActivityNewUi.getMyVideoUrlIs()),".mp4");
                                mainActivityNewUi.setMyVideoUrlIs("");
                        } else {
                            mainActivityNewUi.setMyPhotoUrlIs(firstItem.getImageVersions2().getCandidates().get(0).geturl());
                                com.bumptech.glide.DownloadStarter.startDownload(mainActivityNewUi, mainActivityNewUi.getMyPhotoUrlIs(), username+DownloadUtils.fileNameFromUrl(mainActivityNewUi.getMyPhotoUrlIs()),".png");
                   mainActivityNewUi.dismissMyDialog();
                                mainActivityNewUi.setMyPhotoUrlIs("");
                      }   
                    }
                    // Reached only when every download call in the branch returned normally.
                    mainActivityNewUi.dismissMyDialog();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(StringLogger.concat("myresponseis111 try exp ", e.getMessage()));
                    // The owner cast is repeated because the earlier variable is scoped to the try
                    // block.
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
            // Any kind not matched above, including negatives and values over 3, expects a datas
            // array and downloads the first entry's mp4Url.
            default: {
                System.out.println("wojfdjhfdjh " + response);
                try {
                    // Stored in the static DownloadVideosMain.videoUrl, which is shared with other
                    // callers and reset after the download call.
                    DownloadVideosMain.videoUrl = response.getJSONArray("datas").getJSONObject(0).getString("mp4Url");
                    System.out.println("myresponseis111 list_of_qualities" + DownloadVideosMain.videoUrl);
                    String fileName = "snackvideo_" + System.currentTimeMillis();
                    com.bumptech.glide.DownloadStarter.startDownload(DownloadVideosMain.activity, DownloadVideosMain.videoUrl, fileName, ".mp4");
                    DownloadVideosMain.videoUrl = "";
                    // Progress is hidden only after the download call here, unlike kind 3, which
                    // hides it first.
                    DownloadVideosMain.hideProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing array, empty array or missing key all end here as a failed
                    // download.
                    DownloadVideosMain.onDownloadFailed();
                }
                return;
            }
        }
    }

}
