package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jakewharton.rxrelay.PublishRelay;

import app.view.clicks.ClickEvent;

/**
 * The binding adapters that the app's binding classes call: clicks into relays, visibility and
 * enabled state from flags, tints and images loaded with Glide.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Every tap on the view emits one ClickEvent on the relay; a null relay removes the listener.
     */
    public static void bindClicks(View view, PublishRelay<ClickEvent> clicks) {
        view.setOnClickListener(clicks == null ? null : v -> clicks.call(new ClickEvent()));
    }

    public static void bindClick(View view, PublishRelay<ClickEvent> clicks) {
        bindClicks(view, clicks);
    }

    public static void setClickRelay(View view, PublishRelay<ClickEvent> clicks) {
        bindClicks(view, clicks);
    }

    public static void setClicks(View view, PublishRelay<ClickEvent> clicks) {
        bindClicks(view, clicks);
    }

    /**
     * While loading the view is kept in place but hidden.
     */
    public static void bindLoading(View view, boolean loading) {
        view.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A button takes the state as enabled; any other view is shown only in that state.
     */
    public static void setState(Button button, boolean enabled) {
        button.setEnabled(enabled);
    }

    public static void setState(View view, boolean shown) {
        setVisible(view, shown);
    }

    public static void setTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }

    /**
     * Loads the image at url into the view, showing placeholder until it arrives (and instead of
     * it when url is empty); circle crops it round, a positive cornerRadius rounds its corners.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, boolean circle, float cornerRadius) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(placeholder);
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder);
        if (circle) {
            request = request.circleCrop();
        } else if (cornerRadius > 0) {
            request = request.transform(new RoundedCorners(Math.round(cornerRadius)));
        }
        request.into(view);
    }
}
