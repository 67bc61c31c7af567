package d5

/**
 * Runs the steps in order, skipping those that need not run, and calls onComplete after the last.
 */
class StepChain(private val steps: List<Step>, private val onComplete: () -> Unit) {
    var currentStep: Step? = null

    fun next() {
        val from = steps.indexOf(currentStep) + 1
        val step = steps.drop(from).firstOrNull { it.shouldRun() }
        currentStep = step
        if (step == null) onComplete() else step.run(this)
    }
}
