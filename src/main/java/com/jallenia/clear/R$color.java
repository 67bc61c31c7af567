/*
 * Declares the final class R$color, which holds no members at all.
 */
package com.jallenia.clear;

public final class R$color {
}
