package app.clear.callbacks

import app.retrofit.CancellableCall
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.model.SimilarPictureItemModel

/**
 * Kind 0 is a predicate that matches a FileBean by path. Other kinds take the value as an error
 * and cancel the call.
 */
class SimilarPictureMatcher (private val kind:Int, private val target:Any) : (Any?) -> Any{
    override fun invoke(value: Any?): Any {
        when (kind){
            0 -> {
                return (value as FileBean).filePath == (target as SimilarPictureItemModel).iconPath
            }
            else -> {
                (value as Throwable)
                (target as CancellableCall<*>).cancel()
                // Unit is returned so both branches satisfy the Any result type.
                return Unit
            }
        }
    }

}
