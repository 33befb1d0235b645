package app.valtefen.actions

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import app.calendar.DateUtils
import net.selrario.weeklycalendar_notes.model.CalendarNote
import java.util.Date

/**
 * kind 0: moves a note to [first]'s day at the time of day of [second].
 * kind 1: builds navigation options for navigating to [first] with the controller [second].
 * otherwise: navigates a back stack entry with the navigator [first] and the options [second].
 */
class CalendarNoteTransitionFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Each kind casts its inputs without checking, so a first, second or arg of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val date = first as Date
                val time = second as Date
                val note = arg as CalendarNote
                // Keeps the day of first and takes only the hour and minute of second. For
                // example, first on the 5th and second at 14:30 gives the 5th at 14:30.
                return note.copy(
                    calendarDate = DateUtils.toCalendarDate(date, DateUtils.getHour(time), DateUtils.getMinute(time))
                )
            }
            1 -> {
                val destination = first as NavDestination
                val controller = second as NavController
                val builder = arg as NavOptionsBuilder
                // Setting both animation ids to 0 turns off the enter and exit transitions.
                builder.anim {
                    enter = 0
                    exit = 0
                }
                // Only a NavGraph destination can trim the back stack; a plain destination leaves
                // it as is.
                if (destination is NavGraph) {
                    // Switching to a graph that does not contain the current destination
                    if (destination.hierarchy.none { it == controller.currentDestination?.parent }) {
                        // With inclusive set, the start destination is popped too, so the target
                        // graph is not stacked on top of the current one.
                        builder.popUpTo(controller.graph.findStartDestination().id) {
                            inclusive = true
                        }
                    }
                }
                // The builder is changed in place; Unit only satisfies the function type.
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val navigator = first as Navigator<NavDestination>
                val navOptions = second as NavOptions?
                val backStackEntry = arg as NavBackStackEntry
                val destination = backStackEntry.destination as? NavDestination ?: return null
                // A null result from the navigator means no navigation happened, and null is
                // returned instead of an entry.
                val navigatedTo = navigator.navigate(destination, backStackEntry.arguments, navOptions, null)
                    ?: return null
                // If the navigator landed somewhere else, only the navigator's own state (not
                // reachable from here) can make an entry for that destination.
                return if (navigatedTo == destination) backStackEntry else null
            }
        }
    }
}
