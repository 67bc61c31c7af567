/*
 * Declares the final class R$raw, which holds no members at all.
 */
package com.jallenia.clear;

public final class R$raw {
}
