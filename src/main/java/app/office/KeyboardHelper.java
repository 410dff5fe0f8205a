/*
 * Licence-plate keyboard attached to the bottom of the Activity's content frame and bound to one
 * EditText. An empty field shows the province layout and any text shows the letter layout.
 * showKeyboard picks the layout from the current length, and onKey edits at the cursor then
 * re-picks it after every key. The view starts hidden, and showKeyboard and hideKeyboard only
 * toggle its visibility. disableSystemKeyboard and hideSoftInput keep the system input method from
 * opening over it.
 */
package app.office;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.oa.android.rf.officeautomatic.R;

/**
 * 车牌号输入键盘：先选省份简称，再输入字母和数字。显示在界面底部，代替系统输入法。
 */
public class KeyboardHelper implements KeyboardView.OnKeyboardActionListener {
    private final Activity activity;
    private final EditText editText;
    private final KeyboardView keyboardView;
    private final Keyboard provinceKeyboard;
    private final Keyboard letterKeyboard;

    public KeyboardHelper(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        provinceKeyboard = new Keyboard(activity, R.xml.keyboard_province);
        letterKeyboard = new Keyboard(activity, R.xml.keyboard_letter);
        // Created in code with no attribute set and added to android.R.id.content, a FrameLayout.
        // With bottom gravity it overlays the existing layout instead of resizing it.
        keyboardView = new KeyboardView(activity, null);
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setVisibility(View.GONE);
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(keyboardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public boolean isKeyboardShowing() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void showKeyboard() {
        keyboardView.setKeyboard(editText.length() == 0 ? provinceKeyboard : letterKeyboard);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public void hideSoftInput(EditText view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void disableSystemKeyboard() {
        editText.setShowSoftInputOnFocus(false);
    }

    public void toggleEnglishKeyboard(boolean english) {
        keyboardView.setKeyboard(english ? letterKeyboard : provinceKeyboard);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable text = editText.getText();
        // getSelectionStart is -1 when the field has no selection, which is why delete checks
        // start > 0 and insert clamps the position to 0.
        int start = editText.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            hideKeyboard();
        } else {
            // primaryCode is the key's code from the keyboard XML; it is cast to a char and
            // inserted at the cursor.
            text.insert(Math.max(start, 0), String.valueOf((char) primaryCode));
        }
        // Runs after deletes and done as well, so deleting the last character brings the province
        // layout back.
        toggleEnglishKeyboard(text.length() > 0);
    }

    /**
     * The remaining listener callbacks are required by the interface and do nothing.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
