package com.jallenia.clear.ui.activity

import b9.Dispatchers
import b9.f
import app.clear.callbacks.DelImagesJob

// Launches the image deletion job in the activity's coroutine scope.
fun cleanSelectImgs(activity: KeyAlbumCleanActivity): () -> Unit = {
    f.c(activity, Dispatchers.c, null, DelImagesJob(activity, null), 2)
}
