/*
 * Declares the final class R$array with no fields or methods.
 */
package com.jallenia.clear;

public final class R$array {
}
