/*
 * Shows one task's title, description, created time and due time from intent extras, and lets the
 * user delete that task from Firestore. onCreate builds the view binding, then setUp fills the
 * views from the extras, restyles the shared toolbar and turns its icon into a delete button.
 * Deleting queries the signed-in user's tasks subcollection for documents whose timestamp equals
 * the created time and deletes each match. On success it opens MainActivity; otherwise the spinner
 * gives way to the delete button again.
 */
package com.norvario.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.norvario.R
import com.norvario.databinding.ActivityTaskFullScreenBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TaskFullScreen : AppCompatActivity() {
    private lateinit var binding : ActivityTaskFullScreenBinding
    private var title = ""
    private var description = ""
    /**
     * The creation time in epoch milliseconds, which is also the key the delete query matches
     * against each document's timestamp field.
     */
    private var createdDate : Long? = 0L
    private var dueDate : Long? = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_task_full_screen)
        // Pads only the bottom, by the navigation bar height, so the content clears that bar while
        // the rest draws edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
        binding = ActivityTaskFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUp()

    }

    private fun setUp() {
        getData()
        setUi()
        onTadDelete()
    }

    private fun setUi() {
        binding.customToolBarLayout.toolCardview.visibility = View.GONE
        binding.customToolBarLayout.notification.setImageResource(R.drawable.delete_white)
        binding.customToolBarLayout.toolbarTitle.text = "Resent notes/tasks"
    }
    private fun onTadDelete() {
        binding.customToolBarLayout.notification.setOnClickListener {
            // Reads createdDate at tap time, by which point getData has set it from the extras, or
            // to 0 when the extra is absent.
            deleteTaskByTimestamp(createdDate!!)
        }
    }

    private fun getData() {
        title = intent.getStringExtra("title") ?: "Task Title"
        description = intent.getStringExtra("description") ?: "Task description"
        // A missing extra becomes 0, which formats as the epoch start in the device's time zone;
        // for createdDate, it also makes the delete query look for timestamp 0.
        createdDate = intent.getLongExtra("createdDate", 0L)
        dueDate = intent.getLongExtra("dueDate", 0L)
        val (dueDateFormatd,dueTime) = formatTimestamp(dueDate!!)
        val (createdDataformatd,createdTime) = formatTimestamp(createdDate!!)
        binding.taskTitle.text = title
        binding.taskDescription.text = description
        binding.taskAddedDate.text = "$createdDataformatd" + " \n $createdTime"
        binding.taskDueDate.text = "$dueDateFormatd" + " \n $dueTime"

    }

    /**
     * Splits one instant into a date part and a time part. The date shows the day, the abbreviated
     * month and a four-digit year; the time uses a 12-hour clock with an AM/PM marker. Both use
     * the default locale and time zone.
     */
    private fun formatTimestamp(timestamp: Long): Pair<String, String> {
        val date = Date(timestamp)
        val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

        return Pair(dateFormat.format(date),timeFormat.format(date))
    }

    /**
     * Swaps the delete icon for the spinner before querying, so the icon can't be tapped again
     * while the request is pending.
     */
    private fun deleteTaskByTimestamp(timestamp: Long) {
        binding.customToolBarLayout.notification.visibility = View.GONE
        binding.customToolBarLayout.loading.visibility = View.VISIBLE
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val firestore = FirebaseFirestore.getInstance()

        firestore.collection("tasks")
            .document(uid)
            .collection("tasks")
            .whereEqualTo("timestamp", timestamp)
            .get()
            .addOnSuccessListener { snapshot ->
                if (!snapshot.isEmpty) {
                    // Each match gets its own delete call with its own listeners, so the toast and
                    // the MainActivity launch run once for every document deleted.
                    for (doc in snapshot) {
                        firestore.collection("tasks")
                            .document(uid)
                            .collection("tasks")
                            .document(doc.id)
                            .delete()
                            .addOnSuccessListener {
                                Toast.makeText(this, "Deleted successfully", Toast.LENGTH_SHORT).show()
                                startActivity(Intent(this,MainActivity::class.java))

                            }
                            .addOnFailureListener {
                                Toast.makeText(this, "Delete failed", Toast.LENGTH_SHORT).show()
                                showDeleteButton()
                            }
                    }
                } else {
                    // On an empty result or query failure the button comes back so the user can
                    // retry.
                    Toast.makeText(this, "No task found with that timestamp", Toast.LENGTH_SHORT).show()
                    showDeleteButton()
                }
            }
            .addOnFailureListener {
                Toast.makeText(this, "Query failed", Toast.LENGTH_SHORT).show()
                showDeleteButton()
            }
    }

    /** Brings back the delete button in place of the spinner, so the user can retry. */
    private fun showDeleteButton() {
        binding.customToolBarLayout.notification.visibility = View.VISIBLE
        binding.customToolBarLayout.loading.visibility = View.GONE
    }

}
