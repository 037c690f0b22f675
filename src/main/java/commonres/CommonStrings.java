package commonres;

import taxi.tapsi.passengers.R;

/** String resource ids under the names the code reads them by. */
public final class CommonStrings {
    public static final int speech_recognition_locale = R.string.speech_recognition_locale;
    public static final int speech_recognition_prompt = R.string.speech_recognition_prompt;

    private CommonStrings() {
    }
}
