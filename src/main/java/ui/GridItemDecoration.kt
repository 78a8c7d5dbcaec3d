package ui

import androidx.recyclerview.widget.RecyclerView

/**
 * The item decoration of the detail search's grids. No spacing is known for it, so it leaves the
 * item offsets as the layout gives them.
 */
class GridItemDecoration : RecyclerView.ItemDecoration()
