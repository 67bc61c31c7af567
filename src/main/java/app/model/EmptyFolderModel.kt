/*
 * Holds one folder path with its icon resource, marked selected unless told otherwise.
 */
package app.model

import com.csxx.cleanmaster.R

data class EmptyFolderModel(val icon: Int = R.mipmap.ic_default_empty_file,
                            val filePath: String,
                            var isSelect: Boolean = true)
