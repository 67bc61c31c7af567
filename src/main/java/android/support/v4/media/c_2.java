package android.support.v4.media;

import java.util.HashMap;

/**
 * Registers two tag/layout pairs of the binding mapper's tag lookup in one call.
 */
public final class c_2 {
    private c_2() {
    }

    public static void c(int layoutId1, HashMap<String, Integer> keys, String tag1, int layoutId2, String tag2) {
        keys.put(tag1, layoutId1);
        keys.put(tag2, layoutId2);
    }
}
