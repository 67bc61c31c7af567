/*
 * A single Runnable that does one of two unrelated jobs, chosen by kind. Kind 0 sends a splash win
 * notice at the holder's CPM, and any other kind lays out an NCalendar. The target is cast to
 * match the kind, so passing the wrong object type for a kind throws ClassCastException when the
 * task runs.
 */
package app.ads.callback;

import android.graphics.RectF;
import android.view.View;

import com.necer.calendar.NCalendar;

import calendar.CalendarMode;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.consumeSplash();
                break;

            default:
                this.updateCalendarLayout();
        }
    }

    private void consumeSplash() {
        final SplashAdHolder holder = (SplashAdHolder) this.target;
        holder.splashAd.sendWinNotification((int) holder.getCpm());
    }

    private void updateCalendarLayout() {
        final NCalendar calendar = (NCalendar) this.target;
        // Only the view that matches the current mode is shown. The other is set to INVISIBLE, so
        // it still takes up its space in layout.
        calendar.b.setVisibility(calendar.f == CalendarMode.MONTH ? View.VISIBLE : View.INVISIBLE);
        calendar.a.setVisibility(calendar.f == CalendarMode.WEEK ? View.VISIBLE : View.INVISIBLE);
        // These rectangles are built from measured sizes, so this code has to run after the child
        // views have been measured; before that, the sizes would be zero.
        calendar.i_3 = new RectF(0, 0, calendar.b.getMeasuredWidth(), calendar.b.getMeasuredHeight());
        calendar.j = new RectF(0, 0, calendar.a.getMeasuredWidth(), calendar.a.getMeasuredHeight());
        calendar.k = new RectF(0, 0, calendar.b.getMeasuredWidth(), calendar.e_3);
        calendar.b.setY(calendar.f == CalendarMode.MONTH ? 0 : calendar.j(calendar.a.getFirstDate()));
        calendar.g.setY(calendar.f == CalendarMode.MONTH ? calendar.d_3 : calendar.c);
        calendar.n = true;
    }
}
