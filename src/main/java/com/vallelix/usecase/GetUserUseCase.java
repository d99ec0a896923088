package com.vallelix.usecase;

import com.vallelix.model.User;
import com.vallelix.model.domain.ModelMappersKt;
import com.vallelix.storage.repository.user.UserRepository;

/**
 * Retrieves a user and stores it locally.
 */
public class GetUserUseCase {

  private final UserRepository userRepository;
  /**
   * Second repository of the same simple name from another package; it receives the mapped model
   * copy of each loaded user.
   */
  private com.vallelix.storage.repository.UserRepository userRepositoryRx;

  public GetUserUseCase(UserRepository userRepository, com.vallelix.storage.repository.UserRepository userRepositoryRx) {
    this.userRepository = userRepository;
    this.userRepositoryRx = userRepositoryRx;
  }

  public void getUser(String networkEid, String userEid, final Listener listener) {
    userRepository.getUser(networkEid, userEid, new UserRepository.UserListener() {
      @Override public void onSuccess(User user) {
        // The user is saved locally before the listener hears of it, so a listener reading storage
        // already sees it.
        userRepositoryRx.saveUser(ModelMappersKt.toModel(user));

        // Check to see if it's the same user or not
        User currentUser = userRepository.getCurrentUser();
        // Without an active user the fetched user is not the current one.
        final boolean isCurrentUser = currentUser != null && user.getEid().equals(currentUser.getEid());

        listener.onSuccess(user, isCurrentUser);
      }
    }, new UserRepository.ErrorListener() {
      @Override public void onFailure(Throwable e) {
        listener.onFailure(e);
      }
    });
  }

  /**
   * Reads the current user straight from the repository, with no fetch.
   */
  public User getActiveUser() {
    return userRepository.getCurrentUser();
  }

  public interface Listener {
    void onSuccess(User user, boolean isActiveUser);

    void onFailure(Throwable throwable);
  }
}
