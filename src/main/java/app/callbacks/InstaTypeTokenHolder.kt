/*
 * Gson TypeToken subclass that carries the ModelInstagramResponse type for parsing.
 */
package app.callbacks

import com.google.gson.reflect.TypeToken
import com.belnerix.okallvideodownloader.models.storymodels.ModelInstagramResponse

class InstaTypeTokenHolder : TypeToken<ModelInstagramResponse>()
