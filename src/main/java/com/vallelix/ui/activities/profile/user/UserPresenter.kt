/*
 * Presenter for the user profile screen. bind stores the view and the network and user ids,
 * loadUser fetches the user, and the avatar methods change or reset the active user's picture.
 * bind must run before any other call, because the ids are lateinit and reading them earlier
 * throws. Every callback reaches the view through a null-safe call, so results that arrive after
 * unbind are dropped.
 */
package com.vallelix.ui.activities.profile.user

import com.vallelix.model.User
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.usecase.GetUserUseCase
import com.vallelix.usecase.UpdateAvatarUseCase
import com.vallelix.util.FileUtils

/**
 * Loads the user shown by UserActivity and changes or resets the avatar of the active user.
 */
class UserPresenter(
    private val getUserUseCase: GetUserUseCase,
    private val updateAvatarUseCase: UpdateAvatarUseCase,
    private val userRepository: UserRepository,
    private val getNetworkUseCase: GetNetworkUseCase,
    private val fileUtils: FileUtils
) {

    interface View {
        fun showUser(user: User, isActiveUser: Boolean, canStartChat: Boolean)

        fun showAvatarLoading(isLoading: Boolean)

        fun showError(throwable: Throwable)
    }

    private var view: View? = null
    private lateinit var networkEid: String
    private lateinit var userEid: String

    fun bind(view: View, networkEid: String, userEid: String) {
        this.view = view
        this.networkEid = networkEid
        this.userEid = userEid
    }

    fun unbind() {
        view = null
    }

    fun loadUser() {
        getUserUseCase.getUser(networkEid, userEid, object : GetUserUseCase.Listener {
            override fun onSuccess(user: User, isActiveUser: Boolean) {
                // canStartChat is worked out from the isActiveUser flag that the use case reports.
                // For example, viewing someone else on a network with private messages enabled
                // gives true.
                view?.showUser(user, isActiveUser, canStartChat(isActiveUser))
            }

            override fun onFailure(throwable: Throwable) {
                view?.showError(throwable)
            }
        })
    }

    /**
     * Uploads the image at the given file path or file:// URI as the active user's avatar. A path
     * that is not a local image is reported as an error without any upload.
     */
    fun onAvatarSelected(uriString: String) {
        // Only IllegalArgumentException is caught here. The loading indicator is turned on only
        // once a valid attachment exists, so a bad path never leaves it showing.
        val attachment = try {
            fileUtils.createLocalImageAttachment(uriString)
        } catch (e: IllegalArgumentException) {
            view?.showError(e)
            return
        }
        view?.showAvatarLoading(true)
        updateAvatarUseCase.updateUserAvatar(networkEid, attachment, object : UpdateAvatarUseCase.Listener {
            override fun onSuccess(user: User) {
                view?.showAvatarLoading(false)
                // The returned user is shown as the active user, so canStartChat(true) is always
                // false here.
                view?.showUser(user, true, canStartChat(true))
            }

            override fun onFailure(ex: Throwable) {
                view?.showAvatarLoading(false)
                view?.showError(ex)
            }
        })
    }

    fun onResetAvatar() {
        view?.showAvatarLoading(true)
        // Resets the avatar of userEid, the profile being shown. On success the result is again
        // shown as the active user, and either outcome turns the loading indicator off first.
        userRepository.resetAvatar(networkEid, userEid, { user ->
            view?.showAvatarLoading(false)
            view?.showUser(user, true, canStartChat(true))
        }, { error ->
            view?.showAvatarLoading(false)
            view?.showError(error)
        })
    }

    /**
     * A chat can be started with anyone but oneself, on networks with private messages.
     */
    private fun canStartChat(isActiveUser: Boolean): Boolean =
        !isActiveUser && getNetworkUseCase.getNetwork(networkEid)?.features?.privateMessagesEnabled == true
}
