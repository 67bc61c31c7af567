/*
 * Declares the final class R$attr, which holds no members at all.
 */
package com.jallenia.clear;

public final class R$attr {
}
