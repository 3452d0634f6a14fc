/*
 * Gson type token for deserializing a nullable ModelInstaWithLogin.
 */
package app.callbacks

import com.google.gson.reflect.TypeToken
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstaWithLogin

class InstaWithLoginTypeToken : TypeToken<ModelInstaWithLogin?>()
