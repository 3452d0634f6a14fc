/*
 * Builds Handlers whose messages are asynchronous, reached through reflection, with a plain
 * Handler as the last fallback.
 */
package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching swallows any failure, so loading this object never throws from its
        // initializer.
        runCatching {
            HandlerWrapper(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    /**
     * Creates a [Handler] for [looper], asking for asynchronous messages through reflection.
     */
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // From API 28 the static Handler.createAsync exists, so it is invoked with a null
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
        } catch (e: NoSuchMethodException) {
            // Without the (Looper, Callback, boolean) constructor, the handler falls back to
            // synchronous messages.
            return Handler(looper)
        }
        // null means no callback, and true asks for asynchronous messages.
        return constructor.newInstance(looper, null, true)
    }
}
