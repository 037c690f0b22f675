package text.input;

import e1.h_2;

import text.input.c0_2;
import text.input.d_2;
import text.input.l_2;
import text.input.m_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface KeyboardInputController {
    void hideSoftwareKeyboard();

    void notifyFocusedRect(h_2 rect);

    void showSoftwareKeyboard();

    /**
     * onCommands receives a list of d_2 per callback, and onAction receives a single l_2.
     */
    void startInput(c0_2 textFieldValue, m_2 imeOptions, Function1<? super List<? extends d_2>, Unit> onCommands, Function1<? super l_2, Unit> onAction);

    void stopInput();

    void updateState(c0_2 oldValue, c0_2 newValue);
}
