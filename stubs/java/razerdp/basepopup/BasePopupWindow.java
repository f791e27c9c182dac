// Stand-in for razerdp BasePopup 1.x (com.github.razerdp:BasePopup), which no registry here serves.
// Wraps an android.widget.PopupWindow around onCreatePopupView(); the show animation plays on
// initAnimaView(), the exit animation ends in its final state before the window closes.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mPopupView;
    private final View mAnimaView;
    private final Popup mPopup;
    private final int mHeight;
    private OnDismissListener mOnDismissListener;
    private boolean mBackPressEnable = true, mDismissWhenTouchOutside = true, mAutoShowInputMethod, mAutoLocate, mDismissing;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        mContext = context;
        mHeight = height;
        mPopupView = onCreatePopupView();
        mPopup = new Popup(mPopupView, width, height);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchInterceptor((v, e) -> {
            boolean outside = e.getAction() == MotionEvent.ACTION_OUTSIDE || (e.getAction() == MotionEvent.ACTION_DOWN
                    && (e.getX() < 0 || e.getY() < 0 || e.getX() >= v.getWidth() || e.getY() >= v.getHeight()));
            if (!outside) return false;
            if (mDismissWhenTouchOutside) dismiss();
            return true;
        });
        mAnimaView = initAnimaView();
        // Taps on the content stay there; taps on the dismiss view close the popup.
        if (mAnimaView != null) mAnimaView.setOnClickListener(v -> { });
        View dismissView = getClickToDismissView();
        if (dismissView != null) dismissView.setOnClickListener(v -> dismiss());
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    protected Animation initShowAnimation() {
        return null;
    }

    protected Animation initExitAnimation() {
        return null;
    }

    public View getClickToDismissView() {
        return null;
    }

    /** The field that gets focus when setAutoShowInputMethod(true). */
    public EditText getInputView() {
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mPopupView.findViewById(id);
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    protected Animation getDefaultScaleAnimation() {
        Animation a = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(300);
        return a;
    }

    protected Animation getTranslateAnimation(int fromY, int toY, int durationMillis) {
        Animation a = new TranslateAnimation(0, 0, fromY, toY);
        a.setDuration(durationMillis);
        return a;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        mBackPressEnable = enable;
        return this;
    }

    public BasePopupWindow setDismissWhenTouchOuside(boolean dismiss) {
        mDismissWhenTouchOutside = dismiss;
        return this;
    }

    public BasePopupWindow setAutoShowInputMethod(boolean autoShow) {
        mAutoShowInputMethod = autoShow;
        return this;
    }

    /** With an anchor: shows above it when there is no room below. */
    public BasePopupWindow setAutoLocatePopup(boolean autoLocate) {
        mAutoLocate = autoLocate;
        return this;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        mPopup.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    /** Centred over the whole window. */
    public void showPopupWindow() {
        showPopupWindow(null);
    }

    /** Below the anchor (a full-height popup fills the space under it), or centred without one. */
    public void showPopupWindow(View anchor) {
        if (mPopup.isShowing()) return;
        if (anchor == null) {
            Context c = mContext;
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            mPopup.showAtLocation(((Activity) c).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            int[] loc = new int[2];
            anchor.getLocationInWindow(loc);
            int below = anchor.getRootView().getHeight() - loc[1] - anchor.getHeight();
            if (mHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                mPopup.setHeight(below);
                mPopup.showAsDropDown(anchor);
            } else {
                mPopupView.measure(View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int h = mPopupView.getMeasuredHeight();
                if (mAutoLocate && below < h) mPopup.showAsDropDown(anchor, 0, -(anchor.getHeight() + h));
                else mPopup.showAsDropDown(anchor);
            }
        }
        Animation show = initShowAnimation();
        if (mAnimaView != null) {
            if (show != null) mAnimaView.startAnimation(show);
            else mAnimaView.clearAnimation();
        }
        final EditText input = getInputView();
        if (mAutoShowInputMethod && input != null) {
            input.requestFocus();
            input.postDelayed(() -> ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT), 200);
        }
    }

    /** Asks the OnDismissListener first, then plays the exit animation and closes. */
    public void dismiss() {
        if (!mPopup.isShowing() || mDismissing) return;
        if (mOnDismissListener != null && !mOnDismissListener.onBeforeDismiss()) return;
        Animation exit = initExitAnimation();
        if (exit == null || mAnimaView == null) {
            mPopup.close();
            return;
        }
        mDismissing = true;
        exit.setFillAfter(true);
        mAnimaView.startAnimation(exit);
        mAnimaView.postDelayed(() -> {
            mDismissing = false;
            mPopup.close();
        }, exit.getDuration());
    }

    private class Popup extends PopupWindow {
        Popup(View contentView, int width, int height) {
            super(contentView, width, height, true);
        }

        /** Called by the window itself, e.g. for the back key. */
        @Override
        public void dismiss() {
            if (mBackPressEnable) BasePopupWindow.this.dismiss();
        }

        void close() {
            super.dismiss();
        }
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        /** Returning false keeps the popup open. */
        public boolean onBeforeDismiss() {
            return true;
        }
    }
}
