/*
 * Declares the final class R$id with no fields or methods.
 */
package com.jallenia.clear;

public final class R$id {
}
