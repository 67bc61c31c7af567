/*
 * Declares the final class R$style, which holds no members at all.
 */
package com.jallenia.clear;

public final class R$style {
}
