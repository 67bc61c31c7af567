/*
 * Declares the final class R$layout, which holds no members at all.
 */
package com.jallenia.clear;

public final class R$layout {
}
