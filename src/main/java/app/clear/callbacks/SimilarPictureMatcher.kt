package app.clear.callbacks

import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.model.SimilarPictureItemModel

/**
 * Kind 0 is a predicate that matches a FileBean by path. Other kinds return Unit.
 */
class SimilarPictureMatcher (private val kind:Int, private val target:Any) : (Any?) -> Any{
    override fun invoke(value: Any?): Any {
        when (kind){
            0 -> {
                return (value as FileBean).filePath == (target as SimilarPictureItemModel).iconPath
            }
            else -> return Unit
        }
    }

}
