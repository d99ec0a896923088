/*
 * Changes the current user's avatar in two chained asynchronous steps: the image is uploaded
 * through the file repository, and the eid of the uploaded file is then written into the current
 * user record through the user repository. The caller's Listener gets onSuccess only after both
 * steps finish, with the user the repository returns. It gets onFailure from whichever step fails
 * first, and a failed upload never reaches the user update.
 */
package com.vallelix.usecase;

import com.vallelix.api.Constants;
import com.vallelix.model.ApiObject;
import com.vallelix.model.FileUploadResponse;
import com.vallelix.model.LocalAttachment;
import com.vallelix.model.User;
import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.storage.repository.user.UserRepository;

public class UpdateAvatarUseCase {

    private final FileRepository fileRepository;
    private final UserRepository userRepository;

    public UpdateAvatarUseCase(FileRepository fileRepository, UserRepository userRepository) {
        this.fileRepository = fileRepository;
        this.userRepository = userRepository;
    }

    public void updateUserAvatar(final String networkEid, LocalAttachment avatarImage, final Listener listener) {
        fileRepository.uploadFile(networkEid, avatarImage, new FileRepository.FileUploadListener() {
            @Override
            public void onSuccess(FileUploadResponse response) {
                // This runs from the upload callback, so the user update starts only after the
                // upload reports success and can use the new file's eid.
                updateUser(networkEid, response.getEid(), listener);
            }
        }, new FileRepository.ErrorListener() {
            @Override
            public void onFailure(Throwable ex) {
                listener.onFailure(ex);
            }
        },"avatar");
    }

    private void updateUser(String networkEid, String userAvatarFileEid, final Listener listener) {

        User currentUser = userRepository.getCurrentUser();

        // Keeps the existing avatar type and swaps only the file eid. A user without an avatar
        // gets a file one.
        ApiObject currentAvatar = currentUser.getAvatar();
        ApiObject updatedAvatar = new ApiObject(userAvatarFileEid, currentAvatar != null ? currentAvatar.getType() : Constants.MESSAGE_TYPE_FILE);
        currentUser.setAvatar(updatedAvatar);

        // The User modified just above is the one sent, while the success callback forwards the
        // user the repository hands back rather than currentUser.
        userRepository.updateUserInfo(networkEid, currentUser, new UserRepository.UserListener() {
            @Override
            public void onSuccess(User user) {
                listener.onSuccess(user);
            }
        }, new UserRepository.ErrorListener() {
            @Override
            public void onFailure(Throwable ex) {
                listener.onFailure(ex);
            }
        });
    }

    public interface Listener {
        void onSuccess(User user);

        void onFailure(Throwable ex);
    }
}
