// Small working replacement for the ncalendar library (not served): the month calendar the
// layouts place.
package com.necer.calendar

import android.content.Context
import android.util.AttributeSet

class Miui10Calendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCalendar(context, attrs)
