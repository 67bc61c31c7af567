package d5

/**
 * One step of the startup chain. shouldRun tells whether the step still has work to do; run does
 * it and calls chain.next() when it is done.
 */
interface Step {
    fun shouldRun(): Boolean

    fun run(chain: StepChain)
}
