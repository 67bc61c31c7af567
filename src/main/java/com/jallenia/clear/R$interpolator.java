/*
 * Declares the final class R$interpolator with no fields or methods.
 */
package com.jallenia.clear;

public final class R$interpolator {
}
