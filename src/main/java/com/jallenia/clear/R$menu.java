/*
 * Declares the final class R$menu with no fields or methods.
 */
package com.jallenia.clear;

public final class R$menu {
}
