/*
 * Enum of main screen fragment kinds. Its static helpers map each constant name to an int code
 * from 1 to 4 and back, and the enum also serves as a failure listener that does nothing.
 */
package app.ui.main;

import java.util.Objects;

import com.google.android.gms.tasks.OnFailureListener;

import enums.IntEnums;

// Values 1 to 4 stand for NEWS, FORTUNE_1_UI, FORTUNE_2_UI and FORTUNE_3_UI.
public enum MainFragmentType implements OnFailureListener {
    NEWS, FORTUNE_1_UI, FORTUNE_2_UI, FORTUNE_3_UI;

    public static final MainFragmentType INSTANCE = NEWS;

    /**
     * Delegates to IntEnums.range with a count of 4, the number of constants.
     */
    public static int[] codes() {
        return IntEnums.range(4);
    }

    public static String name(int value) {
        if (value == 1) {
            return "NEWS";
        }
        if (value == 2) {
            return "FORTUNE_1_UI";
        }
        if (value == 3) {
            return "FORTUNE_2_UI";
        }
        // Any value outside 1 to 4 reaches throw null, which raises a NullPointerException; for
        // example, name(0) throws.
        if (value != 4) {
            throw null;
        }
        return "FORTUNE_3_UI";
    }

    public static int codeOf(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("NEWS")) {
            return 1;
        }
        if (name.equals("FORTUNE_1_UI")) {
            return 2;
        }
        if (name.equals("FORTUNE_2_UI")) {
            return 3;
        }
        // An unknown name throws IllegalArgumentException with the name appended; for each n from
        // 1 to 4, codeOf(name(n)) returns n.
        if (!name.equals("FORTUNE_3_UI")) {
            throw new IllegalArgumentException("No enum constant com.news.base.ui.main.MainFragmentType.".concat(name));
        }
        return 4;
    }

    // Failures are ignored.
    @Override
    public void onFailure(Exception e) {}
}
