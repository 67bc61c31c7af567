package di.global

import container.DiApplication

internal object GlobalKoinHolder {
    /**
     * Stays null until assigned; requireApplication fails until then.
     */
    var application: DiApplication? = null
}
