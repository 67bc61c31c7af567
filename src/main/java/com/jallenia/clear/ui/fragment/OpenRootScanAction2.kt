/*
 * Opens RootScanActivity from EveryBodyToolsFragment. requireContext throws if the fragment is
 * detached when invoked.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.RootScanActivity

public class OpenRootScanAction2(private val fragment: EveryBodyToolsFragment) : Function0<Unit> {
 public override fun invoke() {
     val context = fragment.requireContext()
    fragment.startActivity(Intent(context, RootScanActivity::class.java))
  }
}
