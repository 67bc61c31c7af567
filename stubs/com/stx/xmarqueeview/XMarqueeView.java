// Small working replacement for XMarqueeView (library not served): a ViewFlipper that shows the
// adapter's items one after the other, sliding up.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class XMarqueeView extends ViewFlipper {
    private XMarqueeViewAdapter<?> adapter;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public XMarqueeViewAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) return;
        adapter.view = this;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView();
            adapter.onBindView(i, view);
            addView(view);
        }
        if (adapter.getItemCount() > 1 && isFlipping()) {
            startFlipping();
        }
    }

    @Override
    public void startFlipping() {
        if (adapter != null && adapter.getItemCount() > 1) {
            super.startFlipping();
        }
    }
}
