package com.google.gson.internal

import java.math.BigDecimal

/**
 * A speed test report: [a] is the transfer rate in bytes per second, [bytes] the bytes moved so far and
 * [elapsedMillis] the time they took.
 */
class d(val a: BigDecimal, val bytes: Long, val elapsedMillis: Long)
