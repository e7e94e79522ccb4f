package com.norvario

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.UUID

// Helpers shared by the tests: the stand-ins keep their accounts and documents for the whole run,
// so each test works as a user of its own.

fun uniqueEmail() = "user${UUID.randomUUID().toString().take(8)}@example.com"

/** Signs in as a new user, as the login screen would, and returns it. */
fun newUser(password: String = "secret1"): FirebaseUser {
    FirebaseAuth.getInstance().signOut()
    FirebaseAuth.getInstance().signInWithEmailAndPassword(uniqueEmail(), password)
    return FirebaseAuth.getInstance().currentUser!!
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

inline fun <reified T : Activity> start(intent: Intent? = null): T =
    Robolectric.buildActivity(T::class.java, intent).setup().get()

fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

fun View.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

fun View.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

val Activity.root: View get() = window.decorView

fun Activity.nextStarted(): String? = shadowOf(this).nextStartedActivity?.component?.className

fun toast(): String? = ShadowToast.getTextOfLatestToast()

fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

/** Whether the view, after layout, has a size and lies whole within this root's window. */
fun View.inWindow(id: Int): Boolean {
    val view = findViewById<View>(id)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    return view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= width && at[1] + view.height <= height
}

/** Binds the adapter's item at this position, as the list would, and returns its view. */
@Suppress("UNCHECKED_CAST")
fun androidx.recyclerview.widget.RecyclerView.item(position: Int): View {
    val adapter = adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

fun Activity.list(id: Int) = findViewById<androidx.recyclerview.widget.RecyclerView>(id)

/** The user's collection in the Firestore stand-in, as MainActivity names it. */
fun userCollection(user: FirebaseUser, name: String) =
    com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("tasks").document(user.uid).collection(name)
