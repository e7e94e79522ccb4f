package com.norvario

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app under Robolectric, its host here: the launcher activity that the manifest names,
 * then prints what its first screen shows. Run by the README's start command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, Intent(launch)).setup().get()
        println("Started ${activity.javaClass.simpleName}")
        show(activity.window.decorView.findViewById(android.R.id.content), "")
    }

    private fun show(view: View, indent: String) {
        val line = when {
            !view.isShown -> null
            view is TextInputLayout -> "field: ${view.hint}"
            view is TextView && view.text.isNotEmpty() -> "${view.javaClass.simpleName}: ${view.text}"
            else -> null
        }
        line?.let { println(indent + it) }
        if (view is ViewGroup && view !is TextInputLayout) for (i in 0 until view.childCount) show(view.getChildAt(i), indent)
    }
}
