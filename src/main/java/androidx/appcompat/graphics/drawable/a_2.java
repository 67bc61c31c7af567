package androidx.appcompat.graphics.drawable;

import android.util.SparseArray;

/**
 * Fills the parameters of a mediation event call: the event code under codeKey and the expected
 * result type under typeKey.
 */
public final class a_2 {
    private a_2() {
    }

    public static void b(final int code, final SparseArray<Object> params, final int codeKey, final int typeKey, final Class<?> type) {
        params.put(codeKey, code);
        params.put(typeKey, type);
    }
}
