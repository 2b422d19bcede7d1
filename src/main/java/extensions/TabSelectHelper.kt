/*
 * Registers one TabLayout listener built from two lambdas, one for selection and an optional one
 * for unselection.
 */
package extensions

import com.google.android.material.tabs.TabLayout

object TabSelectHelper {
    @JvmStatic
    fun setOnTabSelected(tabs: TabLayout, tabUnselectedAction: ((TabLayout.Tab) -> Unit)?, tabSelectedAction: (TabLayout.Tab) -> Unit) {
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = tabSelectedAction(tab)

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // A null unselect action is skipped.
                tabUnselectedAction?.invoke(tab)
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
