package androidx.constraintlayout.core;

/**
 * Builds a message from its text and the value it reports (the text comes first).
 */
public final class a_2 {
    private a_2() {
    }

    public static String b(Object value, String text) {
        return text + value;
    }
}
