/*
 * Declares the final class R$bool with no fields or methods.
 */
package com.jallenia.clear;

public final class R$bool {
}
