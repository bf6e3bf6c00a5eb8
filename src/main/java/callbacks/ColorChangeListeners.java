package callbacks;

import com.skydoves.colorpickerview.listeners.ColorListener;

/**
 * The colour picker dialog's listener. The colour is read from the picker when Create is
 * pressed, so the moves in between need no handling.
 */
public final class ColorChangeListeners implements ColorListener {
    public static final ColorChangeListeners instance = new ColorChangeListeners();

    @Override
    public final void onColorSelected(int color, boolean fromUser) {
    }
}
