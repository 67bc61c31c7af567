package com.ralterix.android.tools.loan

import kotlin.math.pow

/**
 * Repayment of a loan of [amount] 万元 over [years] at [annualRate] percent a year.
 * [type] 0 is 等额本息 (equal monthly payments), 1 is 等额本金 (equal principal, falling payments).
 */
class LoanCalculator(val type: Int, val amount: Int, val years: Int, val annualRate: Double) {

    val months: Int = years * 12
    private val principal: Double = amount * 10000.0
    private val monthRate: Double = annualRate / 100 / 12

    /** Payment of month [index] (1-based). */
    fun monthPayment(index: Int): Double {
        if (months <= 0) return 0.0
        return if (type == 0) {
            if (monthRate == 0.0) principal / months
            else {
                val factor = (1 + monthRate).pow(months)
                principal * monthRate * factor / (factor - 1)
            }
        } else {
            val part = principal / months
            part + (principal - part * (index - 1)) * monthRate
        }
    }

    fun totalPayment(): Double = (1..months).sumOf { monthPayment(it) }

    fun totalInterest(): Double = totalPayment() - principal

    fun principal(): Double = principal
}
