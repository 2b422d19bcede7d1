/*
 * Builds and fills native ad views from an app layout. createNativeAdView inflates a layout into a
 * new a_2 view. populateNativeAdView then registers the layout's asset views on it, copies
 * headline, body, call-to-action, icon and advertiser from the ad, hides assets that are missing,
 * and attaches the ad last. The ad passed in must be an x6_2, since several values are read
 * through that cast.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;

import logging.AppLog;

import musicplayer.audioplayer.mp3player.musicapps.R;

import v5.c8_2;
import v5.x6_2;

public final class NativeAdViews {
    /**
     * Returns null instead of a view when layoutResID is -1, when context is not an Activity, or
     * when inflation yields nothing, so callers must check for null.
     */
    public static final com.google.android.gms.ads.nativead.a_2 createNativeAdView(Context context, int layoutResID) {
        Activity activity = null;
        com.google.android.gms.ads.nativead.a_2 adView = null;
        if (layoutResID != -1) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (activity != null) {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                if (layoutInflater != null) {
                    // Inflating with a null root leaves the layout's root parameters unapplied;
                    // the content's only parent is the one set by the addView below.
                    View content = layoutInflater.inflate(layoutResID, null);
                    if (content != null) {
                        adView = new com.google.android.gms.ads.nativead.a_2(context);
                        adView.addView(content);
                    }
                }
            }
        }
        return adView;
    }

    public static final void populateNativeAdView(j5.b_2 nativeAd, com.google.android.gms.ads.nativead.a_2 adView) {
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        if (mediaView != null) {
            // Layouts without R.id.ad_media skip this step and the listener below, and
            // setMediaView then receives null.
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        MediaView mediaView2 = (MediaView) adView.findViewById(R.id.ad_media);
        if (mediaView2 != null) {
            // Each ImageView child added to the media view from now on gets adjusted bounds and
            // centre-crop scaling; other child types are only logged.
            mediaView2.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewRemoved(View parent, View child) {
                }

                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof ImageView) {
                        ImageView imgView = (ImageView) child;
                        imgView.setAdjustViewBounds(true);
                        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    AppLog.log("parent " + (parent == null ? null : parent.getClass()) + " child " + (child == null ? null : child.getClass()));
                }
            });
        }
        MediaView adMediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(adMediaView);
        if (adMediaView != null) {
            adMediaView.setVisibility(View.VISIBLE);
        }
        adView.setHeadlineView((TextView) adView.findViewById(R.id.ad_headline));
        adView.setBodyView((TextView) adView.findViewById(R.id.ad_body));
        adView.setCallToActionView((Button) adView.findViewById(R.id.ad_call_to_action));
        ImageView adIcon = (ImageView) adView.findViewById(R.id.ad_icon);
        if (adIcon != null) {
            // Clipping to the outline lets a shaped background, such as rounded corners, also
            // shape the icon image.
            adIcon.setClipToOutline(true);
        }
        adView.setIconView(adIcon);
        View headlineView = adView.getHeadlineView();
        // A registered view of another type is left untouched instead of being cast, and a missing
        // view is null here.
        if (!(headlineView instanceof TextView)) {
            headlineView = null;
        }
        TextView headlineTextView = (TextView) headlineView;
        if (headlineTextView != null) {
            String headline;
            try {
                headline = ((x6_2) nativeAd).a.b();
            } catch (RemoteException e) {
                c8_2.c("", e);
                headline = null;
            }
            headlineTextView.setText(headline);
        }
        View bodyView = adView.getBodyView();
        if (!(bodyView instanceof TextView)) {
            bodyView = null;
        }
        TextView bodyTextView = (TextView) bodyView;
        if (bodyTextView != null) {
            bodyTextView.setText(nativeAd.a());
        }
        View callToActionView = adView.getCallToActionView();
        // Button extends TextView, so the call-to-action view registered above passes this test.
        if (!(callToActionView instanceof TextView)) {
            callToActionView = null;
        }
        TextView callToActionTextView = (TextView) callToActionView;
        if (callToActionTextView != null) {
            String callToAction;
            try {
                callToAction = ((x6_2) nativeAd).a.f();
            } catch (RemoteException e) {
                c8_2.c("", e);
                callToAction = null;
            }
            callToActionTextView.setText(callToAction);
        }
        // A null icon hides the icon view; otherwise the drawable from c.b is shown. Both branches
        // set visibility explicitly, so a reused view does not keep the state left by an earlier
        // ad.
        if (((x6_2) nativeAd).c == null) {
            View iconView = adView.getIconView();
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            View adIconView = adView.getIconView();
            if (!(adIconView instanceof ImageView)) {
                adIconView = null;
            }
            ImageView imageView = (ImageView) adIconView;
            if (imageView != null) {
                imageView.setImageDrawable(((x6_2) nativeAd).c.b);
            }
            View adIconView2 = adView.getIconView();
            if (adIconView2 != null) {
                adIconView2.setVisibility(View.VISIBLE);
            }
        }
        View shownBodyView = adView.getBodyView();
        if (shownBodyView != null) {
            // hide the body view when its text is null, empty or only whitespace
            final String bodyText = nativeAd.a();
            boolean blank = true;
            if (bodyText != null && bodyText.length() != 0) {
                // For a body of two spaces followed by a letter, the loop stops at index 2 and the
                // body stays visible; for a body of only spaces, it ends with blank still true.
                for (int i = 0; i < bodyText.length(); i++) {
                    if (!kotlin.text.CharsKt.isWhitespace(bodyText.charAt(i))) {
                        blank = false;
                        break;
                    }
                }
            }
            if (blank) {
                shownBodyView.setVisibility(View.GONE);
            } else {
                shownBodyView.setVisibility(View.VISIBLE);
            }
        }
        View bodyView2 = adView.getBodyView();
        if (!(bodyView2 instanceof TextView)) {
            bodyView2 = null;
        }
        TextView shownBodyTextView = (TextView) bodyView2;
        if (shownBodyTextView != null) {
            shownBodyTextView.setText(nativeAd.a());
        }
        // No advertiser view is registered in this method, so both branches act only on whatever
        // getAdvertiserView already holds.
        String advertiser;
        try {
            advertiser = ((x6_2) nativeAd).a.i();
        } catch (RemoteException e) {
            c8_2.c("", e);
            advertiser = null;
        }
        if (advertiser == null) {
            View adAdvertiserView2 = adView.getAdvertiserView();
            if (adAdvertiserView2 != null) {
                adAdvertiserView2.setVisibility(View.GONE);
            }
        } else {
            View adAdvertiserView = adView.getAdvertiserView();
            if (!(adAdvertiserView instanceof TextView)) {
                adAdvertiserView = null;
            }
            TextView advertiserTextView = (TextView) adAdvertiserView;
            if (advertiserTextView != null) {
                String advertiserText = null;
                try {
                    advertiserText = ((x6_2) nativeAd).a.i();
                } catch (RemoteException e) {
                    c8_2.c("", e);
                }
                advertiserTextView.setText(advertiserText);
            }
            View adAdvertiserView3 = adView.getAdvertiserView();
            if (adAdvertiserView3 != null) {
                adAdvertiserView3.setVisibility(View.VISIBLE);
            }
        }
        // Called last so that every asset view registered above is in place when the ad is
        // attached to the view.
        adView.setNativeAd(nativeAd);
    }

}
