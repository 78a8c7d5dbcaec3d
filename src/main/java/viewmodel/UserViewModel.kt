package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The signed-in user's state that MainActivity's drawer shows.
 */
class UserViewModel : ViewModel() {
    /** Whether a user is signed in; the drawer shows the member items only then. */
    val isLoggedIn = MutableLiveData<Boolean>()

    /** The name the drawer shows for the signed-in user. */
    val userName = MutableLiveData<String>()

    /** The my-page URL to open. */
    val myPageUrl = MutableLiveData<String>()

    /** Posted when the user has signed out. */
    val logoutEvent = MutableLiveData<Unit>()
}
