/*
 * Gson type token for deserializing a nullable ModelInstagramResponse.
 */
package app.callbacks

import com.google.gson.reflect.TypeToken
import com.belnerix.okallvideodownloader.models.storymodels.ModelInstagramResponse

class InstagramResponseTypeToken : TypeToken<ModelInstagramResponse?>()
