/*
 * Static helpers, callable from Java, that find the NavController of the NavHostFragment enclosing
 * a fragment and move forward by action id or directions, or back one entry.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation from a fragment through the NavController of the host that holds it.
 */
object FragmentNavigator {

    @JvmStatic
    fun navigate(fragment: Fragment, actionId: Int) {
        // findNavController throws IllegalStateException when the fragment has no enclosing
        // NavHostFragment.
        NavHostFragment.findNavController(fragment).navigate(actionId)
    }

    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        NavHostFragment.findNavController(fragment).navigate(directions)
    }

    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
