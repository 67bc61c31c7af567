package com.jallenia.clear.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.clear.callbacks.DelImagesJob

// Launches the image deletion job in the activity's coroutine scope.
fun cleanSelectImgs(activity: KeyAlbumCleanActivity): () -> Unit = {
    activity.launch(Dispatchers.IO) { DelImagesJob(activity).execute() }
}
