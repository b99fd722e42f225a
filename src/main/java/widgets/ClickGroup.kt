/*
 * Built only through of(), which copies the varargs into a list; setListener then puts the same
 * listener on every view, replacing any listener each had.
 */
package widgets

import android.view.View

/** Views that share one click listener. */
class ClickGroup private constructor(private val views: List<View>) {

    fun setListener(listener: View.OnClickListener) {
        views.forEach { it.setOnClickListener(listener) }
    }

    companion object {
        @JvmStatic
        fun of(vararg views: View): ClickGroup = ClickGroup(views.toList())
    }
}
