/*
 * Declares the final class R$plurals with no fields or methods.
 */
package com.jallenia.clear;

public final class R$plurals {
}
