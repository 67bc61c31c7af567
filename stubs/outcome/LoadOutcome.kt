// Stand-in for the in-house ad module (not served): the result type of its ad-server requests.
package outcome

sealed class LoadOutcome<out T> {
    data class Success<out T>(val data: T) : LoadOutcome<T>()

    data class Failure(val error: LoadError) : LoadOutcome<Nothing>()

    data class LoadError(val code: Int, val message: String?)
}
