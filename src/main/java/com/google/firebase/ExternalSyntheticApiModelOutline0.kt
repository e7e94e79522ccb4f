package com.google.firebase

import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.autofill.AutofillId

import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout

// Static wrappers around newer platform APIs, one call each.
object `Timestamp$$ExternalSyntheticApiModelOutline0` {
    /**
     * Each wrapper sits in its own static method so a call to a platform API newer than the
     * minimum level stays behind the caller's version check; the types named here resolve only on
     * devices that have them.
     */
    @JvmStatic
    fun m(): ResourcesLoader {
        return ResourcesLoader()
    }

    @JvmStatic
    fun m(navigationBarItemView: NavigationBarItemView, z: Boolean) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(z)
    }

    /**
     * Passes the four offsets to the platform in the order given, with no checks or conversion.
     */
    @JvmStatic
    fun m(searchBar: SearchBar, f: Float, f2: Float, f3: Float, f4: Float) {
        searchBar.setHandwritingBoundsOffsets(f, f2, f3, f4)
    }

    /**
     * A null runnable is passed straight through to the platform call.
     */
    @JvmStatic
    fun m(searchBar: SearchBar, runnable: Runnable?) {
        searchBar.setHandwritingDelegatorCallback(runnable)
    }

    @JvmStatic
    fun m(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i)
    }

    @JvmStatic
    fun `m$1`(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i)
    }

    /**
     * Does nothing and returns at once.
     */
    @JvmStatic
    fun m_2() {
    }

    /**
     * May return null.
     */
    @JvmStatic
    fun m(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.autofillId
    }
}
