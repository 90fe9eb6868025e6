// Stand-in for the modal dialog effects library, which no registry serves: a Dialog with a title,
// a custom view inflated from a layout, a colour, and an opening effect of a given duration.
// Written from its callers.
package ui.dialogs.effects.modal.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EffectDialogBuilder extends Dialog {
    private final LinearLayout root;
    private final TextView title;
    private final FrameLayout custom;
    private int duration = 700;
    private EffectType effect = EffectType.Fadein;

    private EffectDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        custom = new FrameLayout(context);
        root.addView(title);
        root.addView(custom);
        setContentView(root);
    }

    public static EffectDialogBuilder getInstance(Context context) {
        // Builds a new dialog on every call, where the library reuses one instance while the
        // context stays the same.
        return new EffectDialogBuilder(context);
    }

    public EffectDialogBuilder withTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    /**
     * Inflates the layout into the dialog at once, so findViewById finds its views.
     */
    public EffectDialogBuilder setCustomView(int layoutId, Context context) {
        custom.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, custom, true);
        return this;
    }

    public EffectDialogBuilder withDialogColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    public EffectDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public EffectDialogBuilder withEffect(EffectType effect) {
        this.effect = effect;
        return this;
    }

    @Override
    public void show() {
        super.show();
        ViewPropertyAnimator animator = root.animate().setDuration(duration);
        switch (effect) {
            case Shake:
                root.setTranslationX(40);
                animator.translationX(0);
                break;
            case RotateBottom:
                root.setRotationX(90);
                animator.rotationX(0);
                break;
            case Newspager:
                root.setScaleX(0);
                root.setScaleY(0);
                root.setRotation(720);
                animator.scaleX(1).scaleY(1).rotation(0);
                break;
            default:
                root.setAlpha(0);
                animator.alpha(1);
        }
        animator.start();
    }
}
