package app.model

import chart.data.DataPoint

// 测速的历史数据
data class HistoryModel(val time: String, val netType: String, val up: String, val down: String, val ping: String, val upDataset: List<DataPoint>, val downDataset: List<DataPoint>)
