package b9

import java.lang.reflect.ParameterizedType

/**
 * The class of the first type argument (the view model) of obj's generic superclass; a
 * parameterized argument such as BaseViewModel<*> gives its raw class.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVMClass(obj: Any): Class<VM> {
    val type = (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    return (if (type is ParameterizedType) type.rawType else type) as Class<VM>
}
