/*
 * Configurable dialog with an optional title, teaser, body text and up to three buttons. Callers
 * chain the setters to store values, and the bind methods read them only when onCreate runs on
 * first show, so setters called after that do not change the shown dialog. Any element left null
 * is hidden with GONE. Button clicks come back through onClick, which routes by view id to the
 * matching listener, or dismisses the dialog when that listener is null.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ch.pelsanix.trailsapp.R;

public class NotificationDialog extends Dialog implements View.OnClickListener {
    /**
     * When true, the body text is parsed as HTML and its links become clickable.
     */
    private final Boolean html;
    private String moreInfoText;
    private View.OnClickListener moreInfoListener;
    private View.OnClickListener primaryListener;
    private View.OnClickListener secondaryListener;
    private String primaryText;
    private String secondaryText;
    private String teaser;
    private String title;
    private String text;

    public NotificationDialog(Activity activity) {
        // Defaults to plain text and a dialog the user can cancel.
        this(activity, false, true);
    }

    public NotificationDialog(Activity activity, Boolean html, Boolean cancellable) {
        super(activity, cancellable, (DialogInterface.OnCancelListener) null);
        this.html = html;
    }

    /**
     * A listener set for a button replaces the default dismissal, so it must dismiss the dialog
     * itself if that is wanted; with no listener, a tap just closes the dialog.
     */
    private void dispatchClick(View.OnClickListener listener, View view) {
        if (listener == null) {
            dismiss();
        } else {
            listener.onClick(view);
        }
    }

    private void bindText() {
        TextView view = (TextView) findViewById(R.id.notificationDialog_text);
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            CharSequence content;
            if (html) {
                // Compact mode keeps block elements tight, and LinkMovementMethod makes the link
                // spans in the text respond to taps.
                content = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
                view.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                content = text;
            }
            view.setText(content);
        }
    }

    private void bindMoreInfoButton() {
        TextView button = (TextView) findViewById(R.id.notificationDialog_moreInfoButton);
        // Each button gets this dialog as its click listener only when it has text, so hidden
        // buttons never dispatch.
        if (moreInfoText == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(moreInfoText);
            button.setOnClickListener(this);
        }
    }

    private void bindPrimaryButton() {
        Button button = (Button) findViewById(R.id.notificationDialog_primaryButton);
        if (primaryText == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(primaryText);
            button.setOnClickListener(this);
        }
    }

    private void bindSecondaryButton() {
        Button button = (Button) findViewById(R.id.notificationDialog_secondaryButton);
        if (secondaryText == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(secondaryText);
            button.setOnClickListener(this);
        }
    }

    private void bindTeaser() {
        TextView view = (TextView) findViewById(R.id.notificationDialog_teaser);
        if (teaser == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(teaser);
        }
    }

    private void bindTitle() {
        TextView view = (TextView) findViewById(R.id.notificationDialog_title);
        if (title == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(title);
        }
    }

    /**
     * Each setter only stores its value and returns this so that calls can be chained.
     */
    public NotificationDialog setText(String text) {
        this.text = text;
        return this;
    }

    public NotificationDialog setMoreInfoText(String moreInfoText) {
        this.moreInfoText = moreInfoText;
        return this;
    }

    public NotificationDialog setMoreInfoListener(View.OnClickListener listener) {
        this.moreInfoListener = listener;
        return this;
    }

    public NotificationDialog setPrimaryListener(View.OnClickListener listener) {
        this.primaryListener = listener;
        return this;
    }

    public NotificationDialog setSecondaryListener(View.OnClickListener listener) {
        this.secondaryListener = listener;
        return this;
    }

    public NotificationDialog setPrimaryText(String text) {
        this.primaryText = text;
        return this;
    }

    public NotificationDialog setSecondaryText(String text) {
        this.secondaryText = text;
        return this;
    }

    public NotificationDialog setTeaser(String teaser) {
        this.teaser = teaser;
        return this;
    }

    public NotificationDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.notificationDialog_primaryButton) {
            dispatchClick(primaryListener, view);
        } else if (id == R.id.notificationDialog_secondaryButton) {
            dispatchClick(secondaryListener, view);
        } else if (id == R.id.notificationDialog_moreInfoButton) {
            dispatchClick(moreInfoListener, view);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView, since Android rejects window
        // features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.notification_dialog);
        bindTitle();
        bindTeaser();
        bindText();
        bindMoreInfoButton();
        bindPrimaryButton();
        bindSecondaryButton();
    }
}
