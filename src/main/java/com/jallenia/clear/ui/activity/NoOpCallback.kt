/*
 * An empty callback that does nothing when invoked.
 */
package com.jallenia.clear.ui.activity

val NO_OP: Function0<Unit> = { }
