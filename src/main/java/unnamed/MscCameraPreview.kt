/*
 * Sets each given parameter on the engine, then triggers an engine event and suspends until a
 * registered callback reads a parameter and resumes the call. If three seconds pass first,
 * withTimeout ends the wait with a timeout exception.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class MscCameraPreview(private val engine: SdkTypes) {

    private val timeoutMillis = 3_000L

    suspend fun initialize(captures: List<SdkTypes.Receiver>) {
        withTimeout(timeoutMillis) {
            suspendCancellableCoroutine<Unit> { cont ->
                captures.forEach { engine.setParameter(it) }

                val preview_callback = {
                    val captureStartedValue = engine.getParameter(
                        196610,
                        IntPairValue::class
                    )
                    // сообщение собирается, но никуда не выводится
                    "Preview getParameter ${captureStartedValue::class}"
                    captureStartedValue.run {
                        // A read value of 0 completes initialization; any other value fails it
                        // with CameraPreviewUnavailableError.
                        if (value == 0) cont.resume(Unit) else cont.resumeWithException(
                            CameraPreviewUnavailableError()
                        )
                    }
                }

                // The callback is registered before the event is triggered, so a callback fired by
                // that event already has a handler.
                engine.registerCallback(
                    ActionCallback(
                        262403,
                        preview_callback
                    )
                )

                cont.invokeOnCancellation {
                    cancel()
                }

                engine.triggerEvent(
                    ResultEvent(328451)
                )
            }
        }
    }
}
