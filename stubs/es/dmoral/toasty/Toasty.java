// Small replacement for the Toasty library (es.dmoral.toasty, not served): the error toast is a
// plain Android Toast with the message; the icon flag is accepted and not drawn.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
