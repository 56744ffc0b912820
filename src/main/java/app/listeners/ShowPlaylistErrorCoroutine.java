package app.listeners;

import app.playlist.model.Catalog;

import id.ixmenex.my.MainActivity;

@S3.e_2(c = "id.ixmenex.my.MainActivity$setPlaylistOrShowError$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowPlaylistErrorCoroutine extends S3.g_2 implements Z3.p_2 {
    public final MainActivity activity;
    public final Catalog playlist;

    public ShowPlaylistErrorCoroutine(MainActivity activity, Catalog playlist, Q3.d_2<? super ShowPlaylistErrorCoroutine> completion) {
        super(completion);
        this.activity = activity;
        this.playlist = playlist;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((ShowPlaylistErrorCoroutine) this.j((Q3.d_2) p2)).l(N3.i_2.a);
    }

    @Override
    public final Q3.d_2 j(Q3.d_2 completion) {
        return new ShowPlaylistErrorCoroutine(this.activity, this.playlist, completion);
    }

    @Override
    public final Object l(Object result) {
        N3.e_2.b(result);
        MainActivity.applyPlaylist(this.activity, this.playlist);
        return N3.i_2.a;
    }
}
