package json

class BaseResponse2<out T> {
    /**
     * There are no fields, so all instances are equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseResponse2<*>) return false
        return true
    }

    override fun hashCode(): Int = Integer.hashCode(0)

    override fun toString(): String = "BaseResponse(code=0, msg=null, data=null)"
}
