package listener

/**
 * A screen that ends a startup step chain (SwitchAction kind 2): MainActivity, whose chain has
 * nothing left to do once its steps are done.
 */
interface ActionListener
