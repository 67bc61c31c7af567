package app.model

import com.csxx.cleanmaster.R

/**
 * fileSize is a String; fileLongSize is the numeric size. Starts selected.
 */
data class FileInformationModel(val icon: Int = R.mipmap.ic_slimming_document,
                                val fileName: String,
                                val fileFrom: String,
                                val fileSize: String,
                                var isSelect: Boolean = true,
                                val fileLongSize: Long)
