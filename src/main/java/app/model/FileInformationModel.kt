/*
 * Describes one file, keeping its size both as display text and as a Long; starts selected with a
 * document icon.
 */
package app.model

import com.csxx.cleanmaster.R

data class FileInformationModel(val fileName: String,
                                val fileFrom: String,
                                val fileSize: String,
                                val fileLongSize: Long,
                                val icon: Int = R.mipmap.ic_slimming_document,
                                var isSelect: Boolean = true)
