/*
 * Names four outcomes a select attempt can have.
 */
package select

enum class SelectResult {

    SUCCESSFUL,

    REREGISTER,

    CANCELLED,

    ALREADY_SELECTED

}
