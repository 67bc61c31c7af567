/*
 * Declares the final class R$mipmap, which holds no members at all.
 */
package com.jallenia.clear;

public final class R$mipmap {
}
