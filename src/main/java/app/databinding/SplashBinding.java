/*
 * Inflates the splash layout detached from any parent, checks that it contains the main image view
 * and wraps the root in a binding that exposes it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.taiwan.brknews.R;

/**
 * View binding for the splash layout. getRoot() returns its root.
 */
public final class SplashBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public SplashBinding(RelativeLayout rootView, ImageView mainImage, RelativeLayout root) {
        this.rootView = rootView;

    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        View foundView = null;
        int index = 0;

        View inflatedView = inflater.inflate(R.layout.activity_splash, null, false);

        if(inflatedView instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) inflatedView;
            int count = view.getChildCount();

            // Each direct child's subtree is searched in order and the first match wins; the root
            // itself is never tested, and a root that is not a ViewGroup skips the search
            // entirely.
            for(; index < count; ++index) {
                View child = view.getChildAt(index);
                View mainImage = child.findViewById(R.id.main_image);
                if(mainImage != null) {
                    foundView = mainImage;
                    break;
                }
            }
        }

        ImageView mainImage = (ImageView) foundView;

        // A missing image fails fast with the image id's resource name in the message rather than
        // returning a partial binding.
        if(mainImage == null) {
            String resourceName = inflatedView.getResources().getResourceName(R.id.main_image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root must be a RelativeLayout or this cast throws ClassCastException.
        RelativeLayout root = (RelativeLayout) inflatedView;
        return new SplashBinding(root, mainImage, root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
