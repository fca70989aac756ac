/*
 * Attaches a TextWatcher that rebuilds the whole text from its non-space characters after every
 * change and puts the cursor back after the same count of those characters.
 */
package com.sytezo.qiantuhao.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextDateFormat {

    /**
     * Formats a mobile number as the user types: at most 11 digits, shown 3-4-4 with a space
     * between groups ("138 1234 5678"). Deleting a space deletes the digit before it.
     */
    public static void phoneNumAddSpace(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean formatting;
            private boolean deletedSpace;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Notes an edit that removes exactly one space and nothing else, so
                // afterTextChanged also drops the character before it, and the watcher's own
                // replace never sets this.
                deletedSpace = !formatting && count == 1 && after == 0 && s.charAt(start) == ' ';
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String text = s.toString();
                int cursor = Selection.getSelectionEnd(s);
                if (cursor < 0 || cursor > text.length()) {
                    cursor = text.length();
                }
                StringBuilder digits = new StringBuilder();
                int digitCursor = 0;
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c != ' ') {
                        digits.append(c);
                        // digitCursor counts the non-space characters left of the cursor, which is
                        // the position kept across reformatting.
                        if (i < cursor) {
                            digitCursor++;
                        }
                    }
                }
                // For "138 1234" with the cursor after the space, backspace leaves "1381234" and
                // digitCursor 3, so the 8 is removed and "131 234" is shown with the cursor at 2.
                if (deletedSpace && digitCursor > 0) {
                    digits.deleteCharAt(digitCursor - 1);
                    digitCursor--;
                }
                deletedSpace = false;
                // Anything past 11 characters is cut from the end, pasted text included.
                if (digits.length() > 11) {
                    digits.setLength(11);
                }
                digitCursor = Math.min(digitCursor, digits.length());

                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i == 3 || i == 7) {
                        formatted.append(' ');
                    }
                    formatted.append(digits.charAt(i));
                }
                // Each group space left of the cursor moves it one place right, so digitCursor 4
                // becomes 5, just after "138 1".
                int newCursor = digitCursor + (digitCursor > 3 ? 1 : 0) + (digitCursor > 7 ? 1 : 0);
                if (!formatted.toString().equals(text)) {
                    // The flag stops the afterTextChanged call that replace triggers from
                    // reformatting again, and the equals check ends the cycle once the text is
                    // already in shape.
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    Selection.setSelection(s, Math.min(newCursor, s.length()));
                }
            }
        });
    }
}
