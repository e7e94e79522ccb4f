/*
 * Inflates seven generated view binding classes from the app's layouts and checks that their
 * fields point at the expected views. A second test removes a required view from an inflated
 * layout and checks that bind fails with a NullPointerException naming that view's full resource
 * id. The without helper leaves the rest of the tree in place, so only the removed view is
 * missing.
 */
package com.norvario.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvario.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NorvaRio))

    @Test
    fun theSevenBindingsBindTheShippedLayouts() {
        val password = ActivityChangePasswordBinding.inflate(inflater)
        // In this layout the root view is also the view with id main, so both fields hold the same
        // object.
        assertSame(password.root, password.main)
        assertEquals(R.id.updateBtn, password.updateBtn.id)
        // The included toolbar layout is reached through a nested binding field.
        assertEquals(R.id.toolbarTitle, password.customToolBarLayout.toolbarTitle.id)
        assertEquals(R.id.etBody, ActivityEmailDraftsScreenBinding.inflate(inflater).etBody.id)
        assertEquals(R.id.tvDueDate, DialogAddTaskBinding.inflate(inflater).tvDueDate.id)
        assertEquals(R.id.spinner_quality, FragmentSTTBinding.inflate(inflater).spinnerQuality.id)
        assertEquals(R.id.progress_generation, FragmentTTSBinding.inflate(inflater).progressGeneration.id)
        val prompt = ItemAiMailInputBinding.inflate(inflater)
        assertSame(prompt.root, prompt.emailAiPromptLayout)
        assertEquals(R.id.btnSendToAi, prompt.btnSendToAi.id)
        val parent = android.widget.FrameLayout(inflater.context)
        // Inflating with attachToParent set to true adds the root to parent, which the next check
        // confirms.
        val options = ItemProfileOptionsBinding.inflate(inflater, parent, true)
        assertSame(parent, options.root.parent)
        assertEquals(R.id.logout, options.logout.id)
    }

    private fun without(layout: Int, id: Int): View {
        val root = inflater.inflate(layout, null)
        val view = root.findViewById<View>(id)
        (view.parent as ViewGroup).removeView(view)
        return root
    }

    @Test
    fun aLayoutWithoutAViewNamesIt() {
        val nested = assertThrows(NullPointerException::class.java) {
            ActivityChangePasswordBinding.bind(without(R.layout.activity_change_password, R.id.updateProgress))
        }
        // The message names the package-qualified id, in the form resources use for names.
        assertEquals("Missing required view with ID: com.norvario:id/updateProgress", nested.message)
        val labelled = assertThrows(NullPointerException::class.java) {
            FragmentSTTBinding.bind(without(R.layout.fragment_s_t_t, R.id.recording_ring))
        }
        assertEquals("Missing required view with ID: com.norvario:id/recording_ring", labelled.message)
    }
}
