/*
 * Shares ImageListActivity2 with the image tool; the type extra value video selects this listing,
 * and the launch happens only inside the requireStoragePermission callback.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.ImageListActivity2

class FreeToolVideoListClickHandler(private val fragment: FreeToolFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.requireStoragePermission {
            val intent = Intent(fragment.requireContext(), ImageListActivity2::class.java)
            intent.putExtra("type", "video")
            fragment.startActivity(intent)
        }
    }
}
