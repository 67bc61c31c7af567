/*
 * Declares the final class R$xml, which holds no members at all.
 */
package com.jallenia.clear;

public final class R$xml {
}
