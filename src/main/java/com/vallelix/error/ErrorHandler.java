/*
 * Turns failures into user feedback. handleError first lets handleCommonErrors deal with expired
 * sessions, showing a toast and forcing a logout. It then maps each ApiError code to a toast, a
 * single no-connection snackbar or the terms-of-service dialog; any other Throwable is logged and
 * gets a general message. The static snackbar field is shared by all callers, and the synchronized
 * methods lock on the class, so two concurrent calls cannot both find no snackbar and each create
 * one.
 */
package com.vallelix.error;

import static com.vallelix.VallelixApplication.getApplication;
import static com.vallelix.VallelixApplication.getNavigationService;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.vallelix.VallelixApplication;
import com.vallelix.api.error.ApiError;
import com.vallelix.api.error.AuthenticationError;
import com.vallelix.dagger.components.AppComponent;
import com.vallelix.model.Network;
import com.vallelix.ui.fragments.ContentHiderDialogFragment;
import com.vallelix.ui.fragments.TosDialogFragment;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUtils;

import kotlin.Unit;

import nl.vallelix.mymolex.R;

public class ErrorHandler {

    private static String TAG = "ErrorHandler";
    /**
     * Last no-connection snackbar shown, kept across activities so that a new one is made only
     * after it has left the screen.
     */
    private static Snackbar noConnectionSnackbar;

    /**
     * Handles an error and shows feedback to the user. Uses generic error messages if no message
     * is defined by the API.
     * @param activity context to be used to get strings and display the feedback.
     * @param error the thrown error.
     */
    public synchronized static void handleError(final FragmentActivity activity, final Throwable error) {

        // Runs first, so INVALID_TOKEN never reaches the switch below; the user is logged out
        // instead of being shown a code message.
        boolean handled = handleCommonErrors(activity, error);
        if (handled) return;

        if (error instanceof ApiError) {
            final ApiError apiError = (ApiError) error;
            switch (apiError.getCode()) {
                case NO_CONNECTION:
                    // Passes null as the click listener; nothing new appears if a snackbar is
                    // already shown or queued.
                    handleNoConnectionError(activity, null);
                    break;
                case SOCKET_TIMEOUT:
                    Toast.makeText(getApplication(), R.string.ERROR_SERVER_TIMEOUT, Toast.LENGTH_LONG).show();
                    break;
                case SERVER_DOWN:
                    Logger.reportWarning(TAG, null, error);
                    Toast.makeText(getApplication(), activity.getString(R.string.ERROR_SENDING_REQUEST), Toast.LENGTH_LONG).show();
                    break;
                case UNEXPECTED_REPLY:
                    Toast.makeText(getApplication(), R.string.ERROR_PARSING_DATA, Toast.LENGTH_LONG).show();
                    break;
                case TOS_NOT_ACCEPTED:
                    displayAcceptTosDialog(activity);
                    break;
                case GENERIC_ERROR:
                    // Logged before the toast. The API's friendly message wins; otherwise the
                    // generic sending-request text is shown.
                    Logger.reportWarning(TAG, null, error);

                    String friendlyMessage = ((ApiError) error).getFriendlyMessage();
                    String message = activity.getString(R.string.ERROR_SENDING_REQUEST);
                    Toast.makeText(getApplication(), friendlyMessage != null ? friendlyMessage : message, Toast.LENGTH_LONG).show();
                    break;
                default:
                    // Codes without a case of their own use the friendly message if the API sent
                    // one, otherwise a per-code string resource.
                    Logger.reportWarning(TAG, null, error);

                    String errorMessage = apiError.getFriendlyMessage();
                    if (errorMessage == null) {
                        errorMessage = findMessageForErrorCode(activity, apiError.getCode().value());
                    }

                    Toast.makeText(getApplication(), errorMessage, Toast.LENGTH_LONG).show();
                    break;
            }
        } else {
            // Also reached by an AuthenticationError whose error is not INVALID_GRANT, since
            // handleCommonErrors returns false for it.
            Logger.reportWarning(TAG, null, error);
            Toast.makeText(getApplication(), R.string.GENERAL_ERROR_DESCRIPTION, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles a few common error cases.
     *
     * @param error error to be handled
     * @return true if the error was handled
     */
    public synchronized static boolean handleCommonErrors(Activity activity, Throwable error) {
        // An ApiError returns inside this block either way, so the AuthenticationError check only
        // sees other types; returning false leaves the error to the caller.
        if (error instanceof ApiError) {
            switch (((ApiError) error).getCode()) {
                case INVALID_TOKEN:
                    onAuthenticationError(activity);
                    return true;
                default:
                    return false;
            }
        }

        if (error instanceof AuthenticationError) {
            switch (((AuthenticationError) error).getError()) {
                case INVALID_GRANT:
                    onAuthenticationError(activity);
                    return true;
                default:
                    return false;
            }
        }

        return false;
    }

    /**
     * Looks up the string resource named "ERROR_CODE_" followed by the absolute error code.
     * @param activity context used to get resources and context from
     * @param errorCode error code to parse message from
     * @return either error code message, or generic error message
     */
    public static String findMessageForErrorCode(final Activity activity, final int errorCode) {
        final Resources resources = activity.getResources();
        // getIdentifier yields 0 when no such string exists. For example, code -1003 looks up
        // ERROR_CODE_1003; if that is missing, ERROR_WITH_CODE is filled with the signed text
        // -1003.
        final int resourceId = resources.getIdentifier("ERROR_CODE_" + Math.abs(errorCode), "string", getApplication().getPackageName());
        return resourceId > 0 ? resources.getString(resourceId) : resources.getString(R.string.ERROR_WITH_CODE, String.valueOf(errorCode));
    }

    public synchronized static void handleNoConnectionError(Activity activity, View.OnClickListener clickListener) {
        // A new snackbar is made only when none exists or the last one is neither shown nor
        // queued. While one is up, later calls do nothing and their click listener is dropped.
        if (noConnectionSnackbar == null || !noConnectionSnackbar.isShownOrQueued()) {
            final View contentView = activity.findViewById(android.R.id.content);
            noConnectionSnackbar = NetworkUtils.showNoConnectionSnackbar(contentView, clickListener);
        }
    }

    public static void displayAcceptTosDialog(final FragmentActivity activity) {
        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

        // An already-added terms dialog means a repeated error; returning here stops a second
        // dialog and content hider from stacking.
        if (supportFragmentManager.findFragmentByTag(TosDialogFragment.TAG) != null) return;

        final AppComponent appComponent = VallelixApplication.getAppComponent();

        final String networkEid = appComponent.getSharedStorageUtils().getNetworkEid();
        // The pending-terms flag is written before the checks, so it is set even on the logout
        // paths; apply() saves it in the background.
        appComponent.getPreferences().edit().putBoolean("has_pending_terms", true).apply();

        if (networkEid != null) {
            final Network network = appComponent.dbHandler().getNetwork(networkEid);
            if (network == null) {
                // Without the network's record there is no name to show, so the session is ended.
                forceLogout(activity);
                return;
            }

            // The non-cancelable hider goes up first, then the terms dialog above it. The dismiss
            // listener removes the hider only if it is still added, and returns Unit to satisfy
            // the Kotlin callback.
            final ContentHiderDialogFragment contentHider = ContentHiderDialogFragment.getInstance(network.getName());
            contentHider.setCancelable(false);
            contentHider.show(supportFragmentManager, ContentHiderDialogFragment.TAG);

            final TosDialogFragment tosDialog = TosDialogFragment.getInstance(networkEid, network.getName());
            tosDialog.setTosDialogDismissListener(() -> {
                if (contentHider.isAdded()) {
                    contentHider.dismiss();
                }
                return Unit.INSTANCE;
            });
            tosDialog.setCancelable(false);
            tosDialog.show(supportFragmentManager, TosDialogFragment.TAG);
        } else {
            // With no stored network id, terms cannot be requested for any network, so the user is
            // logged out.
            forceLogout(activity);
        }
    }

    /**
     * Shared by INVALID_TOKEN and INVALID_GRANT: tells the user the session expired, then logs
     * out.
     */
    private static void onAuthenticationError(final Activity activity) {
        Toast.makeText(getApplication(), activity.getString(R.string.ERROR_SESSION_EXPIRED), Toast.LENGTH_LONG).show();
        forceLogout(activity);
    }

    private static void forceLogout(final Activity activity) {
        // Logs out with the application context, which outlives the activity being closed;
        // finish() is skipped if the activity is already finishing.
        getNavigationService().logOut(activity.getApplicationContext());
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
