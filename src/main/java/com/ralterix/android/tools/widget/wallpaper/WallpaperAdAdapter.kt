package com.ralterix.android.tools.widget.wallpaper

import androidx.fragment.app.Fragment

/** Grid of wallpapers shown as [com.ralterix.android.tools.widget.net.VideoItemBean] covers. */
class WallpaperAdAdapter(fragment: Fragment) : VideoAdAdapter(fragment)
