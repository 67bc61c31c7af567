/*
 * Subclasses Gson's TypeToken to capture List<HistoryModel>, keeping the generic element type for
 * deserialization.
 */
package app.clear.callbacks

import app.model.HistoryModel
import com.google.gson.reflect.TypeToken as TypeCapture

class ClearItemListType : TypeCapture<List<HistoryModel>>()
