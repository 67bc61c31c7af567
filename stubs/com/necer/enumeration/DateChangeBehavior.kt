// Small working replacement for the ncalendar library (not served): why the selected date changed.
package com.necer.enumeration

enum class DateChangeBehavior { INITIALIZE, PAGE, CLICK, API }
