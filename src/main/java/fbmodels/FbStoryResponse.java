package fbmodels;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.model.VideoEntry;

/**
 * The friends who have Facebook stories: {"buckets":[{"id","name","count","picture"}]}, each as a
 * VideoEntry (title = name, value = bucket id). parse gives null for an answer of another shape.
 */
public class FbStoryResponse {
    public final ArrayList<VideoEntry> users = new ArrayList<>();

    public static FbStoryResponse parse(String json) {
        try {
            JSONArray buckets = new JSONObject(json).getJSONArray("buckets");
            FbStoryResponse response = new FbStoryResponse();
            for (int i = 0; i < buckets.length(); i++) {
                JSONObject bucket = buckets.getJSONObject(i);
                VideoEntry entry = new VideoEntry();
                // A bucket without an id throws, and the catch then makes the whole answer null
                // rather than a partial list.
                entry.value = bucket.getString("id");
                entry.title = bucket.optString("name");
                // A missing name or picture reads as "", and a missing count as 0.
                entry.count = bucket.optInt("count");
                entry.imageUrl = bucket.optString("picture");
                response.users.add(entry);
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
