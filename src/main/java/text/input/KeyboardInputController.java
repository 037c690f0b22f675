/*
 * Declares control of the software keyboard and of an input session. startInput builds the session
 * from a Compose TextFieldValue, ImeOptions and two callbacks, and stopInput pairs with it.
 * updateState passes an old and a new TextFieldValue, and notifyFocusedRect hands over a Rect.
 */
package text.input;

import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.ImeOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface KeyboardInputController {
    void hideSoftwareKeyboard();

    void notifyFocusedRect(Rect rect);

    void showSoftwareKeyboard();

    /**
     * onCommands receives a list of EditCommand per callback, and onAction receives a single ImeAction.
     */
    void startInput(TextFieldValue textFieldValue, ImeOptions imeOptions, Function1<? super List<? extends EditCommand>, Unit> onCommands, Function1<? super ImeAction, Unit> onAction);

    void stopInput();

    void updateState(TextFieldValue oldValue, TextFieldValue newValue);
}
