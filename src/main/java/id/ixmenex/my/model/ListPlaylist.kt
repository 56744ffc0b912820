package id.ixmenex.my.model

// MainActivity's name for a playlist spinner entry: the account reply's PlaylistEntry (id, name).
typealias ListPlaylist = app.playlist.model.PlaylistEntry
