/*
 * Declares the final class R$drawable, which holds no members at all.
 */
package com.jallenia.clear;

public final class R$drawable {
}
