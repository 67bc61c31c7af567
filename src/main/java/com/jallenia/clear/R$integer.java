/*
 * Declares the final class R$integer, which holds no members at all.
 */
package com.jallenia.clear;

public final class R$integer {
}
