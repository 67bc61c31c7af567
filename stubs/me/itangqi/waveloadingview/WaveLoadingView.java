// Small working replacement for WaveLoadingView (library not served): the layouts place it; the
// code calls none of its members, so it is a plain view.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
