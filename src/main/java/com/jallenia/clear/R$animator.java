/*
 * Declares the final class R$animator, which holds no members at all.
 */
package com.jallenia.clear;

public final class R$animator {
}
