package fbmodels;

import android.os.Environment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * One item of a friend's Facebook story: a video or a photo, with its thumbnail. Saved as
 * "Facebook_story_<id>" + .mp4 / .jpg in the app's download folder, which getFilePath gives.
 */
public class FbStoryModel {
    public String id;
    public String url;
    public String thumbnail;
    public boolean video;

    public String getFileName() {
        return "Facebook_story_" + id;
    }

    public String getExtension() {
        return video ? ".mp4" : ".jpg";
    }

    /**
     * Example: id 42 for a video gives Download/InstaStory/Facebook_story_42.mp4, the folder
     * ScanTask mode 1 lists.
     */
    public String getFilePath() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return new File(folder, "InstaStory/" + getFileName() + getExtension()).getPath();
    }

    /** The items of a story bucket: {"stories":[{"id","type":"video"|"photo","url","thumbnail"}]}. */
    public static ArrayList<FbStoryModel> parseBulk(String json) throws Exception {
        JSONArray stories = new JSONObject(json).getJSONArray("stories");
        ArrayList<FbStoryModel> list = new ArrayList<>();
        for (int i = 0; i < stories.length(); i++) {
            JSONObject story = stories.getJSONObject(i);
            FbStoryModel model = new FbStoryModel();
            // getString throws on a missing id or url, so parseBulk fails as a whole rather than
            // skipping that item.
            model.id = story.getString("id");
            model.url = story.getString("url");
            model.thumbnail = story.optString("thumbnail", model.url);
            // A missing type, or any type other than "video", reads as a photo and saves as .jpg.
            model.video = "video".equals(story.optString("type"));
            list.add(model);
        }
        return list;
    }
}
