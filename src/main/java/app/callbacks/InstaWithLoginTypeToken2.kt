/*
 * Gson TypeToken subclass that carries the ModelInstaWithLogin type for parsing.
 */
package app.callbacks

import com.google.gson.reflect.TypeToken
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstaWithLogin

class InstaWithLoginTypeToken2 : TypeToken<ModelInstaWithLogin>()
