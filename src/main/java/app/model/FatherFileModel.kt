/*
 * Groups FileInformationModel entries under one name, with the size held as text.
 */
package app.model

data class FatherFileModel(val fileName: String,
                           val fileSize: String,
                           val mList: List<FileInformationModel>)
