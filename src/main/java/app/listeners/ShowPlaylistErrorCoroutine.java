/*
 * Applies a playlist to the MainActivity as a coroutine body. invoke builds a fresh copy bound to
 * the given continuation and runs it at once with Unit as the resume value. The body has no
 * suspension point, so the whole step finishes within that one call, after any failure carried in
 * the result is rethrown.
 */
package app.listeners;

import app.playlist.model.Catalog;

import id.ixmenex.my.MainActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.ixmenex.my.MainActivity$setPlaylistOrShowError$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowPlaylistErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Catalog playlist;

    public ShowPlaylistErrorCoroutine(MainActivity activity, Catalog playlist, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.playlist = playlist;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is passed to create but not used there; p2 must be a Continuation or the cast fails.
        return ((ShowPlaylistErrorCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowPlaylistErrorCoroutine(this.activity, this.playlist, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows the exception when the result holds a failure, so applyPlaylist
        // runs only after a successful resume.
        ResultKt.throwOnFailure(result);
        MainActivity.applyPlaylist(this.activity, this.playlist);
        return Unit.INSTANCE;
    }
}
