/*
 * Declares the final class R$dimen with no fields or methods.
 */
package com.jallenia.clear;

public final class R$dimen {
}
