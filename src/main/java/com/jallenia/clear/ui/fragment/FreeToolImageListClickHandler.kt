/*
 * Opens ImageListActivity2 in image mode by setting the type extra to image, once the fragment's
 * requireStoragePermission invokes its callback.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.ImageListActivity2

class FreeToolImageListClickHandler(private val fragment: FreeToolFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.requireStoragePermission {
            val intent = Intent(fragment.requireContext(), ImageListActivity2::class.java)
            intent.putExtra("type", "image")
            fragment.startActivity(intent)
        }
    }
}
