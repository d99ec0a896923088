/*
 * Pages through users with GetUsersUseCase and exposes each step as a UserListUiState in LiveData.
 * getUsers sets Loading at once. The listener then turns the use case's answer into Empty,
 * Success, AllUsersLoaded, DisplayTerms or Error, and every state after Loading is set through a
 * main-thread Handler. The caller keeps track of offset; each call asks for PAGE_SIZE users
 * starting there.
 */
package com.vallelix.viewmodel.user

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.vallelix.api.error.ApiError
import com.vallelix.model.User
import com.vallelix.ui.state.user.UserListUiState
import com.vallelix.usecase.GetUsersUseCase
import com.vallelix.viewmodel.ViewModelUiState

/**
 * Loads a list of users a page at a time: the network's users, a group's members, a message's
 * likers or readers, and so on.
 */
class UserListViewModel(
    private val getUsersUseCase: GetUsersUseCase
) : ViewModel(), ViewModelUiState<UserListUiState> {

    private val uiState = MutableLiveData<UserListUiState>()

    /**
     * The use case may answer on any thread; states are set on the main thread one by one, so
     * none is lost when two follow each other.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun observeUiState(owner: LifecycleOwner, observer: Observer<UserListUiState>) {
        uiState.observe(owner, observer)
    }

    /**
     * Loads the page at offset. parentEid is the group of a members list or the message of a
     * likers or readers list. A page is delivered as Success with the total; AllUsersLoaded follows
     * once the total is reached, and Empty stands for a list without any user.
     */
    fun getUsers(networkEid: String, parentEid: String?, query: String?, type: GetUsersUseCase.UsersCollectionType, offset: Int) {
        // Set directly rather than posted, so getUsers must be called on the main thread, where
        // LiveData.setValue is allowed.
        uiState.value = UserListUiState.Loading
        // Requests at most PAGE_SIZE users starting at offset.
        getUsersUseCase.getUsers(networkEid, parentEid, parentEid, null, query, type, offset, PAGE_SIZE, object : GetUsersUseCase.Listener {
            override fun onSuccess(users: List<User>, count: Int) {
                when {
                    // An empty first page means the list has no users at all. An empty later page
                    // only means the earlier pages already held everything.
                    users.isEmpty() && offset == 0 -> setState(UserListUiState.Empty)
                    users.isEmpty() -> setState(UserListUiState.AllUsersLoaded)
                    else -> {
                        // With offset 20, 20 users and count 40, 20 + 20 reaches 40, so Success is
                        // followed by AllUsersLoaded. With count 45 the sum stays below it and
                        // only Success is set.
                        setState(UserListUiState.Success(users, count))
                        // count is -1 when the source gives no total; then an empty page ends the list.
                        if (count >= 0 && offset + users.size >= count) setState(UserListUiState.AllUsersLoaded)
                    }
                }
            }

            // The listener's errors all end as a state; none is thrown to the caller.
            override fun onError(error: Throwable) {
                // A network whose terms are not accepted yet asks for them instead of failing.
                if (error is ApiError && error.code == ApiError.Code.TOS_NOT_ACCEPTED) {
                    setState(UserListUiState.DisplayTerms(error))
                } else {
                    setState(UserListUiState.Error(error))
                }
            }
        })
    }

    /**
     * Handler posts run in the order they were made, so an observer always sees Success before the
     * AllUsersLoaded that follows it.
     */
    private fun setState(state: UserListUiState) {
        mainHandler.post { uiState.value = state }
    }

    private companion object {
        /**
         * With 20 per page the offsets run 0, 20, 40. A page shorter than 20 does not by itself
         * end the list; only reaching the total or an empty page does.
         */
        const val PAGE_SIZE = 20
    }
}
