/*
 * Declares the final class R$anim with no fields or methods.
 */
package com.jallenia.clear;

public final class R$anim {
}
