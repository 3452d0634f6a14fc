package app.download;

import com.belnerix.okallvideodownloader.models.storymodels.ModelInstagramResponse;
import com.google.gson.reflect.TypeToken;

/** Gson's type of a post's JSON. */
public class InstagramResponseTypeToken extends TypeToken<ModelInstagramResponse> {
}
