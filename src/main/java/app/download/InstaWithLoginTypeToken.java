package app.download;

import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstaWithLogin;
import com.google.gson.reflect.TypeToken;

/** Gson's type of a post in the logged-in format. */
public class InstaWithLoginTypeToken extends TypeToken<ModelInstaWithLogin> {
}
