/*
 * Suspend lambda of arity 5 that, for each surface it is given, builds a video player drawing onto
 * that surface. It releases the player when the surface is destroyed. The entry point is invoke.
 * It clones the lambda with a real completion, stores the scope and surface on the clone and runs
 * invokeSuspend once. That call never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import android.content.Context
import android.media.MediaPlayer
import android.view.Surface
import androidx.compose.foundation.SurfaceCoroutineScope
import androidx.compose.runtime.MutableState
import com.adyen.ipp.t2p.ui.composable.present.standard.createVideoPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class MediaPlayerSurfaceCoroutine(
    // Not named context: ContinuationImpl already has a context (the CoroutineContext).
    @JvmField val androidContext: Context,
    @JvmField val state: MutableState<Float>,
    completion: Continuation<Any?>?
) : SuspendLambda(5, completion), Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * Both slots stay null on the template instance and are filled only by invoke on the clone it
     * creates.
     */
    @JvmField
    var scope: SurfaceCoroutineScope? = null
    @JvmField
    var surface: Surface? = null

    /**
     * width and height are ignored; only the receiver scope and the surface are used. Each call
     * builds a fresh instance, so concurrent surfaces never share state.
     */
    public override fun invoke(receiver: Any?, surface: Any?, width: Any?, height: Any?, completion: Any?): Any? {
        val coroutine = MediaPlayerSurfaceCoroutine(androidContext, state, completion as Continuation<Any?>)
        coroutine.scope = receiver as SurfaceCoroutineScope
        coroutine.surface = surface as Surface
        return coroutine.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Throws a NullPointerException if invokeSuspend runs on an instance that invoke did not
        // prepare.
        val scope = this.scope!!
        val surface = this.surface!!
        // Rethrows any failure passed in instead of starting a player.
        result.getOrThrow()
        // The callback writes each reported Float into state, so composition readers see the
        // latest value; player may be null, in which case nothing is released later.
        val player: MediaPlayer? = createVideoPlayer(androidContext, surface) { state.value = it }
        with(scope) {
            // onDestroyed comes from SurfaceCoroutineScope, which is why it runs inside
            // with(scope); the release is tied to this surface's lifetime, not to this call.
            surface.onDestroyed { player?.release() }
        }
        // Returning Unit right away means the lambda completes without suspending.
        return Unit
    }
}
