/*
 * Wraps one Drawable icon as a value with data-class equality and copy.
 */
package app.model

import android.graphics.drawable.Drawable

data class KillAppAnimatorModel(val icon: Drawable)
