// Stand-in for Firebase Auth (not served here), a plain one for a sign-in service: accounts live in
// memory for the life of the process. The first sign-in of an address makes its account with that
// password, and its display name is the part of the address before the '@'; later sign-ins and
// reauthenticate compare the password. Results come as play-services Tasks.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val user = accounts.getOrPut(email) { FirebaseUser(email, password) }
        if (user.password != password) return Tasks.forException(wrongPassword())
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()
        private val accounts = HashMap<String, FirebaseUser>()

        @JvmStatic
        fun getInstance() = instance

        internal fun wrongPassword() = Exception("The password is invalid or the user does not have a password.")
    }
}

class AuthResult internal constructor(val user: FirebaseUser)

class FirebaseUser internal constructor(val email: String, internal var password: String) {
    val uid: String = UUID.randomUUID().toString()
    var displayName: String? = email.substringBefore('@')
        private set

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        displayName = request.displayName
        return Tasks.forResult(null)
    }

    fun updatePassword(password: String): Task<Void> {
        this.password = password
        return Tasks.forResult(null)
    }

    fun reauthenticate(credential: AuthCredential): Task<Void> =
        if (credential.email == email && credential.password == password) Tasks.forResult(null)
        else Tasks.forException(FirebaseAuth.wrongPassword())

    /** Succeeds and leaves the address as it is: it would change only when the link is opened. */
    fun verifyBeforeUpdateEmail(newEmail: String): Task<Void> = Tasks.forResult(null)
}

class AuthCredential internal constructor(internal val email: String, internal val password: String)

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String) = AuthCredential(email, password)
}

class UserProfileChangeRequest private constructor(val displayName: String?) {
    class Builder {
        private var displayName: String? = null

        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName }

        fun build() = UserProfileChangeRequest(displayName)
    }
}
