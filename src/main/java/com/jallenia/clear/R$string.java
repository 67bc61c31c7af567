/*
 * Declares the final class R$string with no fields or methods.
 */
package com.jallenia.clear;

public final class R$string {
}
