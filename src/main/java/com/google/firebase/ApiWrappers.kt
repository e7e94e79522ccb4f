/*
 * Gives Java callers one static entry point for each of several platform and Material view calls.
 * Every method passes its arguments unchanged to the named member of the view it receives and
 * returns that member's result, so the object holds no state and needs no call order.
 */
package com.google.firebase

import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.autofill.AutofillId

import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout

// Static wrappers around newer platform APIs, one call each.
object ApiWrappers {
    /**
     * Builds a new loader on every call; nothing is cached or shared between callers.
     */
    @JvmStatic
    fun newResourcesLoader(): ResourcesLoader {
        return ResourcesLoader()
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(navigationBarItemView: NavigationBarItemView, enabled: Boolean) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled)
    }

    /**
     * The offsets keep the left, top, right, bottom order of the target call.
     */
    @JvmStatic
    fun setHandwritingBoundsOffsets(searchBar: SearchBar, left: Float, top: Float, right: Float, bottom: Float) {
        searchBar.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    /**
     * The runnable is forwarded as given, null included.
     */
    @JvmStatic
    fun setHandwritingDelegatorCallback(searchBar: SearchBar, runnable: Runnable?) {
        searchBar.setHandwritingDelegatorCallback(runnable)
    }

    /**
     * The flags value reaches the layout untouched.
     */
    @JvmStatic
    fun onProvideAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags)
    }

    @JvmStatic
    fun onProvideAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
    }

    @JvmStatic
    fun doNothing() {
    }

    /**
     * The declared type allows null, so callers must handle a missing id.
     */
    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.autofillId
    }
}
