/*
 * A single click listener covers list select-all, a biometric prompt for a BiometricIdTab, the
 * system and app-details settings screens, the splash screen's storage permission flow,
 * new-playlist dialogs for three adapters, a popup dialog's click, and stopping playback from the
 * track bar. onClick switches on kind, casts payload back to the owner's type and runs that
 * owner's action. Nothing is shared between instances; each click reads fresh state from its
 * payload and from AppConfig.
 */
package app.ui.actions;

import adapters.BaseListAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.simplemobiletools.commons.views.BiometricIdTab;
import com.simplemobiletools.commons.views.FingerprintTab;

import extensions.AuthCallback;
import extensions.ContextUtils;

import java.lang.ref.WeakReference;

import app.tracks.actions.AlbumsAdapter;
import app.tracks.actions.ArtistsAdapter;
import app.tracks.actions.NewPlaylistRefreshAction;
import app.tracks.actions.PlaylistCreatedRefreshAction;
import app.tracks.actions.SearchResultsAdapter;

import kotlin.jvm.internal.Intrinsics;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.SplashActivity;
import musicplayer.audioplayer.mp3player.musicapps.views.CurrentTrackBar;

import app.playback.AppConfig;
import app.ui.dialogs.NewPlaylistDialog;
import dialogs.PopupDialog;
import logging.AppLog;
import helpers.BackgroundExecutor;
import interfaces.HashReceiver;
import app.views.listeners.HashReceiverFunction;

/**
 * One listener type serves several screens. Each constructor fixes kind and payload together, and
 * onClick casts payload by kind, so the two must always stay paired.
 */
public final class OwnerClickListener implements View.OnClickListener {
    // Selects which of the captured targets onClick acts on.
    public final int kind;
    /**
     * Typed Object so one field can carry any owner; a kind that does not match the payload's type
     * would cause a ClassCastException in onClick.
     */
    public final Object payload;

    /**
     * Kind 2 opens the system Settings screen from a fingerprint tab.
     */
    public OwnerClickListener(FingerprintTab fingerprintTab) {
        this.kind = 2;
        this.payload = fingerprintTab;
    }

    @Override
    public final void onClick(View view) {
        // No case falls through: every branch ends in return or a throw.
        switch (kind) {
            case 0:
                // This toggles selection. With 5 selectable items and 5 selected it clears them;
                // with 3 of 5 selected it selects all.
                BaseListAdapter adapter = (BaseListAdapter) this.payload;
                // checkNotNullParameter throws if the payload is null, so a listener built with a
                // null owner fails on click rather than on construction.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // An adapter with nothing selectable and nothing selected compares 0 with 0,
                // counts as all selected, and calls clearSelection.
                if (adapter.getSelectableCount() == adapter.selectedKeys.size()) {
                    adapter.clearSelection();
                } else {
                    adapter.selectAll();
                }
                return;
            case 1:
                BiometricIdTab biometricIdTab = (BiometricIdTab) this.payload;
                Intrinsics.checkNotNullParameter(biometricIdTab, "this$0");
                FragmentActivity promptHost = biometricIdTab.biometricPromptHost;
                // Both the prompt host and the hash listener are required. If either is missing,
                // the click ends in an exception.
                if (promptHost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("biometricPromptHost");
                    // throw null is never reached because
                    // throwUninitializedPropertyAccessException always throws; it marks the branch
                    // as ending.
                    throw null;
                }
                FragmentActivity activity = promptHost;
                // If the host holds no activity, the click does nothing.
                if (activity != null) {
                    HashReceiver hashListener = biometricIdTab.hashListener;
                    if (hashListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("hashListener");
                        throw null;
                    }
                    // The listener is wrapped in HashReceiverFunction, which is the form
                    // AuthCallback takes as its first argument.
                    HashReceiverFunction hashReceiverFunction = new HashReceiverFunction(hashListener);
                    CharSequence title = activity.getText(R.string.authenticate);
                    CharSequence negativeText = activity.getText(R.string.cancel);
                    // The prompt needs a non-empty title. Exactly one of these must hold: the
                    // cancel text is non-empty, or device credential is allowed.
                    if (TextUtils.isEmpty(title)) {
                        throw new IllegalArgumentException("Title must be set and non-empty.");
                    }
                    // The same authenticator value 255 goes to this check and to the prompt info,
                    // whose build() also checks the combination, so change both together.
                    boolean deviceCredentialAllowed = (255 & BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0;
                    // deviceCredentialAllowed is fixed by the constant, so which of these checks
                    // fires depends only on whether the cancel string resource is empty.
                    if (TextUtils.isEmpty(negativeText) && !deviceCredentialAllowed) {
                        throw new IllegalArgumentException("Negative text must be set and non-empty.");
                    }
                    if (!TextUtils.isEmpty(negativeText) && deviceCredentialAllowed) {
                        throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
                    }
                    // setConfirmationRequired(true) asks the system to require an explicit confirm
                    // after a passive biometric, such as face, before succeeding.
                    BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setNegativeButtonText(negativeText).setConfirmationRequired(true).setAllowedAuthenticators(255).build();
                    AuthCallback authCallback = new AuthCallback(hashReceiverFunction, activity, null);
                    // The result arrives through AuthCallback, which wraps the hash listener and
                    // is tied to the activity's view model.
                    BiometricPrompt biometricPrompt = new BiometricPrompt(activity, authCallback);
                    // authenticate shows the prompt and returns at once; the outcome is delivered
                    // later to authCallback.
                    biometricPrompt.authenticate(promptInfo);
                    new WeakReference<>(biometricPrompt);
                }
                return;
            case 2:
                FingerprintTab fingerprintTab = (FingerprintTab) this.payload;
                Intrinsics.checkNotNullParameter(fingerprintTab, "this$0");
                // The intent uses the general android.settings.SETTINGS action, so the device's
                // main Settings screen opens, not a fingerprint page.
                fingerprintTab.getContext().startActivity(new Intent("android.settings.SETTINGS"));
                return;
            case 3:
                SplashActivity splashActivity = (SplashActivity) this.payload;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // If permission 2 is already held, loading is under way, so only a toast is shown.
                if (ContextUtils.hasPermission(splashActivity, 2)) {
                    AppLog.log("Loading is in process!!!");
                    ContextUtils.showToast(splashActivity, Intrinsics.stringPlus("", splashActivity.getResources().getString(R.string.loading_files)), 0);
                    return;
                }
                // On scoped storage the runtime request is tried while fewer than two requests are
                // counted. After that the user is sent to this app's details page with request
                // code 50.
                if (BackgroundExecutor.isScopedStorage()) {
                    // For example, a count of 0 or 1 makes a runtime request, while 2 or more
                    // opens app details; this click never changes the count.
                    if (AppConfig.getConfig(splashActivity).getPermissionCount() < 2) {
                        // Request code 2 is what the activity's onRequestPermissionsResult
                        // receives for this request.
                        androidx.core.app.ActivityCompat.requestPermissions(splashActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                        return;
                    }
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package URI points the details screen at this app, and code 50 comes
                    // back to the activity's onActivityResult when the user returns.
                    intent.setData(Uri.fromParts("package", splashActivity.getApplicationContext().getPackageName(), null));
                    splashActivity.startActivityForResult(intent, 50);
                    return;
                }
                // Without scoped storage the runtime request is made until the user has chosen
                // "don't ask again"; after that the app details page is opened instead.
                if (!AppConfig.getConfig(splashActivity).isDontAskSet()) {
                    androidx.core.app.ActivityCompat.requestPermissions(splashActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                    return;
                }
                // Same app-details intent and request code 50 as the scoped-storage branch, so
                // both paths return to the activity with the same code.
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", splashActivity.getApplicationContext().getPackageName(), null));
                splashActivity.startActivityForResult(intent2, 50);
                return;
            case 4:
                AlbumsAdapter albumsAdapter = (AlbumsAdapter) this.payload;
                Intrinsics.checkNotNullParameter(albumsAdapter, "this$0");
                // Each adapter shows the same dialog type with an action that posts a refresh; the
                // dialog object itself is not kept.
                new NewPlaylistDialog(albumsAdapter.activity, null, NewPlaylistRefreshAction.INSTANCE);
                return;
            case 5:
                ArtistsAdapter artistsAdapter = (ArtistsAdapter) this.payload;
                Intrinsics.checkNotNullParameter(artistsAdapter, "this$0");
                // Same as kind 4, with the artists adapter's activity as the dialog's host.
                new NewPlaylistDialog(artistsAdapter.activity, null, NewPlaylistRefreshAction.INSTANCE);
                return;
            case 6:
                SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) this.payload;
                Intrinsics.checkNotNullParameter(searchResultsAdapter, "this$0");
                // Unlike kinds 4 and 5, the search results adapter passes
                // PlaylistCreatedRefreshAction as the dialog's action.
                new NewPlaylistDialog(searchResultsAdapter.activity, null, PlaylistCreatedRefreshAction.INSTANCE);
                return;
            case 7:
                PopupDialog popupDialog = (PopupDialog) this.payload;
                Intrinsics.checkNotNullParameter(popupDialog, "this$0");
                // The dialog's view must be non-null before it is handed to onViewClicked.
                View view2 = popupDialog.view;
                Intrinsics.checkNotNullExpressionValue(view2, "view");
                // The dialog's own view is passed, not the clicked view, so onViewClicked sees the
                // same view whichever control was tapped.
                popupDialog.onViewClicked(view2);
                return;
            default:
                // Any kind other than 0 to 7 lands here, and the CurrentTrackBar constructor
                // relies on this by using 8.
                CurrentTrackBar currentTrackBar = (CurrentTrackBar) this.payload;
                Intrinsics.checkNotNullParameter(currentTrackBar, "this$0");
                ((CurrentTrackBar) currentTrackBar.findCachedView(R.id.current_track_bar)).setVisibility(View.GONE);
                // The bar is hidden and playback is recorded as stopped. Then a pause request is
                // sent before the stop-service request.
                Context context = currentTrackBar.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                AppConfig.getConfig(context).setPlaybackStopped(true);
                Context context2 = currentTrackBar.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                AppConfig.sendIntent(context2, "musicplayer.audioplayer.mp3player.musicapps.action.PAUSE");
                Context context3 = currentTrackBar.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                // These are the same PAUSE then SET_STOP_SERVICE intents that action 3 of
                // MainActivityClickListener sends while playing.
                AppConfig.sendIntent(context3, "musicplayer.audioplayer.mp3player.musicapps.action.SET_STOP_SERVICE");
                return;
        }
    }

    public OwnerClickListener(BiometricIdTab biometricIdTab) {
        // Kind 1 shows a biometric prompt for this tab; its prompt host and hash listener must
        // already be set by click time.
        this.kind = 1;
        this.payload = biometricIdTab;
    }

    /**
     * Kind 0 toggles select-all for the adapter.
     */
    public OwnerClickListener(BaseListAdapter adapter) {
        this.kind = 0;
        this.payload = adapter;
    }

    public OwnerClickListener(SearchResultsAdapter searchResultsAdapter) {
        // Kind 6 opens a new-playlist dialog for search results.
        this.kind = 6;
        this.payload = searchResultsAdapter;
    }

    public OwnerClickListener(AlbumsAdapter albumsAdapter) {
        // Kind 4 opens a new-playlist dialog hosted by the albums adapter's activity.
        this.kind = 4;
        this.payload = albumsAdapter;
    }

    public OwnerClickListener(ArtistsAdapter artistsAdapter) {
        // Kind 5 is the artists-adapter counterpart of kind 4.
        this.kind = 5;
        this.payload = artistsAdapter;
    }

    /**
     * Kind 3 runs the storage permission flow on the splash screen.
     */
    public OwnerClickListener(SplashActivity splashActivity) {
        this.kind = 3;
        this.payload = splashActivity;
    }

    public OwnerClickListener(CurrentTrackBar currentTrackBar) {
        // Kind 8 stops playback from the current track bar.
        this.kind = 8;
        this.payload = currentTrackBar;
    }

    public OwnerClickListener(PopupDialog popupDialog) {
        // Kind 7 forwards the click to the popup dialog's onViewClicked.
        this.kind = 7;
        this.payload = popupDialog;
    }
}
