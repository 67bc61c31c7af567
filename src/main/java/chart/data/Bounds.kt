package chart.data

// Defines a rectangular area with four boundaries

data class Bounds(
    val top: Float = 0f, // Vertical limit on one side
    val end: Float = 0f, // Horizontal limit on the end side
    val bottom: Float = 0f, // Opposite vertical limit
    val start: Float = 0f
)// Starting horizontal limit
