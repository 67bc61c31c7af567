package decoration

/**
 * How DefaultDecoration places its gaps: between rows, between columns, or on a grid.
 */
enum class DecorationMode {
    HORIZONTAL,
    VERTICAL,
    GRID
}
