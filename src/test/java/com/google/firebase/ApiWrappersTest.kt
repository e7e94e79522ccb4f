/*
 * Checks that the ApiWrappers methods called here pass their arguments to the matching framework
 * calls on real Material views under Robolectric. After each call the test reads back, from the
 * view, the property that call should have set. The autofill calls are checked through a
 * TextInputLayout subclass that records what reaches its overrides. The ViewStructure they receive
 * is built with the platform's own node builder.
 */
package com.google.firebase

import android.app.assist.AssistStructure
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.ViewStructure
import com.norvario.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiWrappersTest {
    /**
     * Material widgets need a Material theme to be constructed, so the application context is
     * wrapped in the app's theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NorvaRio)

    /** Records what the autofill wrappers hand on. */
    private class RecordingLayout(context: Context) : TextInputLayout(context) {
        val calls = mutableListOf<Triple<String, ViewStructure, Int>>()

        override fun onProvideAutofillStructure(structure: ViewStructure, flags: Int) {
            // The structure call is recorded and still passed to the superclass, while the virtual
            // call is only recorded.
            calls += Triple("structure", structure, flags)
            super.onProvideAutofillStructure(structure, flags)
        }

        override fun onProvideAutofillVirtualStructure(structure: ViewStructure, flags: Int) {
            calls += Triple("virtual", structure, flags)
        }
    }

    /** The platform's own ViewStructure, as autofill builds it. */
    private fun viewStructure(): ViewStructure {
        // ViewNodeBuilder is a hidden nested class, so it is looked up by name and made
        // accessible. Its constructor takes the structure, the node to fill and a boolean.
        val builder = Class.forName("android.app.assist.AssistStructure\$ViewNodeBuilder").getDeclaredConstructor(
            AssistStructure::class.java, AssistStructure.ViewNode::class.java, Boolean::class.javaPrimitiveType)
        builder.isAccessible = true
        return builder.newInstance(AssistStructure(), AssistStructure.ViewNode(), false) as ViewStructure
    }

    @Test
    fun eachWrapperHandsItsArgumentsToThePlatformCall() {
        val wrappers = ApiWrappers
        // A newly created ResourcesLoader has no providers.
        assertTrue(wrappers.newResourcesLoader().providers.isEmpty())

        val item = BottomNavigationItemView(context)
        // Setting false and then true shows that the wrapper follows its argument rather than
        // always setting one value.
        wrappers.setDefaultFocusHighlightEnabled(item, false)
        assertFalse(item.defaultFocusHighlightEnabled)
        wrappers.setDefaultFocusHighlightEnabled(item, true)
        assertTrue(item.defaultFocusHighlightEnabled)

        val searchBar = SearchBar(context)
        wrappers.setHandwritingBoundsOffsets(searchBar, 1f, 2f, 3f, 4f)
        assertEquals(listOf(1f, 2f, 3f, 4f), listOf(searchBar.handwritingBoundsOffsetLeft, searchBar.handwritingBoundsOffsetTop,
            searchBar.handwritingBoundsOffsetRight, searchBar.handwritingBoundsOffsetBottom))
        val callback = Runnable {}
        wrappers.setHandwritingDelegatorCallback(searchBar, callback)
        assertSame(callback, searchBar.handwritingDelegatorCallback)
        // Passing null must clear the callback set by the previous call.
        wrappers.setHandwritingDelegatorCallback(searchBar, null)
        assertEquals(null, searchBar.handwritingDelegatorCallback)

        val layout = RecordingLayout(context)
        val structure = viewStructure()
        wrappers.onProvideAutofillStructure(layout, structure, 1)
        wrappers.onProvideAutofillVirtualStructure(layout, structure, 2)
        // One comparison checks both the order of the two calls and that each flags value, 1 and
        // then 2, arrived unchanged.
        assertEquals(listOf(Triple("structure", structure, 1), Triple("virtual", structure, 2)), layout.calls)
        // assertSame requires that the wrapper return the view's own AutofillId object, not an
        // equal copy.
        assertSame(layout.autofillId, wrappers.getAutofillId(layout))
        // This call is checked only by returning without throwing.
        wrappers.doNothing()
    }
}
